/*
 * Shows one consumable's name as a rounded chip. The item's selected flag picks a theme-coloured
 * background and text or a gray background with dark text. Selection is read only from the
 * WasteBean, so toggling it takes effect once the row is rebound.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.WasteBean;

public class DeliverListViewHolder implements IBaseViewHolder<WasteBean> {
    private Context mContext;
    private TextView tvName;
    private LinearLayout lnlParent;
    @Override
    public Object getContentView() {
        return R.layout.list_item_deliver;
    }

    @Override
    public void bindViews(View contentView) {
        // The context is needed in handleData to resolve the drawables and colours.
        mContext = contentView.getContext();
        tvName = contentView.findViewById(R.id.tv_name);
        lnlParent = contentView.findViewById(R.id.lnlParent);
    }

    @Override
    public void handleData(WasteBean item, int position) {
        if (item == null) return;
        tvName.setText(item.consumablesName);
        // Both branches set both background and text colour, so a recycled row always matches the
        // current flag.
        if(item.selected){
            lnlParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_theme_color_radius15));
            tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            lnlParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radius15));
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        }
    }





}
