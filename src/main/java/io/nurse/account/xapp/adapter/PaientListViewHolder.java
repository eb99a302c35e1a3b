/*
 * Binds one patient row in a letter-grouped list. getContentView gives the layout, bindViews looks
 * up the row's views once, and handleData fills them for each item. The holder keeps the whole
 * list so handleData can ask getPositionForSection whether this row is the first with its letter,
 * and show the letter header only there. The check icon follows the item's ischecked flag. The
 * check view is made visible only when the constructor is given true.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageShow;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.Paient;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表adapter的viewholder类
 */
public class PaientListViewHolder implements IBaseViewHolder<Paient> {

    private Context mContext;
    private TextView tvName;
    private TextView tvCatalog;
    private ImageView ivAvatar;
    private ImageView ivChecked;
    private Drawable mDefaultAvatar;
    /**
     * Replaced by the constructor and by setPaients. The header lookup scans this list, so it must
     * hold the same items in the same order as the rows shown.
     */
    private List<Paient> mPaients = new ArrayList<Paient>();
    private boolean isShowRaidoBtn;
    private Paient mPaient;

    public PaientListViewHolder(List<Paient> list, boolean isShowRadioBtn) {
        this.mPaients = list;
        isShowRaidoBtn = isShowRadioBtn;
    }

    public void setPaients(List<Paient> mPaients) {
        this.mPaients = mPaients;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_paient;
    }

    @Override
    public void bindViews(View float_content) {
        mContext = float_content.getContext();
        tvName = (TextView) float_content.findViewById(R.id.name);
        tvCatalog = (TextView) float_content.findViewById(R.id.catalog);
        ivAvatar = (ImageView) float_content.findViewById(R.id.iv_avatar);
        // Saves the layout's own drawable so that rows without an image URL can reset a recycled
        // view that showed another patient's photo.
        mDefaultAvatar = ivAvatar.getDrawable();
        ivChecked = (ImageView) float_content.findViewById(R.id.is_check);

        // There is no else branch: when the flag is false the check view keeps the visibility set
        // in the layout.
        if (isShowRaidoBtn) {
            ivChecked.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleData(Paient paient, int position) {
        // These guards return before any view is touched, so an empty list or a null entry leaves
        // the recycled row showing its previous item.
        if (mPaients.size() == 0) return;
        if (mPaients.get(position) == null) return;
        if (paient == null) return;

        mPaient = paient;

        // Example: with first letters A, A, B, position 2 finds B first at index 2 and shows
        // header B, while position 1 finds A at index 0 and hides the header.
        if (position == getPositionForSection(mPaients.get(position).getFirstLetter())) {
            tvCatalog.setVisibility(View.VISIBLE);
            // The header shows the item's own letter upper-cased, so "a" heads the A group.
            tvCatalog.setText(paient.getFirstLetter().toUpperCase());
        } else {
            tvCatalog.setVisibility(View.GONE);
        }

        tvName.setText(paient.getName());

        if (!TextUtils.isEmpty(paient.headImgUrl)) {
            ImageShow.displayHead(paient.headImgUrl, ivAvatar);
        } else {
            ivAvatar.setImageDrawable(mDefaultAvatar);
        }

        // The icon is set on each bind that passes the guards, even while the check view is
        // hidden.
        if (mPaient.ischecked) {
            ivChecked.setImageResource(R.drawable.check);
        } else {
            ivChecked.setImageResource(R.drawable.uncheck);
        }
    }

    /**
     * Returns the index of the first item whose first letter equals s ignoring case, or -1 for an
     * empty s or for no match. The linear scan makes each header check cost one pass over the
     * list.
     */
    public int getPositionForSection(String s) {

        if (TextUtils.isEmpty(s)) {
            return -1;
        }

        for (int i = 0; i < mPaients.size(); i++) {
            if (s.equalsIgnoreCase(mPaients.get(i).getFirstLetter())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据对象值来判断checkbox状态
     */
    private void updateRadioView() {

        // Does nothing until handleData has stored an item, then repeats handleData's icon choice
        // for that item.
        if (mPaient == null) {
            return;
        }

        if (mPaient.ischecked) {
            ivChecked.setImageResource(R.drawable.check);
        } else {
            ivChecked.setImageResource(R.drawable.uncheck);
        }
    }

}
