/*
 * Row view holder for cooperating-doctor entries on the item_cooperative_doctor layout, where the
 * plus-application icon stays visible and tapping it opens PlusApplyActivity. The holder is its
 * own click listener and keeps the row's context from bindViews for starting that screen.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.photo.widget.RectImageView;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.PlusApplyActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class CooperativeDoctorHolder implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
    private RectImageView ivAvatar;
    private TextView name;
    private TextView address;
    private TextView tvPost;
    private ImageView iv_plus_application;
    private Context mContext;

    @Override
    public Object getContentView() {
        return R.layout.item_cooperative_doctor;
    }

    @Override
    public void bindViews(View view) {
       // The context is taken from the row view so that onClick can start an activity without a
       // context being passed in.
       mContext= view.getContext();
        ivAvatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        address = view.findViewById(R.id.tv_address);
        tvPost = view.findViewById(R.id.tv_post);
        iv_plus_application = view.findViewById(R.id.iv_plus_application);
        iv_plus_application.setOnClickListener(this);
    }

    @Override
    public void handleData(ClientOrdersBean clientOrdersBean, int i) {

    }

    @Override
    public void onClick(View view) {
        // Every click routed here opens the same screen, and no row data or position goes with it.
        IntentUtil.intent(mContext, PlusApplyActivity.class);
    }
}
