/*
 * Shows the signup result for one activity. handleData reads the activity id from the launching
 * intent, and getActivitiesDetail posts it through ServiceAPI.getPlatformResult while a progress
 * dialog is up. On success, getData fills the views bound in bindViews and refills mResultList,
 * the list instance shared with resultListAdapter, so the RecyclerView lists the returned
 * appointment values. The error and failure callbacks only show a toast, and each of the three
 * callbacks closes the dialog.
 */
package com.valderex.circle.xapp.activity.platform;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ResultListAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.PlatformResultBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果页面
 */
public class ResultActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    /**
     * Boxed id parsed from the intent; it is the only parameter getActivitiesDetail sends.
     */
    private Integer activityId;
    private int resultId;
    private ImageView ivResult;
    private TextView resultTitle;
    private TextView address;
    private TextView time;
    private TextView personnel;
    private TextView name;
    private TextView phone;
    private TextView post;
    private TextView card;
    private RecyclerView resultList;
    private ResultListAdapter resultListAdapter;
    /**
     * Same instance handed to resultListAdapter, so it is refilled in place rather than replaced.
     */
    private List<PlatformResultBean.AppointmentResultValuesDTO> mResultList;

    @Override
    public Object getContentView() {
        return R.layout.activity_result;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("报名结果");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivResult = (ImageView) findViewById(R.id.iv_result);
        resultTitle = (TextView) findViewById(R.id.tv_result_title);
        address = (TextView) findViewById(R.id.tv_result_address);
        time = (TextView) findViewById(R.id.tv_result_time);
        personnel = (TextView) findViewById(R.id.tv_result_personnel);
        name = (TextView) findViewById(R.id.tv_result_name);
        phone = (TextView) findViewById(R.id.tv_result_phone);

        resultList = (RecyclerView) findViewById(R.id.rv_result_list);
        mResultList = new ArrayList<>();
        resultListAdapter = new ResultListAdapter(this, mResultList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultList.setLayoutManager(linearLayoutManager);
        resultList.setAdapter(resultListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The id arrives either as a string "id" inside a Bundle extra named "data" or as a plain
        // string extra "id". Integer.valueOf parses it either way, so a missing or non-numeric
        // value throws NumberFormatException before any request is made.
        if (getIntent().getBundleExtra("data") != null) {
            activityId = Integer.valueOf(getIntent().getBundleExtra("data").getString("id"));
        } else {
            activityId = Integer.valueOf(getIntent().getStringExtra("id"));
        }
        getActivitiesDetail();
    }

    /**
     * 获取 报名情况
     */
    private void getActivitiesDetail() {
        ProgressDialogUtils.show(this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getPlatformResult(activityId)
                .enqueue(new XCallback<PlatformResultBean>() {
                    @Override
                    public void onSuccess(PlatformResultBean response) {
                        ProgressDialogUtils.closeHUD();
                        // A null body only closes the dialog; no view is updated.
                        if (response != null) {
                            getData(response);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, PlatformResultBean response) {
                        ToastUtils.show(msg);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.show(error);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    private void getData(PlatformResultBean response) {
        // Placeholder and error share one drawable, so the success icon shows while the QR code
        // loads or when loading fails. SIZE_ORIGINAL keeps the source size, and RGB_565 uses two
        // bytes per pixel instead of four.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_platform_success)
                .error(R.drawable.ic_platform_success);
        // setDefaultRequestOptions sets these options on this activity's request manager, so later
        // loads through Glide.with(this) get them too.
        Glide.with(this).setDefaultRequestOptions(options)
                .load(response.getSocialQrcodeUrl())
                .into(ivResult);
        resultTitle.setText(TextUtils.isEmpty(response.getActivityName()) ? "" : response.getActivityName());
        // The address row is hidden when there is no address, and its text is still set to an
        // empty string.
        if (TextUtils.isEmpty(response.getActivityAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
        }
        address.setText(TextUtils.isEmpty(response.getActivityAddress()) ? "" : response.getActivityAddress());
        // Dates are joined as start-end without the empty check used for the text fields.
        time.setText(response.getExpiryStartDate() + "-" + response.getExpiryEndDate());
        // Example: a quota of 50 with 12 signed up reads 活动名额50人，已报名12人.
        personnel.setText("活动名额" + response.getSignUpNum() + "人，已报名" + response.getSignUpNumNow() + "人");
        name.setText(TextUtils.isEmpty(response.getName()) ? "" : response.getName());
        phone.setText(TextUtils.isEmpty(response.getMobile()) ? "" : response.getMobile());
        // Clearing and refilling the shared list and then notifying is what makes the adapter
        // redraw. A null appointment list in the response would make addAll throw.
        if (mResultList != null) {
            mResultList.clear();
            mResultList.addAll(response.getAppointmentResultValues());
            resultListAdapter.notifyDataSetChanged();
        }
    }
}
