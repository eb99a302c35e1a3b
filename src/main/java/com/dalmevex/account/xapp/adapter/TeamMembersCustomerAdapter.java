/*
 * Binds one row of a MemberCustomerBean list: avatar, name and an optional letter header.
 * bindViews looks up the row's views and hides the exhibition and customer-list labels. handleData
 * then fills those views, so bindViews must run first. The whole list is kept so that a row can
 * ask getPositionForSection whether it is the first entry of its letter, which decides whether the
 * header shows. Clicks on the two labels go, with the row position, to a listener set through
 * setItemClickListener.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.MemberCustomerBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.widget.spi.ShapeImageView;

import java.util.List;

public class TeamMembersCustomerAdapter implements IBaseViewHolder<MemberCustomerBean> {
    /**
     * May stay null, in which case clicks on the labels do nothing.
     */
    private setOnItemClickListener mOnItemClickListener;
    /**
     * The caller's full list; handleData and getPositionForSection read it to find where each
     * letter group starts.
     */
    private List<MemberCustomerBean> mTeamMemberBeanList;
    private TextView mCatalog;//姓名首字母
    private TextView mName;
    private TextView mExhibitionCenter;//展厅
    private TextView mCustomerList;
    private ShapeImageView ivAvatar;
    private boolean isShowRaidoBtn;
    private MemberCustomerBean mTeamMemberBean;

    public TeamMembersCustomerAdapter(List<MemberCustomerBean> teamMemberBeanList, boolean isShowRaidoBtn) {
        mTeamMemberBeanList = teamMemberBeanList;
        this.isShowRaidoBtn = isShowRaidoBtn;
    }


    public Object getContentView() {
        return R.layout.list_team_members;
    }


    public void bindViews(View ite) {

        mCatalog = ite.findViewById(R.id.catalog);
        ivAvatar = ite.findViewById(R.id.iv_avatar);
        mName = ite.findViewById(R.id.name);
        mExhibitionCenter = ite.findViewById(R.id.tv_exhibition_center);
        mCustomerList = ite.findViewById(R.id.tv_customer_list);
        // Both labels start hidden, and handleData does not change their visibility.
        mExhibitionCenter.setVisibility(View.GONE);
        mCustomerList.setVisibility(View.GONE);

    }


    public void handleData(MemberCustomerBean customerBean, int position) {

        // An empty list, a null entry at this position or a null bean all return early and leave
        // the row's views as they were.
        if (mTeamMemberBeanList.size() == 0) {
            return;
        } else {
            if (mTeamMemberBeanList.get(position) == null) {
                return;
            }
            if (customerBean == null) {
                return;
            }
        }
        this.mTeamMemberBean = customerBean;
        // 该分组首字母第一次出现的位置才显示分组标题
        if (position == getPositionForSection(mTeamMemberBeanList.get(position).getFirstLetter())) {
            // Example: with letters A, A, B at positions 0, 1 and 2, the group starts are 0 for A
            // and 2 for B, so rows 0 and 2 show "A" and "B" and row 1 hides its header. Entries
            // with the same letter must be adjacent, as after sorting, for each group to get one
            // header.
            mCatalog.setVisibility(View.VISIBLE);
            mCatalog.setText(customerBean.getFirstLetter().toUpperCase());
        } else {
            mCatalog.setVisibility(View.GONE);
        }
        mName.setText(customerBean.getName());
        // Without a URL the default avatar is set, which replaces any image the view held before.
        if (!TextUtils.isEmpty(customerBean.headImgUrl)) {
            ImageShow.displayHead(customerBean.headImgUrl, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        // Each listener captures the position from this call, so a click reports the row index
        // that was bound last.
        mExhibitionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.exhibitionClickListener(position);
                }

            }
        });
        mCustomerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.customerClickListener(position);
                }
            }
        });
    }

    public void setItemClickListener(setOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for the two labels; each method gets the clicked row's position.
     */
    public interface setOnItemClickListener {
        void exhibitionClickListener(int position);

        void customerClickListener(int position);
    }

    /**
     * 根据分类的首字母获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(String section) {
        // A null or empty section gives -1, which never matches a row position, so that row shows
        // no header.
        if (TextUtils.isEmpty(section)) {
            return -1;
        }
        // Scans from the start and compares case-insensitively, so the first match is the group
        // start, and -1 means no entry has that letter.
        for (int i = 0; i < mTeamMemberBeanList.size(); i++) {
            if (section.equalsIgnoreCase(mTeamMemberBeanList.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
