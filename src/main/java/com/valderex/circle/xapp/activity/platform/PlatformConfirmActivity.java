/*
 * Shows a sign-up confirmation screen for one activity, using an activity id and form id passed in
 * the "data" bundle. Two requests start together: one loads the activity details into the header
 * views, and one loads the form items into the vertical list. The adapter reports edited items
 * through its listener, and those are kept in mAppCommonItems. On submit, required items in
 * mConfirmList are checked, then activityId and mAppCommonItems are posted as JSON. On success the
 * screen opens ResultActivity with the returned id and closes itself.
 */
package com.valderex.circle.xapp.activity.platform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.PlatformConfirmAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.ActivitiesListBean;
import com.valderex.circle.xapp.bean.platform.ActivitiesSignUpBean;
import com.valderex.circle.xapp.bean.platform.PlatformCommonItemsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 活动报名确认
 */
public class PlatformConfirmActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private RecyclerView confirmList;
    private TextView confirmSubmit;
    private PlatformConfirmAdapter confirmAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same instance.
     */
    private List<PlatformCommonItemsBean> mConfirmList;
    /**
     * Latest item list reported by the adapter, sent as "appCommonItems". It starts empty and its
     * whole contents are replaced on each adapter callback.
     */
    private List<PlatformCommonItemsBean> mAppCommonItems;

    private RoundedImageView rivPlatform;
    private TextView state;
    private TextView title;
    private TextView time;
    private TextView address;
    private TextView nickname;
    private TextView phone;
    private ImageView ivAddress;
    /**
     * Read from the "data" bundle; Bundle.getInt gives 0 when the key is missing.
     */
    private int activityId;
    private int formId;

    @Override
    public Object getContentView() {
        return R.layout.activity_platform_confirm;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("报名确认");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformConfirmActivity.this.finish();
            }
        });
        confirmList = (RecyclerView) findViewById(R.id.rv_confirm_list);
        confirmSubmit = (TextView) findViewById(R.id.tv_confirm_submit);
        confirmSubmit.setOnClickListener(this);

        rivPlatform = (RoundedImageView) findViewById(R.id.riv_platform);
        state = (TextView) findViewById(R.id.tv_state);
        title = (TextView) findViewById(R.id.tv_platform_title);
        time = (TextView) findViewById(R.id.tv_platform_time);
        address = (TextView) findViewById(R.id.tv_platform_address);
        nickname = (TextView) findViewById(R.id.tv_nickname);
        phone = (TextView) findViewById(R.id.tv_phone);
        ivAddress = (ImageView) findViewById(R.id.iv_address);

        // The form items stack vertically, one row each.
        confirmList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mConfirmList = new ArrayList<>();
        mAppCommonItems = new ArrayList<>();
        confirmAdapter = new PlatformConfirmAdapter(this, mConfirmList);
        confirmList.setAdapter(confirmAdapter);
        // The adapter passes its full current list, so the old contents are dropped rather than
        // merged.
        confirmAdapter.setOnItemClickListener(new PlatformConfirmAdapter.OnItemClickListener() {
            @Override
            public void itemClick(List<PlatformCommonItemsBean> list) {
                mAppCommonItems.clear();
                mAppCommonItems.addAll(list);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so returning from another screen restores dark status-bar
        // icons.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // With no bundle neither request is sent, so the header and the form list stay empty.
        if (getIntent().getBundleExtra("data") != null) {
            activityId = getIntent().getBundleExtra("data").getInt("id");
            formId = getIntent().getBundleExtra("data").getInt("formId");
            getActivitiesDetail();
            getActivitiesCommonItems();
        }
    }

    /**
     * 活动详情
     */
    private void getActivitiesDetail() {
        // This one dialog covers both requests: getActivitiesCommonItems shows none of its own,
        // but its callbacks also close it.
        ProgressDialogUtils.show(PlatformConfirmActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getActivitiesDetail(activityId, activityId, null)
                .enqueue(new XCallback<ActivitiesListBean>() {
                    @Override
                    public void onSuccess(ActivitiesListBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // A null body closes the dialog and leaves the views untouched.
                        if (bean != null) {
                            getData(bean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ActivitiesListBean bean) {
                        ToastUtils.show(msg);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    /**
     * 数据填充设置
     */
    private void getData(ActivitiesListBean bean) {
        // Caches both source and resized data on disk and keeps the image at its own size. RGB_565
        // uses 2 bytes per pixel instead of 4, at the cost of alpha. The same default drawable
        // shows while loading and on error.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.base_default)
                .error(R.drawable.base_default);
        Glide.with(this).setDefaultRequestOptions(options).load(bean.getImgUrl()).into(rivPlatform);
        title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        time.setText(bean.getExpiryStartDate() + "-" + bean.getExpiryEndDate());
        address.setText(TextUtils.isEmpty(bean.getDetailAddress()) ? "" : bean.getDetailAddress());
        state.setText(TextUtils.isEmpty(bean.getActivityStatusDesc()) ? "" : bean.getActivityStatusDesc());
        // Name and phone come from the logged-in user, not from the activity. getUser() is
        // dereferenced directly, so a user must be present.
        nickname.setText(UserManager.getUser().realName);
        phone.setText(UserManager.getUser().mobile);
        // Only the icon is hidden here; the empty address text stays in place.
        if (TextUtils.isEmpty(bean.getDetailAddress())) {
            ivAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 通用列表获取
     */
    private void getActivitiesCommonItems() {
        XHttp.postNormal(ServiceAPI.class)
                .getCommonItems(formId)
                .enqueue(new XCallback<List<PlatformCommonItemsBean>>() {
                    @Override
                    public void onSuccess(List<PlatformCommonItemsBean> list) {
                        // Closes the dialog opened by getActivitiesDetail.
                        ProgressDialogUtils.closeHUD();
                        // A null list keeps whatever items are already shown.
                        if (list != null) {
                            mConfirmList.clear();
                            mConfirmList.addAll(list);
                            confirmAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<PlatformCommonItemsBean> list) {
                        ToastUtils.show(msg);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_submit) {
            // Stops at the first item whose itemRequired is 1 and whose value isEmpty reports
            // empty. For example, a required item with value "  " trims to "" and blocks the
            // submit with a toast. With no items at all, the submit goes ahead.
            if (mConfirmList != null && mConfirmList.size() > 0) {
                for (int i = 0; i < mConfirmList.size(); i++) {
                    if (mConfirmList.get(i).getItemRequired() == 1) {
                        if (isEmpty(mConfirmList.get(i).getValue())) {
                            ToastUtils.showCENTER("带*项不能为空，请填写");
                            return;
                        }
                    }
                }
            }
            getActivitiesSignUp();
        }
    }

    /**
     * Returns true for null, a List of size 0, or a String that is blank after trim(). Any other
     * type counts as filled, so an Integer 0 returns false.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof List) {
            return ((List) object).size() == 0;
        }
        if (object instanceof String) {
            return "".equals(((String) object).trim());
        }
        return false;
    }

    /**
     * 活动报名提交返回ID
     */
    private void getActivitiesSignUp() {
        ProgressDialogUtils.show(PlatformConfirmActivity.this, "加载中");
        // Gson turns the map into a body such as {"activityId":12,"appCommonItems":[...]}, sent as
        // application/json.
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("appCommonItems", mAppCommonItems);
        XHttp.postNormal(ServiceAPI.class)
                .getActivitiesSignUp(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<ActivitiesSignUpBean>() {
                    @Override
                    public void onSuccess(ActivitiesSignUpBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // The returned id goes to ResultActivity as the String extra "id".
                        // finish() removes this form from the back stack. A null body only closes
                        // the dialog.
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            IntentUtil.intent(PlatformConfirmActivity.this, ResultActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ActivitiesSignUpBean obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }
}
