/*
 * Lists the members of one team, titled with the team's name, with a keyword search and, for the
 * team's leader only, an entry to team statistics. bindViews reads the team fields from the "data"
 * bundle and sets up the list through XRecyclerViewUtils, whose refresh clears the search box and
 * reloads, while load-more is closed at once. It also wires the search box's clear icon and
 * keyboard search action. Every reload goes through getAgentTeamData, which posts the team id and
 * the current search text and adds the returned members to the adapter.
 */
package com.dalmevex.account.xapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.DepartmentHolderView;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import com.dalmevex.account.xapp.bean.TeamMemberBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我的病区
 */
public class DepartmentActivity extends XCompatActivity {
    private static final String TAG = "DepartmentActivity";
    private EditText edtSearch;
    private WrapperRcAdapter mTeamAdapter;
    private LayoutTitle mLayoutTitle;
    private XRecyclerViewUtils utils;
    private SuperRecyclerView mSuperRecyclerView;
    private LinearLayout llMemberData;
    private int teamId;
    private String teamName;
    private String leaderDoctorId;
    private ArrayList<AgentTeamBean> mAgentTeamBean;
    private int maxLength = 20;


    @Override
    public Object getContentView() {
        return R.layout.activity_department;
    }

    @Override
    public void bindViews() {
        // The bundle is optional; without it teamId stays 0 and the name, leader id and team list
        // stay null, which also hides the statistics entry below.
        if (getIntent().getBundleExtra("data") != null) {
            teamId = getIntent().getBundleExtra("data").getInt("teamId");
            teamName = getIntent().getBundleExtra("data").getString("teamName");
            leaderDoctorId = getIntent().getBundleExtra("data").getString("leaderDoctorId");
            mAgentTeamBean = getIntent().getBundleExtra("data").getParcelableArrayList("listName");
        }

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(teamName);
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.super_recycler_view);
        llMemberData = (LinearLayout) findViewById(R.id.ll_member_data);
        edtSearch = (EditText) findViewById(R.id.et_search);

        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0f, 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);

        //判断是否是部门负责人
        if (TextUtils.equals(leaderDoctorId, String.valueOf(UserManager.getDoctor().id))){
            llMemberData.setVisibility(View.VISIBLE);
        }else{
            llMemberData.setVisibility(View.GONE);
        }

        // 数据
       final DepartmentHolderView departmentHolderView = new DepartmentHolderView();
        mTeamAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return departmentHolderView;
            }
        };
        mSuperRecyclerView.setAdapter(mTeamAdapter);
        // 数据统计
        llMemberData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the team id, name and team list received from the caller to
                // StatisticsTeamActivity under the same keys.
                Bundle bundle = new Bundle();
                bundle.putInt("teamId",teamId);
                bundle.putString("teamName",teamName);
                bundle.putParcelableArrayList("listName",mAgentTeamBean);
                IntentUtil.intent(DepartmentActivity.this, StatisticsTeamActivity.class, bundle);
            }
        });


        utils = new XRecyclerViewUtils(mSuperRecyclerView, mTeamAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                // On pull-down the search text is cleared first so the reload asks for the whole
                // team, not the last filtered result.
                edtSearch.setText("");
                getAgentTeamData();
            }

            @Override
            public void onLoadMore(int page) {
                // 不加载更多，直接关闭
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();

        /*搜索框有无输入控制输入框右边图标*/
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hasInput(true) counts spaces too, so even " " shows the clear icon; the icons
                // are set to 45 and 35 pixels square. Deleting back to empty doesn't remove the
                // icons here; only the clear tap below resets them.
                if (hasInput(true)) {
                    //右边清除按钮
                    Drawable drawableRight = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawableRight.setBounds(0, 0, 45, 45);
                    //左边搜索按钮
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableLeft.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*软键盘搜索按钮事件监听*/
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Spaces are stripped before the emptiness check, so "  " gets the prompt and no
                // request; returning false leaves the editor's default action handling in place.
                if (edtSearch.getText().toString().replace(" ", "").trim().equals("")) {
                    ToastUtils.show("请输入关键字！");
                    return false;
                } else {
                    getAgentTeamData();
                }
                // Reached only after a request is sent; the blank case returns early with the
                // keyboard still open.
                KeyBoardUtils.closeKeybord(edtSearch, mContext);

                return false;
            }

        });
        /*右边清除按钮点击事件*/
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable; when it's absent
                // no clear icon is shown and the touch is left alone.
                Drawable rightDrawable = edtSearch.getCompoundDrawables()[2];
                if (rightDrawable == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A release counts as hitting the clear icon when it lands in the
                        // rightmost strip as wide as the icon, inside the padding: with width 600,
                        // right padding 20 and icon width 48, any x above 532 clears.
                        if (event.getX() > edtSearch.getWidth() - edtSearch.getPaddingRight() - rightDrawable.getIntrinsicWidth()) {
                            //清空输入框文字
                            edtSearch.setText("");
                            //添加左侧搜索按钮
                            Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                            drawableLeft.setBounds(0, 0, 35, 35);
                            edtSearch.setCompoundDrawables(drawableLeft, null, null, null);
                            //发送清空请求
                            getAgentTeamData();
                        }
                        break;
                }
                // Returning false lets the EditText still handle the touch itself, such as placing
                // the cursor or taking focus.
                return false;
            }
        });


        // Logs an Umeng analytics event with this id and the label "department" each time the
        // screen is set up.
        MobclickAgent.onEvent(this, "personalCenter_myGroup_detail", "department");
    }

    /*****
     * 搜索框是否有输入
     *****/
    private boolean hasInput(boolean hasSpace) {
        // With hasSpace true any character counts, so "  " is input; with false the text is
        // trimmed first, making "  " empty.
        boolean ishasInput = true;
        if (hasSpace) {
            if (edtSearch.getText().toString().length() > 0) {
                ishasInput = true;
            } else {
                ishasInput = false;
            }
        } else {
            if (edtSearch.getText().toString().trim().length() > 0) {
                ishasInput = true;
            } else {
                ishasInput = false;
            }
        }
        return ishasInput;
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Loads the member list with the current search text after the base class's own handling.
        getAgentTeamData();

    }


    /**
     * 获取科室成员列表接口
     */
    private void getAgentTeamData() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The search text is sent as typed, without trimming, so "ab " and "ab" go out as
        // different values.
        XHttp.postNormal(AccountAPI.class).getTeamMember(teamId, edtSearch.getText().toString(), 0).enqueue(new XCallback<List<TeamMemberBean>>() {
            @Override
            public void onSuccess(List<TeamMemberBean> teamMemberBeans) {
                Log.d(TAG, "onSuccess: getMyCertification" + teamMemberBeans);
                ProgressDialogUtils.closeHUD();
                // Rows are added only for a non-empty list; a null or empty result still reaches
                // utils.onSuccess, and load-more is closed either way.
                if (teamMemberBeans != null && teamMemberBeans.size() > 0) {
                    mTeamAdapter.addAll(teamMemberBeans);
                    mTeamAdapter.notifyDataSetChanged();
                }
                utils.onSuccess(teamMemberBeans);
                utils.closeMore();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<TeamMemberBean> data) {
                // Each outcome closes the HUD and load-more so neither stays shown after an error.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
                utils.closeMore();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.closeMore();
            }
        });

    }
}
