/*
 * Renders one team member into list_item_assign_team. bindViews looks up the views and hides the
 * check icon. handleData fills the name, team name, title and avatar, and shows the leader badge
 * only when teamLeader is 1. A null bean leaves the row as it was.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.TeamBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import java.util.List;

/**
 * A member row of "my teams": name, team name, title, avatar and the leader badge.
 */
public class TeamListViewHolder implements IBaseViewHolder<TeamBean> {
    private List<TeamBean> teamBeans;
    private TextView tvName;
    private TextView tvTeamName;
    private TextView tvZhicheng;
    private ImageView ivAvatar;
    private ImageView ivTeamHeader;
    private ImageView checkIv;

    public TeamListViewHolder(List<TeamBean> teamBeans) {
        this.teamBeans = teamBeans;
    }

    public void setTeamBeans(List<TeamBean> teamBeans) {
        this.teamBeans = teamBeans;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_assign_team;
    }

    @Override
    public void bindViews(View view) {
        tvName = view.findViewById(R.id.tv_name);
        // The team name goes into the view whose id is tv_person_num.
        tvTeamName = view.findViewById(R.id.tv_person_num);
        tvZhicheng = view.findViewById(R.id.tv_zhicheng);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        ivTeamHeader = view.findViewById(R.id.iv_team_header);
        checkIv = view.findViewById(R.id.check_iv);
        // Hidden once per bound view; handleData never shows it again.
        checkIv.setVisibility(View.GONE);
    }

    @Override
    public void handleData(TeamBean bean, int position) {
        if (bean == null) {
            return;
        }
        tvName.setText(bean.doctorName);
        tvTeamName.setText(TextUtils.isEmpty(bean.teamName) ? "" : bean.teamName);
        tvZhicheng.setText(bean.doctorTitle);
        // An empty URL sets the default avatar directly, so a recycled row does not keep the
        // previous member's picture.
        if (!TextUtils.isEmpty(bean.headImgUrl)) {
            ImageCache.display(bean.headImgUrl, ivAvatar, R.drawable.default_avatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        // 1 shows the badge, and any other value hides it; hiding also clears the badge on a
        // recycled row.
        ivTeamHeader.setVisibility(bean.teamLeader == 1 ? View.VISIBLE : View.GONE);
    }
}
