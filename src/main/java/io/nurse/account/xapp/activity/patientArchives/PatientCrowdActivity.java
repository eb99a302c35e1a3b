/*
 * Lists the patients in one crowd group, given by the label and title in the "data" bundle, as a
 * paged vertical list. XRecyclerViewUtils drives paging through two callbacks. Refresh resets
 * mPage to 1 and clears the adapter, and load-more stores the page it is given. Both call
 * getPatientList, which posts the page, a size of 10, the label and the doctor's team id, then
 * reports the result or the failure back to utils. Tapping a row opens EditHealthActivity with
 * that patient's ids and sign 1.
 */
package io.nurse.account.xapp.activity.patientArchives;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PatientCrowdAdapter;
import io.nurse.account.xapp.bean.patientArchives.PatientListBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

/**
 * 人群分组
 */
public class PatientCrowdActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView mSuperRecyclerView;
    private PatientCrowdAdapter patientCrowdAdapter;
    private WrapperRcAdapter crowdAdapter;
    private String label;
    private String title;
    /**
     * 1-based page number read by getPatientList. Only the paging callbacks change it.
     */
    private int mPage =1;
    private XRecyclerViewUtils utils;

    @Override
    public Object getContentView() {
        return R.layout.activity_patient_crowd;
    }

    @Override
    public void bindViews() {
        // Without the bundle, label and title stay null, and the null title goes straight to the
        // title bar.
        if (getIntent().getBundleExtra("data") != null) {
            label = getIntent().getBundleExtra("data").getString("label");
            title = getIntent().getBundleExtra("data").getString("title");
        }
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(title);
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mSuperRecyclerView = findViewById(R.id.super_recycler_view);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 1.0F, 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        patientCrowdAdapter = new PatientCrowdAdapter();
        // The wrapper hands back the single patientCrowdAdapter for every view type, so row layout
        // and binding live in PatientCrowdAdapter.
        crowdAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return patientCrowdAdapter;
            }
        };
        patientCrowdAdapter.setOnItemClickListener(new PatientCrowdAdapter.OnItemClickListener() {
            @Override
            public void itemClick(Long patientId, Long manageId) {
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 1);
                bundle.putLong("patientId", patientId);
                bundle.putLong("manageId", manageId);
                IntentUtil.intent(PatientCrowdActivity.this, EditHealthActivity.class, bundle);
            }
        });

        utils = new XRecyclerViewUtils(mSuperRecyclerView, crowdAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                // Ignores the page argument and forces page 1. The clear stops fresh results from
                // being appended after the old rows.
                mPage = 1;
                crowdAdapter.clear();
                getPatientList();
            }

            @Override
            public void onLoadMore(int page) {
                // Takes the page number from utils, e.g. a load-more call with page 2 requests
                // rows 11 to 20.
                mPage = page;
                getPatientList();
            }
        }).showMore(10);
        utils.call();


    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }



    private void getPatientList(){
        XHttp.postNormal(ServiceAPI.class)
                .getPatientList(mPage,10,label,String.valueOf(UserManager.getDoctor().teamId),"")
                .enqueue(new XCallback<List<PatientListBean>>() {
                    @Override
                    public void onSuccess(List<PatientListBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // Passes the page straight to utils, which owns adding rows to
                        // crowdAdapter.
                        utils.onSuccess(data);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<PatientListBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        // Both failure paths show the message and call utils.onFail, so paging
                        // learns of the error as well as the user.
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.onFail();
                    }
                });
    }
}
