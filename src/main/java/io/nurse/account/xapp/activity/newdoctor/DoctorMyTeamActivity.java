/*
 * Lists the members returned for one team's applications and lets the user answer a row through a
 * confirmation dialog. handleData reads teamId from the launching intent, and getApplyTeamList
 * replaces the adapter's contents with the returned list. Every row uses one shared
 * DoctorMyTeamHolder, whose agree and refuse callbacks reuse one DoctorTipDialog with a different
 * question text and then attach the dialog's listener through getTipDialog. The title's right icon
 * opens a DoctorScanCodeDialog, and getApplyApproval posts an approval request whose success is
 * only logged.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.DoctorMyTeamHolder;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamMembersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorScanCodeDialog;
import io.nurse.account.xapp.util.DoctorTipDialog;

import java.util.List;

public class DoctorMyTeamActivity extends XCompatActivity {
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mCooperativeApply;
    private LayoutTitle mLayoutTitle;
    private static final String TAG = "DoctorMyTeamActivity";
    private DoctorTipDialog doctorTipDialog;
    /**
     * Read in handleData and sent as is by getApplyTeamList, so it is null if the bundle lacks
     * "teamId".
     */
    private String teamId;
    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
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
        mLayoutTitle.setRight_res(R.drawable.ic_back_code);
        mLayoutTitle.setRight_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new scan-code dialog is created on every tap and shown under the
                // "doctorScanCodeDialog" tag.
                DoctorScanCodeDialog center = new DoctorScanCodeDialog();
                center.show(getSupportFragmentManager(),"doctorScanCodeDialog");
            }
        });
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.superRy);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1
                , 0f, 10));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
        // Created up front so the click listener set below and the adapter's factory refer to the
        // same instance.
        DoctorMyTeamHolder doctorMyTeamHolder = new DoctorMyTeamHolder();
        mCooperativeApply  = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Returns the same holder for every call, whatever viewType is, so the row
                // callbacks all arrive through the listener attached to it.
                return doctorMyTeamHolder;
            }
        };
        mSuperRecyclerView.setAdapter(mCooperativeApply);
        // One dialog instance serves both agree and refuse; its arguments are replaced before each
        // show.
        doctorTipDialog = new DoctorTipDialog();
        doctorMyTeamHolder.setOnItemClickListener(new DoctorMyTeamHolder.OnItemClickListener() {
            @Override
            public void itemAgreeClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("content","是否同意申请？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(),"doctorTipDialog");
                getTipDialog();
            }

            @Override
            public void itemRefuseClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("content","是否拒接申请？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(),"doctorTipDialog");
                getTipDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏字体颜色黑色
    }

    @Override
    public void handleData() {
        super.handleData();
        // Requires a Bundle under "data" in the intent; getString returns null when "teamId" is
        // absent.
        teamId = getIntent().getBundleExtra("data").getString("teamId");
        getApplyTeamList();
    }

    private void getApplyTeamList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getApplyTeamList(teamId)
                .enqueue(new XCallback<List<ShowTeamMembersBean.TeamMembersMesVosDTO>>() {
                    @Override
                    public void onSuccess(@Nullable List<ShowTeamMembersBean.TeamMembersMesVosDTO> result) {
                        Log.d(TAG, "onSuccess: getApplyTeamList"+result);
                        ProgressDialogUtils.closeHUD();
                        // A null result leaves the current rows, while a non-null list, even an
                        // empty one, replaces them entirely, so an empty answer clears the screen.
                        if (result != null){
                            mCooperativeApply.clear();
                            mCooperativeApply.addAll(result);
                            mCooperativeApply.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, @Nullable List<ShowTeamMembersBean.TeamMembersMesVosDTO> errObj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });

    }

    /**
     * Replaces the dialog's listener each time it runs; the confirm and cancel callbacks have
     * empty bodies, so neither choice sends a request from this activity.
     */
    private void getTipDialog(){
            doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
                @Override
                public void itemClick() {

                }

                @Override
                public void itemCancelClick() {

                }
            });

    }

    /**
     * Sends the fixed argument "100"; success only logs the result list and closes the HUD, while
     * error codes and failures close it and toast the message.
     */
    private void getApplyApproval() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getApplyApproval("100")
                .enqueue(new XCallback<List<ShowTeamMembersBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ShowTeamMembersBean> result) {
                        Log.d(TAG, "onSuccess: getApplyTeamList"+result);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onErrCode(String code, String message, @Nullable List<ShowTeamMembersBean> errObj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });

    }
}
