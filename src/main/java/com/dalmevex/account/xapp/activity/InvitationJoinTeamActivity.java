/*
 * Shows a team's member list with keyword search and lets the viewer remove members, open the
 * invite screen or open team statistics. bindViews reads the team id, name, leader id and an agent
 * list from the "data" bundle, then wires the recycler view, search box and buttons.
 * getAgentTeamData is the single loader: it runs on resume, in handleData, on pull-to-refresh, on
 * a search action, after the clear icon is tapped and after a successful removal. Each load sends
 * the current search text, replaces the adapter contents and updates doctorId, which the invite
 * button passes on. The statistics entry is shown only when the signed-in doctor is the team
 * leader.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.InvitationTeamHolderView;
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
import com.raldenex.net.base.XResponse;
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
 *  邀请入群
 */
public class InvitationJoinTeamActivity extends XCompatActivity {
    private XRecyclerViewUtils utils;
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mTeamAdapter;
    private LayoutTitle mLayoutTitle;
    private TextView tvInvite;
    private int teamId;
    private String teamName;
    private String leaderDoctorId;
    /**
     * Doctor id of the team leader, taken from the fetched members marked leader == 1. It stays 0
     * until such a load succeeds and is sent on to the share screen.
     */
    private long doctorId;
    private EditText edtSearch;
    private int maxLength = 20;
    private LinearLayout llMemberData;
    /**
     * Received from the starting screen and forwarded unchanged to the statistics screen. It is
     * null when no "data" bundle was given.
     */
    private ArrayList<AgentTeamBean> mAgentTeamBean;
    private InvitationTeamHolderView  invitationTeamHolderView;
    @Override
    public Object getContentView() {
        return R.layout.activity_invitation_team;
    }

    @Override
    public void bindViews() {
        // All four values come from the "data" bundle. Without it teamId stays 0 and the name,
        // leader id and agent list stay null, so the statistics entry ends up hidden.
        if (getIntent().getBundleExtra("data")!=null) {
            teamId = getIntent().getBundleExtra("data").getInt("teamId");
            teamName = getIntent().getBundleExtra("data").getString("teamName");
            leaderDoctorId = getIntent().getBundleExtra("data").getString("leaderDoctorId");
            mAgentTeamBean = getIntent().getBundleExtra("data").getParcelableArrayList("listName");
        }
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(teamName);
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.super_recycler_view);
        tvInvite = (TextView) findViewById(R.id.tv_invite);
        llMemberData=(LinearLayout) findViewById(R.id.ll_member_data);
        edtSearch=(EditText) findViewById(R.id.et_search);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(
                mContext,RecyclerView.VERTICAL, 0, 10));
        LinearLayoutManager manager = new LinearLayoutManager(
                mContext,RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
       // The leader id arrives as a String, so the signed-in doctor's id is turned into a String
       // before comparing. For example, leader "42" and doctor id 42 match and show the statistics
       // entry, while a missing leader id hides it.
       if (TextUtils.equals(leaderDoctorId, String.valueOf(UserManager.getDoctor().id))) {
            llMemberData.setVisibility(View.VISIBLE);
        }else{
            llMemberData.setVisibility(View.GONE);
        }

        //团队成员列表
        invitationTeamHolderView = new InvitationTeamHolderView();
        // Every view type is given the same holder instance created above, whose click listener is
        // set just below.
        mTeamAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return invitationTeamHolderView;
            }
        };
        // A click reported by the holder removes that member through getDeleteData, with the
        // position handed along with the member id.
        invitationTeamHolderView.setOnItemClickListener(new InvitationTeamHolderView.OnItemClickListener() {
            @Override
            public void itemClick(int postions, int memberId) {
                getDeleteData(postions,memberId);

            }

        });
        //邀请按钮
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doctorId is whatever the latest successful load found as leader, or 0 if none
                // has been found yet.
                Bundle bundle = new Bundle();
                bundle.putInt("teamId", teamId);
                bundle.putLong("doctorId", doctorId);
                IntentUtil.intent(InvitationJoinTeamActivity.this, ShareInvitationActivity.class, bundle);
            }
        });
        //数据统计
        llMemberData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent list is forwarded exactly as it was received, possibly null.
                Bundle bundle = new Bundle();
                bundle.putInt("teamId", teamId);
                bundle.putString("teamName",teamName);
                bundle.putParcelableArrayList("listName", mAgentTeamBean);
                IntentUtil.intent(InvitationJoinTeamActivity.this, StatisticsTeamActivity.class, bundle);
            }
        });
        // Pull-to-refresh clears the search box first, so a refresh reloads the unfiltered member
        // list. Load-more is closed at once because the loader takes no page number.
        utils = new XRecyclerViewUtils(mSuperRecyclerView, mTeamAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                edtSearch.setText("");
                getAgentTeamData();
            }

            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }

        }).showMore(10);
        utils.call();

        //监听输入框中字的变化
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // hasInput(true) tests the untrimmed length, so even a single space shows the
                // clear icon on the right beside the search icon on the left. Both drawables need
                // explicit bounds because setCompoundDrawables draws them at their existing
                // bounds.
                if (hasInput(true)) {
                    Drawable icon = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    icon.setBounds(0, 0, 45, 45);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableLeft.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawableLeft, null,  icon , null);
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //关闭键盘，软搜寻群
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // All spaces are stripped before the emptiness check, so input made only of spaces
                // is refused with a toast instead of starting a load.
                if (edtSearch.getText().toString().replace(" ", "").trim().equals("")) {
                    ToastUtils.show("请输入关键字！");
                    return false;
                } else {
                    getAgentTeamData();
                    //关闭键盘
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                }
                // Returning false in both branches leaves the editor action to the default
                // handling as well.
                return false;
            }
        });
        /**
         * 删除尾部的icon，（即清空搜索框中输入的文字)
         */
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, the clear icon. When it
                // has not been added, there is nothing to hit.
                Drawable drawable = edtSearch.getCompoundDrawables()[2];
                if (drawable==null) return false;//没有图标
                if (event.getAction()==MotionEvent.ACTION_UP){

                    // A tap counts as hitting the clear icon when it lands in the rightmost strip,
                    // measured with the icon's drawn width. For example, a width of 600, right
                    // padding of 20 and drawn width of 45 react to x > 535.
                    if (event.getX()>edtSearch.getWidth()-edtSearch.getPaddingRight()-drawable.getBounds().width()){
                        // Clearing the text and dropping the right icon returns the box to its
                        // idle look, then the list reloads unfiltered.
                        edtSearch.setText("");
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                        drawableLeft.setBounds(0, 0, 35, 35);
                        edtSearch.setCompoundDrawables(drawableLeft, null,  null , null);
                        getAgentTeamData();
                    }
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });
        MobclickAgent.onEvent(this, "personalCenter_myGroup_detail", "invitation");
    }


    /**
     * With hasTrim true the raw text length is tested, with false the trimmed one. For input "  ",
     * the first gives true and the second false.
     */
    private boolean hasInput(boolean hasTrim) {
        if (hasTrim) {
            return edtSearch.getText().toString().length() > 0;
        } else {
            return edtSearch.getText().toString().trim().length() > 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Reloading on each resume makes the list reflect changes made while another screen was on
        // top.
        getAgentTeamData();
    }

    @Override
    public void handleData() {
        super.handleData();
        getAgentTeamData();
    }

    private static final String TAG = InvitationJoinTeamActivity.class.getSimpleName();

    /**
     * 获取团队成员的列表
     */
    private void getAgentTeamData() {
        // The search box text is sent as the keyword, so an empty box requests all members. The
        // HUD shown here is closed in each of the three callbacks.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(AccountAPI.class).getTeamMember(teamId,edtSearch.getText().toString(), 0)
                .enqueue(new XCallback<List<TeamMemberBean>>() {
                    @Override
                    public void onSuccess(List<TeamMemberBean> memberBeans) {
                        Log.d(TAG, "onSuccess: getMyCertification" + memberBeans);
                        ProgressDialogUtils.closeHUD();
                        // A null or empty result clears the list rather than keeping the old rows,
                        // so a search with no match shows an empty list.
                        if (memberBeans != null && memberBeans.size() > 0) {
                            mTeamAdapter.clear();
                            mTeamAdapter.addAll(memberBeans);
                            mSuperRecyclerView.setAdapter(mTeamAdapter);
                            mTeamAdapter.notifyDataSetChanged();
                            // The loop does not stop at the first hit, so if several members have
                            // leader == 1 the last one's doctorId wins. With no leader in the
                            // result, doctorId keeps its earlier value.
                            for (int i=0;i<memberBeans.size();i++){
                                if (memberBeans.get(i).leader==1){
                                    doctorId = memberBeans.get(i).doctorId;
                                }
                            }
                        } else {
                            mTeamAdapter.clear();
                            mSuperRecyclerView.setAdapter(mTeamAdapter);
                            mTeamAdapter.notifyDataSetChanged();
                        }
                        utils.onSuccess(memberBeans);
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<TeamMemberBean> memberBeans) {
                        // On error the current list stays as it is; a message is shown and the refresh ends.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.onFail();

                    }

                    @Override
                    public void onFailure(String e) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(e);
                        utils.onFail();
                    }
                });
    }

    /**
     * 移除团队成员
     */
    private void getDeleteData(int postion,Integer memberId) {
        // The signed-in doctor's id is sent as the one removing the member, along with the member
        // id and team id.
        XHttp.postJson(AccountAPI.class).getDelTeamMember(UserManager.getDoctor().id, memberId, teamId)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        Log.d(TAG, "onSuccess: getMyCertification" + response);
                        ProgressDialogUtils.closeHUD();
                        // After a removal the list reloads with the current search text, so the
                        // removed member drops out of the shown results. On an error code or
                        // failure only a message is shown and the list is left as it was.
                        getAgentTeamData();
                       ToastUtils.show("移除成功");

                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String e) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(e);
                    }
                });
    }

}
