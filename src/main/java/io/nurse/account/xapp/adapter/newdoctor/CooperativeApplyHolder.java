/*
 * Row view holder for application entries that reuses the cooperative-doctor row layout as an
 * approve or reject row. bindViews looks up the views once and fixes their visibility. handleData
 * then wires the agree and refuse buttons so that each click reports the row's position to an
 * optional OnItemClickListener set from outside.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.photo.widget.RectImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class CooperativeApplyHolder implements IBaseViewHolder<ClientOrdersBean> {

    private RectImageView ivAvatar;
    private TextView name;
    private TextView address;
    private TextView tvPost;
    private ImageView iv_plus_application;
    private TextView agree;
    private TextView refuse;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_cooperative_doctor;
    }

    @Override
    public void bindViews(View view) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        address = view.findViewById(R.id.tv_address);
        tvPost = view.findViewById(R.id.tv_post);
        iv_plus_application = view.findViewById(R.id.iv_plus_application);
        agree = view.findViewById(R.id.tv_agree);
        refuse = view.findViewById(R.id.tv_refuse);
        // Hides the plus-application icon and shows both decision buttons, because
        // CooperativeDoctorHolder uses the same layout with the icon instead of the buttons.
        iv_plus_application.setVisibility(View.GONE);
        agree.setVisibility(View.VISIBLE);
        refuse.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleData(ClientOrdersBean clientOrdersBean, int position) {
        // Listeners are replaced on every bind, so a recycled row reports the position it was last
        // bound to rather than an earlier one. The listener field is read at click time, so it may
        // be set after binding.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemAgreeClick(position);
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemRefuseClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void itemAgreeClick(int position);

        void itemRefuseClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
