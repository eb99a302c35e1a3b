/*
 * Shows a list of cooperation applications, each row with agree and refuse actions, and a
 * title-bar button that opens SelectDoctorActivity. bindViews sets up the list, the one row holder
 * and the shared confirm dialog. handleData then adds five new ClientOrdersBean items to the
 * adapter, and an agree or refuse tap opens the confirm dialog with a matching question.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.CooperativeApplyHolder;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;

public class CooperativeApplyActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mCooperativeApply;
    private DoctorTipDialog doctorTipDialog;

    @Override
    public Object getContentView() {
        return R.layout.activity_cooperative_apply;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("合作申请");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title text is styled here; its click, which opens the doctor picker, is
        // wired below.
        mLayoutTitle.setRight_txt("添加医生").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        mSuperRecyclerView = findViewById(R.id.superRy);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0f, 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        // One holder instance is returned for every view type, so the agree and refuse listener
        // set on it below covers every row.
        CooperativeApplyHolder cooperativeApplyHolder = new CooperativeApplyHolder();
        mCooperativeApply = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return cooperativeApplyHolder;
            }
        };
        mSuperRecyclerView.setAdapter(mCooperativeApply);
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(CooperativeApplyActivity.this, SelectDoctorActivity.class);
            }
        });
        doctorTipDialog = new DoctorTipDialog();
        // Both actions reuse one dialog instance, replacing its arguments with the matching
        // question before each show and then re-registering its listener.
        cooperativeApplyHolder.setOnItemClickListener(new CooperativeApplyHolder.OnItemClickListener() {
            @Override
            public void itemAgreeClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("content", "是否同意申请？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                getTipDialog();
            }

            @Override
            public void itemRefuseClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("content", "是否拒接申请？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                getTipDialog();

            }
        });
    }

    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemCancelClick() {
            }

            @Override
            public void itemClick() {
            }
        });

    }

    /**
     * Only switches the status bar to light mode; the list is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Adds five new beans, then one notifyDataSetChanged refreshes the list once instead of
        // once per item.
        for (int i = 0; i < 5; i++) {
            ClientOrdersBean clientOrdersBean = new ClientOrdersBean();
            mCooperativeApply.add(clientOrdersBean);
        }
        mCooperativeApply.notifyDataSetChanged();
    }
}
