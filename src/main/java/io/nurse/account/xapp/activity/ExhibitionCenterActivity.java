/*
 * Shows a work summary screen built from one network request. After the views are bound, the
 * request sends the user sign from the launching intent, and the success callback writes six
 * counts into text views. Five of those counts get a unit suffix drawn at a fixed size in grey by
 * a span helper, while the follow total is set as plain text. Error codes and transport failures
 * close the progress indicator and show the message as a toast. The status bar is set to light
 * mode on every resume.
 */
package io.nurse.account.xapp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.nine.CameraData;
import com.raldenex.widget.nine.NineUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ExhibitionCenterBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

/**
 * @Description 展业中心
 */
@Route(path = "/exhibition/ExhibitionCenterActivity")
public class ExhibitionCenterActivity extends XCompatActivity {
    private static final String TAG = "ExhibitionCenterActivity";
    public SimpleRcAdapter<CameraData> adapter;
    public RecyclerView ryDocumentUpload;
    public NineUtils postNineUtils;
    private LayoutTitle mLayoutTitle;
    private TextView tvAttentionCount;
    public TextView tvShareCount;
    public TextView tvInsuredCount;
    public TextView tvSurrenderCount;
    private TextView tvAttentionTotal;

    public long mUserServicePackOrderId;

    /**
     * Optional value read from the intent extras in bindViews; it stays null when no extras are
     * passed.
     */
    private String userSign;
    private TextView tvServicePackNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_zhanye_center;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.zhanye_center));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tvAttentionCount = (TextView) findViewById(R.id.tv_attention_count);
        tvShareCount = (TextView) findViewById(R.id.tv_poster_share);
        tvInsuredCount = (TextView) findViewById(R.id.tv_insured_count);
        tvSurrenderCount = (TextView) findViewById(R.id.tv_surrender_count);
        tvAttentionTotal = (TextView) findViewById(R.id.tv_attention_total);
        tvServicePackNum = (TextView) findViewById(R.id.tv_service_pack_num);
        // Extras are absent when the screen is opened without arguments, so the null check keeps
        // getString from being called on a null bundle.
        if (getIntent().getExtras() != null) {
            userSign = getIntent().getExtras().getString("userSign");
        }
        // Sends an analytics event each time the views are bound, which happens once per screen
        // creation.
        MobclickAgent.onEvent(this, "workbench_acquisitionCenter");
    }

    @Override
    public void handleData() {
        // 获取展业中心
        getExhibitionCenter();
    }

    // 获取展业中心
    private void getExhibitionCenter() {
        // A null or empty sign is sent as an empty string, so the request is always made and never
        // carries a null parameter.
        XHttp.postNormal(ServiceAPI.class).getExhibitionCenter(TextUtils.isEmpty(userSign) ? "" : userSign)
                .enqueue(new XCallback<ExhibitionCenterBean>() {
                    @Override
                    public void onSuccess(ExhibitionCenterBean data) {
                        Log.d(TAG, "onSuccess: getExhibitionCenter" + data);
                        ProgressDialogUtils.closeHUD();
                        // A null body skips the update, so the views keep whatever text the layout
                        // gave them.
                        if (data != null) {
                            getDisplayData(data);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, ExhibitionCenterBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    private void getDisplayData(ExhibitionCenterBean data) {
        // Example: a today follow count of 5 becomes "5次", and num 1 styles only the final "次",
        // leaving "5" in the view's default style.
        setTextView(tvAttentionCount, data.miniappFollowTodayNum + "次", 40, Color.parseColor("#666666"), 1);
        setTextView(tvShareCount, data.continualShareDay + "天", 40, Color.parseColor("#666666"), 1);
        // The total is written without a unit, so it takes no span and shows the number alone.
        tvAttentionTotal.setText(data.miniappFollowTotalNum + "");
        // Example: 12 successful insureds becomes "12人投保", and num 3 styles the whole
        // three-character suffix "人投保".
        setTextView(tvInsuredCount, data.insureSuccNum + "人投保", 40, Color.parseColor("#666666"), 3);
        setTextView(tvSurrenderCount, data.insureFailNum + "人退保", 40, Color.parseColor("#666666"), 3);
        setTextView(tvServicePackNum, data.sellServicePackNum + "人", 40, Color.parseColor("#666666"), 1);
    }

    /**
     * Styles the last num characters of str with a text size and a colour, leaving the leading
     * number unstyled. num must not exceed str.length(), or the span start goes negative and
     * setSpan throws. Every caller here appends a suffix exactly num characters long, so the
     * condition holds.
     */
    private void setTextView(TextView tv, String str, int dimen, int color, int num) {
        Spannable spannable = new SpannableString(str);
        // AbsoluteSizeSpan with one int argument is in pixels, so 40 is a raw pixel size, not sp
        // or dp. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the suffix out of the
        // span.
        spannable.setSpan(new AbsoluteSizeSpan(dimen), str.length() - num, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), str.length() - num, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, so the light status bar is set again each
        // time the screen comes back to the front.
        StatusBarUtil.setLightMode(this);
    }

}
