/*
 * Binds a TeamMemberBean to a member row with an avatar, a name, and a second line that shows
 * either the member's title or mobile number, depending on the doctorType of the doctor returned
 * by UserManager. The delete icon is hidden when the views are bound, and handleData does not show
 * it again.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.TeamMemberBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.user.UserManager;

public class DepartmentHolderView implements IBaseViewHolder<TeamMemberBean>, View.OnClickListener {
    private ImageView ivDelete;
    private ImageView ivAvatar;
    private TextView tvMembersName;
    private TextView tvMembersPhone;

    @Override
    public Object getContentView() {
        return R.layout.list_department;
    }

    @Override
    public void bindViews(View view) {
        ivDelete = view.findViewById(R.id.iv_delete);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvMembersName = view.findViewById(R.id.tv_members_name);
        tvMembersPhone = view.findViewById(R.id.tv_members_phone);
        // The delete icon is hidden once per row; handleData never changes its visibility.
        ivDelete.setVisibility(View.GONE);


    }

    @Override
    public void handleData(TeamMemberBean bean, int position) {
        if (bean == null) {
            return;
        }

        // A non-empty URL loads through ImageCache with the default avatar as fallback; otherwise
        // the default is set directly, so a recycled row drops the previous member's picture.
        if (!TextUtils.isEmpty(bean.headImgUrl)) {
            ImageCache.display(bean.headImgUrl, ivAvatar, R.drawable.default_avatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }

        // A null or empty name is shown as an empty string.
        tvMembersName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // doctor types 1, 2 and 8 see the member's title instead of the phone number
        if (UserManager.getDoctor().doctorType == 1 || UserManager.getDoctor().doctorType == 2 || UserManager.getDoctor().doctorType ==8) {
            tvMembersPhone.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        } else {
            // For any other doctor type, the mobile number is shown, and null or empty becomes an
            // empty string.
            tvMembersPhone.setText(TextUtils.isEmpty(bean.mobile) ? "" : bean.mobile);

        }

    }

    @Override
    public void onClick(View v) {

    }
}
