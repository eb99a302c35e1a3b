/*
 * Lists the teams of the signed-in doctor and opens a follow-up screen for the team the user taps.
 * onResume reloads the list each time the screen comes back, and pull-to-refresh reloads it too.
 * getAgentTeamData removes pending group-chat teams from the response and keeps the result in
 * mList. It also decides whether the "apply" button is shown. The doctor-type check in bindViews
 * sets the first state of that button. getSaveTeam sends the apply request, then reloads the list
 * and confirms with a dialog.
 */
package com.dalmevex.account.xapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.AgentTeamAdapter;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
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
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AgentTeamActivity extends XCompatActivity {


    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView mSuperRecyclerView;
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter mTeamAdapter;
    private AgentTeamAdapter agentTeamAdapter;
    /**
     * Holds the teams kept from the last response; it is created as an ArrayList, which the cast
     * in putParcelableArrayList below depends on.
     */
    private List<AgentTeamBean> mList;
    private TextView applyOpen;

    @Override
    public Object getContentView() {
        return R.layout.activity_agent_team;
    }

    @Override
    public void bindViews() {
       mLayoutTitle = new LayoutTitle(this);
       mLayoutTitle.setCenter_txt("我的团队");
       mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });

        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.super_recycler_view);
        applyOpen= (TextView) findViewById(R.id.tv_apply_open);
        mList=new ArrayList<>();
        //设置背景颜色
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(layoutManager);


        agentTeamAdapter = new AgentTeamAdapter();

        // Every viewType gets the one agentTeamAdapter instance, which is the object the click
        // listener below is registered on.
        mTeamAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return agentTeamAdapter;
            }
        };

        agentTeamAdapter.setOnItemClickListener(new AgentTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // A group-chat team needs a non-empty leader name and a nonzero doc sum before
                // invitations open; otherwise only a dialog appears. Other teams go to
                // DepartmentActivity with the same bundle keys.
                if (mList.get(pos).getCreateTeamIm()){
                    if (TextUtils.isEmpty(mList.get(pos).getLeaderName())||mList.get(pos).getDocSum() == 0){
                       getDialog("无队长,无法邀请队员");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("teamName",mList.get(pos).getTeamName());
                        bundle.putInt("teamId",mList.get(pos).getId());
                        bundle.putString("leaderDoctorId",mList.get(pos).getLeaderDoctorId());//队长的id
                        // The value passed is mList, the whole list of loaded teams, not a list
                        // filtered to the tapped team.
                        bundle.putParcelableArrayList("listName", (ArrayList<? extends Parcelable>) mList);//队员列表
                        IntentUtil.intent(AgentTeamActivity.this, InvitationJoinTeamActivity.class,bundle);
                    }

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("teamName",mList.get(pos).getTeamName());
                    bundle.putInt("teamId",mList.get(pos).getId());
                    bundle.putString("leaderDoctorId",mList.get(pos).getLeaderDoctorId());//队长的id
                    bundle.putParcelableArrayList("listName", (ArrayList<? extends Parcelable>) mList);//队员列表
                    IntentUtil.intent(AgentTeamActivity.this, DepartmentActivity.class,bundle);
                }

            }
        });

        applyOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getSaveTeam();
            }
        });


        mSuperRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAgentTeamData();
            }
        });



        // Doctor types 1, 2, 7 and 8 never see the apply button; getAgentTeamData keeps the same
        // type check when it shows the button again.
        if (UserManager.getDoctor().doctorType == 1 || UserManager.getDoctor().doctorType == 2 ||
                UserManager.getDoctor().doctorType == 8|| UserManager.getDoctor().doctorType == 7){
            applyOpen.setVisibility(View.GONE);
        }else {
            applyOpen.setVisibility(View.VISIBLE);
        }




//        友盟事件统计

        MobclickAgent.onEvent(this, "personalCenter_myGroup","agent");

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Loading here, not in handleData, refreshes the list each time the user returns from the
        // invitation or department screen.
        getAgentTeamData();
    }

    @Override
    public void handleData() {
        super.handleData();
    }



    //获取团队信息
    private void getAgentTeamData() {
        // Every callback below closes this progress HUD.
        ProgressDialogUtils.showHUD(mContext,"加载中");
        // With no signed-in doctor, the request is sent with id 0.
        long doctorId=0;
        if (UserManager.getDoctor()!=null)
         doctorId = UserManager.getDoctor().id;
        XHttp.postNormal(AccountAPI.class)
                .getAgentTeam(doctorId)
                .enqueue(new XCallback<List<AgentTeamBean>>() {
                    @Override
                    public void onSuccess(List<AgentTeamBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // Both lists are cleared before data is checked, so a null or empty
                        // response empties them. setAdapter and notifyDataSetChanged run only when
                        // something was received.
                        mList.clear();
                        mTeamAdapter.clear();
                        if (data!=null&&data.size()>0){
                            // Group-chat teams with status 0 are removed from the received list.
                            // i-- re-checks the item that shifts into index i. Status 0 or 1 hides
                            // the apply button and any other status shows it, except for doctor
                            // types 1, 2, 7 and 8, with the last group-chat team deciding. For
                            // example, statuses [1, 2] leave the button visible.
                            for (int i=0;i<data.size();i++){
                                if (data.get(i).getCreateTeamIm()){
                                    if (data.get(i).getStatus() == 0){
                                        data.remove(i);
                                        i--;
                                        applyOpen.setVisibility(View.GONE);
                                    }else if (data.get(i).getStatus() == 1){
                                        applyOpen.setVisibility(View.GONE);
                                    }else if (UserManager.getDoctor().doctorType != 1 && UserManager.getDoctor().doctorType != 2 &&
                                            UserManager.getDoctor().doctorType != 8 && UserManager.getDoctor().doctorType != 7){
                                        applyOpen.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // data no longer holds the removed status-0 teams, so row positions in
                            // mList match what the adapter shows.
                            mList.addAll(data);
                            mTeamAdapter.addAll(mList);
                            //设置适配器
                            mSuperRecyclerView.setAdapter(mTeamAdapter);
                            mTeamAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<AgentTeamBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }


    //申请开通群聊
    private void getSaveTeam() {
        long doctorId=0;
        if (UserManager.getDoctor()!=null)
            doctorId = UserManager.getDoctor().id;
        XHttp.postNormal(AccountAPI.class)
                .getSaveTeam(doctorId)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        // The list is reloaded so the new team's status can hide the apply button.
                        // The dialog opens at once, without waiting for that reload.
                        getAgentTeamData();
                        getDialog("已成功提交申请,请等待审核通过");

                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });

    }

//启动对话框
    private void getDialog(String msg){
        // A message dialog with one confirm button that only dismisses it; it is used for both the
        // no-leader warning and the apply confirmation.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

}
