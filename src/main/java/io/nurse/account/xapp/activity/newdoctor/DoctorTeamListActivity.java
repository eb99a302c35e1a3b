/*
 * Shows the members of one team and lets a leader select members and delete them in one request.
 * The team comes from the teamId, teamName and isLeader values in the launching "data" bundle. The
 * edit button appears only when isLeader is 1. Edit puts the adapter into check mode and reveals
 * cancel and remove; cancel reverses that. Item taps toggle each member's iScheck flag and keep
 * the list of selected member ids in step with it. Remove sends those ids to getDeleteMembers; on
 * success the members are reloaded and the selection is emptied.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.DoctorTeamListAdapter;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamMembersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorTeamListActivity extends XCompatActivity {
    private static final String TAG = DoctorTeamListActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private TextView teamName, chat, remove, edit, cancel, disbandTeam;
    private DoctorTeamListAdapter doctorTeamListAdapter;
    /**
     * Member rows shared with the adapter. They are replaced in place after each load.
     */
    private List<ShowTeamMembersBean.TeamMembersMesVosDTO> mList;
    private String teamId;
    private String name;
    private int isLeader;
    /**
     * Ids of the currently selected members, added and removed as rows are toggled. This list is
     * what the remove button sends.
     */
    private List<String> list;
    private SwipeMenuRecyclerView recyclerview;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_team_list;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("团队详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        teamName = (TextView) findViewById(R.id.tv_team_name);
        chat = (TextView) findViewById(R.id.tv_chat);
        remove = (TextView) findViewById(R.id.tv_remove);
        edit = (TextView) findViewById(R.id.tv_edit);
        cancel = (TextView) findViewById(R.id.tv_cancel_edit);
        disbandTeam = (TextView) findViewById(R.id.tv_disband_team);
        recyclerview = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        mList = new ArrayList<>();
        list = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctorTeamListAdapter = new DoctorTeamListAdapter(this, mList);
        recyclerview.setAdapter(doctorTeamListAdapter);
        doctorTeamListAdapter.setOnItemClickListener(new DoctorTeamListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                // Toggles the selection. Unchecking removes the id by value through
                // List.remove(Object), which takes out the first equal string; checking appends
                // the id. Example: tapping the same row twice adds its id and then removes it,
                // leaving the list as it was.
                if (mList.get(position).getIscheck()) {
                    mList.get(position).setIscheck(false);
                    list.remove(mList.get(position).getTeamMemberId());
                } else {
                    mList.get(position).setIscheck(true);
                    list.add(mList.get(position).getTeamMemberId());

                }
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selected ids, no request is made and a toast asks the user to pick
                // members.
                if (list.isEmpty()) {
                    ToastUtils.show("请选择删除人员");
                } else {
                    readMessage(list);
                }


            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCheck changes how rows render, so notifyDataSetChanged is needed to rebind
                // the rows already on screen.
                doctorTeamListAdapter.setCheck(true);
                doctorTeamListAdapter.notifyDataSetChanged();
                edit.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                remove.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverses edit mode: the rows are rebound without check mode, and cancel and
                // remove are hidden again.
                doctorTeamListAdapter.setCheck(false);
                doctorTeamListAdapter.notifyDataSetChanged();
                edit.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // All three values come from the bundle stored under the "data" extra, which
        // DoctorTeamActivity fills with these keys.
        teamId = getIntent().getBundleExtra("data").getString("teamId");
        name = getIntent().getBundleExtra("data").getString("teamName");
        // If isLeader is missing, getInt returns 0 and the edit button stays hidden.
        isLeader = getIntent().getBundleExtra("data").getInt("isLeader");
        // A null or empty name shows as an empty string.
        teamName.setText(TextUtils.isEmpty(name) ? "" : name);
        if (isLeader == 1) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        getShowTeamMembers();
    }

    private void getShowTeamMembers() {
        // The HUD opened here is closed in each of the three callbacks.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getShowTeamMembers(teamId).enqueue(new XCallback<ShowTeamMembersBean>() {
            public void onSuccess(ShowTeamMembersBean bean) {
                Log.d(TAG, "onSuccess: getEstablishTeam" + bean);
                ProgressDialogUtils.closeHUD();
                // A null bean keeps the current rows. Otherwise the rows are swapped for the newly
                // fetched beans.
                if (bean != null) {
                    mList.clear();
                    mList.addAll(bean.getTeamMembersMesVos());
                    doctorTeamListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErrCode(String msgCode, String showMsg, ShowTeamMembersBean bean) {

                ProgressDialogUtils.closeHUD();
                ToastUtils.show(showMsg);
            }

            @Override
            public void onFailure(String msgDesc) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msgDesc);
            }
        });
    }

    /**
     * Removes the selected members from the team, then reloads the member list.
     */
    private void readMessage(List<String> groupIds) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // groupIds is turned into a JSON string by GsonUtils and sent as an application/json body
        // together with teamId.
        XHttp.postNormal(ServiceAPI.class).getDeleteMembers(teamId, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(groupIds)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object Object) {
                        Log.d(TAG, "onSuccess: getDeleteMembers" + Object);
                        ProgressDialogUtils.closeHUD();
                        // Starts a fresh member load and empties the selection at once, so the
                        // next remove starts from no ids.
                        getShowTeamMembers();
                        list.clear();
                    }

                    @Override
                    public void onErrCode(String msgCode, String showMsg, Object result) {
                        ProgressDialogUtils.closeHUD();
                        // On an error the selection is kept, so pressing remove again retries with
                        // the same ids.
                        ToastUtils.show(showMsg);
                    }

                    @Override
                    public void onFailure(String msgDesc) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msgDesc);
                    }

                });
    }
}
