/*
 * Shows one activity's detail page, built from a single request keyed by the id in the "data"
 * bundle. The response fills the cover image, name, sign-up and activity time ranges, address, a
 * status-styled join button, and the sign-up count. It also fills a horizontal list of entries and
 * the HTML description, which is shown in a WebView after its images are resized. The response's
 * status and form id are stored so the join button can tell whether to open
 * PlatformConfirmActivity, and with which form. Taps on the sign-up area, its arrow or any list
 * entry open PersonnelActivity for the activity.
 */
package com.valderex.circle.xapp.activity.platform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.PlatformDetailAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.ActivitiesListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.moor.imkf.jsoup.Jsoup;
import com.moor.imkf.jsoup.nodes.Document;
import com.moor.imkf.jsoup.nodes.Element;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class PlatformDetailActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private ImageView imageView;
    private TextView platformName;
    private TextView activityTime;
    private TextView registrationTime;
    private TextView eventAddress;
    private TextView currentRegistration;
    private RecyclerView rvRegistrationList;
    private LinearLayout llRegistration;
    private LinearLayout ll_registration2;
    private LinearLayout llAddress;
    private ImageView ivRight;
    private TextView platformSubmit;
    private WebView webView;
    private PlatformDetailAdapter detailAdapter;
    private List<String> mDetailList;
    private int activityId;
    /**
     * Null until details load; the join button reads it to decide whether to act.
     */
    private Integer activityStatus;
    /**
     * Copied from the response and forwarded to the confirm screen as "formId".
     */
    private Integer formId;

    @Override
    public Object getContentView() {
        return R.layout.activity_platform_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("活动详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformDetailActivity.this.finish();
            }
        });
        imageView = (ImageView) findViewById(R.id.imageView);
        platformName = (TextView) findViewById(R.id.tv_platform_name);
        activityTime = (TextView) findViewById(R.id.tv_activity_time);
        registrationTime = (TextView) findViewById(R.id.tv_registration_time);
        eventAddress = (TextView) findViewById(R.id.tv_event_address);
        currentRegistration = (TextView) findViewById(R.id.tv_current_registration);
        rvRegistrationList = (RecyclerView) findViewById(R.id.rv_registration_list);
        llRegistration = (LinearLayout) findViewById(R.id.ll_registration);
        llRegistration.setOnClickListener(this);
        ll_registration2 = (LinearLayout) findViewById(R.id.ll_registration2);
        ll_registration2.setOnClickListener(this);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setOnClickListener(this);
        platformSubmit = (TextView) findViewById(R.id.tv_platform_submit);
        platformSubmit.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);

        // Sign-up entries scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRegistrationList.setLayoutManager(linearLayoutManager);
        mDetailList = new ArrayList<>();
        detailAdapter = new PlatformDetailAdapter(this, mDetailList);
        rvRegistrationList.setAdapter(detailAdapter);
        // The position is ignored: any entry opens the same full list for this activity.
        detailAdapter.setOnItemClickListener(new PlatformDetailAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle b = new Bundle();
                b.putInt("id", activityId);
                IntentUtil.intent(PlatformDetailActivity.this, PersonnelActivity.class, b);
            }
        });

        // Settings for showing the description HTML: JavaScript and DOM storage on, wide viewport
        // fitted to the screen, pinch zoom without on-screen buttons, largest text and
        // single-column layout.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 使用 viewport 宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);// 允许加载网络图片
        webSettings.setAllowFileAccess(true);// 程序可以访问文件系统
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning false lets the WebView open tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置字符编码
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Unlike the confirm screen, the request below still goes out without a bundle, with
        // activityId left at 0.
        if (getIntent().getBundleExtra("data") != null) {
            activityId = getIntent().getBundleExtra("data").getInt("id");
        }
        getActivitiesDetail();
    }

    /**
     * 活动详情
     */
    private void getActivitiesDetail() {
        ProgressDialogUtils.show(PlatformDetailActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class).getActivitiesDetail(activityId, activityId, null)
                .enqueue(new XCallback<ActivitiesListBean>() {
                    @Override
                    public void onSuccess(ActivitiesListBean bean) {
                        ProgressDialogUtils.closeHUD();
                        if (bean != null) {
                            getData(bean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ActivitiesListBean obj) {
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
        // A null response returns before any view is touched.
        if (bean == null) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.base_default)
                .error(R.drawable.base_default);
        Glide.with(this).setDefaultRequestOptions(options).load(bean.getImgUrl()).into(imageView);
        // Kept for onClick, which passes it on when the user joins.
        formId = bean.getFormId();
        platformName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // Both ranges are the start and end values joined by "-".
        registrationTime.setText(bean.getApplicationStartDate() + "-" + bean.getApplicationEndDate());
        activityTime.setText(bean.getExpiryStartDate() + "-" + bean.getExpiryEndDate());
        eventAddress.setText(TextUtils.isEmpty(bean.getDetailAddress()) ? "" : bean.getDetailAddress());
        // Hides the whole address row, not just the text.
        if (TextUtils.isEmpty(bean.getDetailAddress())) {
            llAddress.setVisibility(View.GONE);
        }

        // Status 1, 5 and 4 give grey labels for not started, sign-up over and activity over; 2 or
        // 3 give the highlighted "报名参加". Any other value keeps the button as the layout defines
        // it.
        activityStatus = bean.getActivityStatus();
        if (bean.getActivityStatus() == 1) {//未开始
            platformSubmit.setText("未开始");
            platformSubmit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle3_d7));
        } else if (bean.getActivityStatus() == 5) {//报名已结束
            platformSubmit.setText("报名已结束");
            platformSubmit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle3_d7));
        } else if (bean.getActivityStatus() == 4) {//活动已结束
            platformSubmit.setText("活动已结束");
            platformSubmit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle3_d7));
        } else if (bean.getActivityStatus() == 2 || bean.getActivityStatus() == 3) {
            platformSubmit.setText("报名参加");
            platformSubmit.setBackground(getResources().getDrawable(R.drawable.shape_platform24));
        }
        // With signUpNumNow 3 and signUpNum 20 this shows "当前报名   (3/20)".
        currentRegistration.setText("当前报名   (" + bean.getSignUpNumNow() + "/" + bean.getSignUpNum() + ")");
        // A null list keeps whatever entries are already shown.
        if (bean.getSignUpList() != null) {
            mDetailList.clear();
            mDetailList.addAll(bean.getSignUpList());
            detailAdapter.notifyDataSetChanged();
        }

        // A null base URL makes the page load as about:blank, so image and link URLs in the
        // content resolve only if they are absolute.
        String content = getNewContent(bean.getContent());
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        // All three views lead to the same full list of people signed up for this activity.
        if (v.getId() == R.id.iv_right || v.getId() == R.id.ll_registration || v.getId() == R.id.ll_registration2) {
            Bundle b = new Bundle();
            b.putInt("id", activityId);
            IntentUtil.intent(PlatformDetailActivity.this, PersonnelActivity.class, b);
        } else if (v.getId() == R.id.tv_platform_submit) {
            // 详情未加载时不可报名
            if (activityStatus == null || (activityStatus != 2 && activityStatus != 3)) {
                return;
            }
            // The confirm screen reads these as "id" and "formId" to load the activity and its
            // form items.
            Bundle b = new Bundle();
            b.putInt("id", activityId);
            b.putInt("formId", formId);
            IntentUtil.intent(PlatformDetailActivity.this, PlatformConfirmActivity.class, b);
        }
    }

    /**
     * 处理富文本中图片大小适应屏幕
     */
    public static String getNewContent(String htmltext) {
        try {
            // Jsoup wraps a fragment in html, head and body tags, so the output is a full document
            // even for a bare snippet.
            Document doc = Jsoup.parse(htmltext);
            for (Element element : doc.getElementsByTag("img")) {
                //图片宽度铺满父窗体，高度自适应
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
