/*
 * Renders one of the user's identities into list_switch_identity and reports a tap on the whole
 * row. bindViews keeps the root view and the two child views. handleData then fills them, marks
 * the row checked when its type code matches the signed-in doctor's, and sets a click listener
 * that hands back the identity's doctor id and type. A null bean leaves the row untouched.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.DoctorTypeUserSignBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.user.UserManager;

/**
 * One identity row: the identity name, checked when it is the current doctor type. A tap reports
 * the identity's doctor id and type.
 */
public class SwitchIdentityHolderView implements IBaseViewHolder<DoctorTypeUserSignBean> {
    private TextView tvIdentityName;
    private ImageView ivCheck;
    /**
     * Kept so that handleData can put the click listener on the whole row, not just on one child
     * view.
     */
    private View itemView;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.list_switch_identity;
    }

    @Override
    public void bindViews(View view) {
        itemView = view;
        tvIdentityName = view.findViewById(R.id.tv_identity_name);
        ivCheck = view.findViewById(R.id.iv_identity_check);
    }

    @Override
    public void handleData(final DoctorTypeUserSignBean bean, final int position) {
        if (bean == null) {
            return;
        }
        tvIdentityName.setText(TextUtils.isEmpty(bean.doctorTypeName) ? "" : bean.doctorTypeName);
        // The bean holds the type as a String, so the current doctor's type is turned into a
        // String first; e.g. "2" matches a doctorType of 2. With no signed-in doctor, every row is
        // unchecked.
        boolean current = UserManager.getDoctor() != null
                && TextUtils.equals(bean.doctorType, String.valueOf(UserManager.getDoctor().doctorType));
        ivCheck.setImageResource(current ? R.drawable.icon_checked : R.drawable.icon_uncheck);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Also reported for the row that is already current; the listener decides what
                    // to do with it.
                    onItemClickListener.itemClick(position, bean.doctorId, bean.doctorType);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, long doctorId, String doctorType);
    }
}
