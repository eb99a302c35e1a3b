/*
 * Binds one row of a team-member list that is sorted into letter groups. It fills in the name and
 * avatar, and shows a letter header only on the first row of each group. Taps on two text views
 * are passed to a listener along with the row position. The full list is kept so each row can find
 * where its letter group starts. bindViews must run before handleData, because handleData writes
 * to the view fields that bindViews sets.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.TeamMemberBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.widget.spi.ShapeImageView;

import java.util.List;

public class TeamMembersAdapter implements IBaseViewHolder<TeamMemberBean> {

    private TextView mCatalog;
    private ShapeImageView ivAvatar;
    private TextView mName;
    private TextView mExhibitionCenter;
    private TextView mCustomerList;

    private List<TeamMemberBean> mTeamMemberBeanList;
    private boolean isShowRaidoBtn;
    private setOnItemClickListener mOnItemClickListener;

    public TeamMembersAdapter(List<TeamMemberBean> mTeamMemberBeanList, boolean isShowRaidoBtn) {
        this.mTeamMemberBeanList = mTeamMemberBeanList;
        this.isShowRaidoBtn = isShowRaidoBtn;
    }

    private TeamMemberBean mTeamMemberBean;

    @Override
    public Object getContentView() {
        return R.layout.list_team_members;
    }

    @Override
    public void bindViews(View view) {
        mCatalog = (TextView) view.findViewById(R.id.catalog);
        ivAvatar = (ShapeImageView) view.findViewById(R.id.iv_avatar);
        mName = (TextView) view.findViewById(R.id.name);
        mExhibitionCenter = (TextView) view.findViewById(R.id.tv_exhibition_center);
        mCustomerList = (TextView) view.findViewById(R.id.tv_customer_list);
    }

    @Override
    public void handleData(final TeamMemberBean mTeamMemberBean, final int position) {
        // An empty list, a null entry at this position or a null bean returns early. The views
        // then keep whatever an earlier bind left in them.
        if (mTeamMemberBeanList.size() == 0) {
            return;
        }
        if (mTeamMemberBeanList.get(position) == null) {
            return;
        }
        if (mTeamMemberBean == null) {
            return;
        }
        this.mTeamMemberBean = mTeamMemberBean;
        // Show the letter header only on the first item of each letter group
        int section = getPositionForSection(mTeamMemberBeanList.get(position).getFirstLetter());
        // Example: with first letters A, a, B, getPositionForSection returns 0 for both position 0
        // and position 1, because the match ignores case. So only row 0 shows "A", and row 2 shows
        // "B". An empty letter yields -1, which never matches a position, so that row gets no
        // header.
        if (position == section) {
            mCatalog.setVisibility(View.VISIBLE);
            mCatalog.setText(mTeamMemberBean.getFirstLetter().toUpperCase());
        } else {
            mCatalog.setVisibility(View.GONE);
        }
        mName.setText(mTeamMemberBean.getName());
        // A null or empty URL sets the default drawable, so a reused row never keeps another
        // member's image.
        if (!TextUtils.isEmpty(mTeamMemberBean.headImgUrl)) {
            ImageShow.displayHead(mTeamMemberBean.headImgUrl, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }


        // The listeners are set again on every bind, so each one captures this row's current
        // position.
        mExhibitionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setItemClickListener has supplied a listener.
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

    public void setItemClickListener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void exhibitionClickListener(int Position);

        void customerClickListener(int Position);
    }

    /**
     * Scans the list from the start and returns the index of the first entry whose letter matches
     * ignoring case. It returns -1 for an empty letter or when nothing matches. The cost is linear
     * in the list size on every call.
     */
    public int getPositionForSection(String firstLetter) {
        int position = -1;
        if (TextUtils.isEmpty(firstLetter)) {
            return position;
        }
        for (int i = 0; i < mTeamMemberBeanList.size(); i++) {
            if (firstLetter.equalsIgnoreCase(mTeamMemberBeanList.get(i).getFirstLetter())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
