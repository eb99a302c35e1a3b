/*
 * Shows the signed-in user's team members in a vertical list. bindViews sets up the title bar,
 * list, adapter and divider, and logs an analytics event tagged doctor or nurse. handleData then
 * asks the personal presenter for the team list, and its callback drives the progress HUD, the
 * list and the member-count text. The server returns groups, each with its own members, and
 * dealData flattens them into one member list stamped with the group's id and name. The callbacks
 * use the views and adapter that bindViews creates, so bindViews has to run before handleData.
 */
package com.dalmevex.account.xapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.TeamListViewHolder;
import com.dalmevex.account.xapp.bean.MyTeamBean;
import com.dalmevex.account.xapp.bean.TeamBean;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.dalmevex.account.xapp.presenter.PresenterManager;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends XCompatActivity {

    private static final String TAG = "MyTeamActivity";

    public XRecyclerViewUtils srt_utils;

    public RecyclerView teamListView;
    /**
     * A single holder, built with an empty list, that later receives the flattened members through
     * setTeamBeans.
     */
    private TeamListViewHolder teamListViewHolder;

    private WrapperRcAdapter mteamAdapter;
    private LayoutTitle mLayoutTitle;
    private IPersonalPresenter mPersonalPresenter;

    private TextView tvTeamNum;

    /**
     * Members shown so far: appended to from dealData's output on each success, not replaced, and
     * cleared on error.
     */
    List<TeamBean> teamList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object getContentView() {
        return R.layout.activity_my_team;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的团队");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        teamListView = findViewById(R.id.superRy);
        tvTeamNum = findViewById(R.id.tv_team_num);

        teamListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,
                false);
        teamListView.setLayoutManager(linearLayoutManager);

        teamListViewHolder = new TeamListViewHolder(new ArrayList());

        // bridge_createViewHolder returns the same teamListViewHolder for every viewType, so that
        // one object receives the member data set in onSuccess.
        mteamAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return teamListViewHolder;
            }
        };

        teamListView.addItemDecoration(new ColorListItemDecoration(mContext,
                LinearLayoutManager.VERTICAL,
                1f, 10));// 分割线

        teamListView.setAdapter(mteamAdapter);

        mteamAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Records the same event, labelled doctor when doctorType is 1 and nurse for any other
        // value.
        if (UserManager.getDoctor().doctorType == 1) {
            MobclickAgent.onEvent(this, "personalCenter_myGroup", "doctor");
        } else {
            MobclickAgent.onEvent(this, "personalCenter_myGroup", "nurse");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        mPersonalPresenter = PresenterManager.getInstance().getPersonalPresenter();
        mPersonalPresenter.getTeamList(new IBaseCallback<List<MyTeamBean>>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);

                ProgressDialogUtils.closeHUD();

                // Empties both the backing list and the adapter so a failed reload shows no stale
                // rows; the member-count text keeps its previous value.
                if (teamList != null) {
                    teamList.clear();
                    mteamAdapter.set(new ArrayList());
                }
                mteamAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoading() {
                ProgressDialogUtils.showHUD(MyTeamActivity.this, "加载中");
            }

            @Override
            public void onSuccess(List<MyTeamBean> teamBeans) {

                ProgressDialogUtils.closeHUD();

                // A null or empty response takes the else branch and shows a count of 0. Otherwise
                // the groups are flattened first; for example, groups of 3 and 2 members give 5
                // rows and a count of 5 on a first load.
                if (teamBeans != null && teamBeans.size() > 0) {
                    List<TeamBean> list = dealData(teamBeans);
                    teamList.addAll(list);

                    // The adapter receives all of teamList, including members kept from earlier
                    // successful loads, while the holder gets only this response's list.
                    mteamAdapter.addAll(teamList);

                    teamListViewHolder.setTeamBeans(list);

                    tvTeamNum.setText(getResources().getString(R.string.my_team_num,
                            teamList.size()));
                } else {
                    tvTeamNum.setText(getResources().getString(R.string.my_team_num,
                            0));
                }
                mteamAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each TeamBean in a group's data is updated in place with that group's teamId and teamName
     * and appended in order, and groups whose data is null add nothing. For example, group 7 with
     * members a and b, plus a group with null data, yields [a, b], both carrying teamId 7.
     */
    private List<TeamBean> dealData(List<MyTeamBean> teamBeans) {
        List<TeamBean> list = new ArrayList<>();
        for (int i = 0; i < teamBeans.size(); i++) {
            if (teamBeans.get(i).data != null) {
                for (int j = 0; j < teamBeans.get(i).data.size(); j++) {
                    TeamBean data = teamBeans.get(i).data.get(j);
                    data.teamId = teamBeans.get(i).teamId;
                    data.teamName = teamBeans.get(i).teamName;
                    list.add(data);
                }
            }
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
