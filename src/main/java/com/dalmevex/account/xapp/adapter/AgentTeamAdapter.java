/*
 * Binds one AgentTeamBean to a team row through IBaseViewHolder: getContentView names the layout,
 * bindViews finds the views once, and handleData fills them for each item. Because handleData uses
 * the context and views that bindViews stores, bindViews must run first. A bean whose
 * getCreateTeamIm is true gets a team icon, a member background and the leader's name, while any
 * other bean gets the row's saved default look and the organization name. Taps on the see-details
 * text are passed to the listener set with setOnItemClickListener.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

public class AgentTeamAdapter implements IBaseViewHolder<AgentTeamBean>,View.OnClickListener{
    private Context mContext;
    private LinearLayout llItem;
    private TextView tvDepartmentName;
    private TextView tvOrganizationName;
    private TextView tvTeamMembers;
    private TextView tvSeeDetails;
    private OnItemClickListener onItemClickListener;
    private AgentTeamBean agentTeamBean;
    private Drawable defaultItemBackground;
    private Drawable[] defaultDepartmentDrawables;

    @Override
    public Object getContentView() {
        return R.layout.list_agent_team;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        tvDepartmentName = view.findViewById(R.id.tv_department_name);
        tvOrganizationName = view.findViewById(R.id.tv_organization_name);
        tvTeamMembers = (TextView) view.findViewById(R.id.tv_team_members);
        tvSeeDetails = view.findViewById(R.id.tv_see_details);
        // The starting background and compound drawables are saved before any data is bound, so a
        // reused row that last showed the created-team style can be put back to its original look.
        defaultItemBackground = llItem.getBackground();
        defaultDepartmentDrawables = tvDepartmentName.getCompoundDrawables();
        view.setOnClickListener(this);

    }

    @Override
    public void handleData(AgentTeamBean bean, final int position) {

        if (bean == null) {
            return;
        }

        if (bean.getCreateTeamIm()) {
            // setCompoundDrawables draws a drawable only within bounds that are already set, so
            // the bounds are first set to the drawable's minimum width and height.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_my_team);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvDepartmentName.setCompoundDrawables(drawable,null,null,null);
            llItem.setBackground(mContext.getResources().getDrawable(R.drawable.ic_member_background));
            // Shows a fixed label prefix followed by the leader's name.
            tvOrganizationName.setText("团队队长：" + bean.getLeaderName());
        } else {
            // Restores the four drawables saved in bindViews, in left, top, right, bottom order,
            // which removes the team icon from a recycled row.
            tvDepartmentName.setCompoundDrawables(defaultDepartmentDrawables[0], defaultDepartmentDrawables[1],
                    defaultDepartmentDrawables[2], defaultDepartmentDrawables[3]);
            llItem.setBackground(defaultItemBackground);
            tvOrganizationName.setText("所属机构：" + bean.getOrganizationName());
        }
        // A null or empty team name is shown as an empty string.
        tvDepartmentName.setText(TextUtils.isEmpty(bean.getTeamName()) ? "" : bean.getTeamName());
        // The member count from getDocSum sits between a prefix and a suffix; for example, a count
        // of 5 shows the prefix, then 5, then the suffix.
        tvTeamMembers.setText("团队成员：" + bean.getDocSum() + "人");
        // The listener is replaced on every bind, so it reports the position from this bind and
        // not from an earlier item shown in the same row.
        tvSeeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });



    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The listener is read when a tap happens, so it can be set before or after rows are bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
