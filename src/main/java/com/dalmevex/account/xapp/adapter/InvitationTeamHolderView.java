/*
 * Renders one team member into the list_department layout and reports taps on its delete icon.
 * bindViews must run before handleData, because handleData writes to the views that bindViews
 * looks up. The listener is read only when the icon is clicked, so it can be set at any time. A
 * null bean leaves the row as it was. An empty avatar URL, name or mobile falls back to the
 * default avatar or to empty text.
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

/**
 * A member row of an IM team: avatar, name and mobile, with a delete icon that reports the row's
 * position and memberId. The leader's row has no delete icon.
 */
public class InvitationTeamHolderView implements IBaseViewHolder<TeamMemberBean> {
    private ImageView ivDelete;
    private ImageView ivAvatar;
    private TextView tvMembersName;
    private TextView tvMembersPhone;
    private OnItemClickListener onItemClickListener;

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
    }

    @Override
    public void handleData(final TeamMemberBean bean, final int position) {
        if (bean == null) {
            return;
        }
        // A URL goes through the image cache with default_avatar passed along. An empty URL sets
        // the default avatar directly, so a recycled row never keeps the previous member's
        // picture.
        if (!TextUtils.isEmpty(bean.headImgUrl)) {
            ImageCache.display(bean.headImgUrl, ivAvatar, R.drawable.default_avatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        tvMembersName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        tvMembersPhone.setText(TextUtils.isEmpty(bean.mobile) ? "" : bean.mobile);
        // leader 1 hides the icon, and any other value, e.g. 0, shows it, so only non-leader rows
        // offer a delete tap.
        ivDelete.setVisibility(bean.leader == 1 ? View.GONE : View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position and memberId are the values captured when this row was bound.
                    onItemClickListener.itemClick(position, bean.memberId);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, int memberId);
    }
}
