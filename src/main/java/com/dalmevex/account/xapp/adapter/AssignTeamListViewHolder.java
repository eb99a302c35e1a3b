/*
 * Binds a TeamBean to a row in the assign-team list, showing the member's name, sign count, title,
 * avatar, a leader badge and a check mark. Selection is read from the bean's ischeck flag, so to
 * change it a caller updates the bean and refreshes the adapter. bindViews must run before
 * handleData because it finds every view that handleData writes to.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.TeamBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.imageloader.ImageCache;

import java.util.List;

public class AssignTeamListViewHolder implements IBaseViewHolder<TeamBean> {
    private Context mContext;
    private List<String> totalList;
    private TextView tvName;
    private TextView tvSignNum;
    private TextView tvZhicheng;
    private ImageView ivAvatar;
    private ImageView ivTeamHeader;
    private ImageView checkIv;
    private View mCurrentView;
    private WrapperRcAdapter adapter;
    private int checked = -1;

    /**
     * The list and wrapper adapter are stored by reference.
     */
    public AssignTeamListViewHolder(List<String> totalList, WrapperRcAdapter adapter) {
        this.totalList = totalList;
        this.adapter = adapter;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_assign_team;
    }

    @Override
    public void bindViews(View view) {
        tvName = view.findViewById(R.id.tv_name);
        tvSignNum = view.findViewById(R.id.tv_person_num);
        tvZhicheng = view.findViewById(R.id.tv_zhicheng);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        ivTeamHeader = view.findViewById(R.id.iv_team_header);
        checkIv = view.findViewById(R.id.check_iv);
        mContext = view.getContext();
        this.mCurrentView = view;
    }

    @Override
    public void handleData(TeamBean bean, int position) {

        if (bean == null) {
            return;
        }

        tvName.setText(bean.doctorName);
        // The count is turned into a string first, because TextView.setText with an int would
        // treat the number as a string resource id.
        tvSignNum.setText(String.valueOf(bean.signNum));
        tvZhicheng.setText(bean.doctorTitle);

        // A non-empty URL is loaded with the default avatar as a fallback; an empty or null URL
        // sets the default directly, so a reused row does not keep the previous member's picture.
        if (!TextUtils.isEmpty(bean.headImgUrl)) {
            ImageCache.display(bean.headImgUrl, ivAvatar, R.drawable.default_avatar);
        } else {
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }

        // The badge is shown for teamLeader == 1 and hidden otherwise, as rows are reused.
        if (bean.teamLeader == 1) {
            ivTeamHeader.setVisibility(View.VISIBLE);
        } else {
            ivTeamHeader.setVisibility(View.GONE);
        }

        Log.e("logd","checked值=" + checked + ";position值=" + position);

        // Both branches set an image, so a recycled row never shows the previous item's check
        // state.
        if (bean.ischeck) {
            checkIv.setImageResource(R.drawable.icon_checked);
        } else {
            checkIv.setImageResource(R.drawable.icon_uncheck);
        }


    }
}
