/*
 * Logs a user in with a phone number and SMS code, then loads the user and doctor profiles and
 * routes to either the main screen or a profile form. The captcha button validates the number,
 * starts a 59-second countdown and posts the number as JSON. Login requires the agreement checkbox
 * and a non-empty code, then calls the account presenter, saves the token and chains getUserInfo
 * into getDoctorInfo. isClicked guards this chain: it is set before the presenter call and cleared
 * on every failure and every final result. On creation the screen also fetches the agreement list,
 * caches it and renders it as tappable links, falling back to the cached list when the request
 * fails.
 */
package io.dcloud.nurse.account;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.AgreementBean;
import com.raldenex.user.Doctor;
import com.raldenex.user.TokenBean;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ActivityUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.dcloud.nurse.MainActivitys;
import io.dcloud.nurse.R;
import io.dcloud.nurse.network.api.AccountAPI;
import io.dcloud.nurse.presenter.IAccountPresenter;
import io.dcloud.nurse.presenter.PresenterManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/login")
public class LoginActivity extends XCompatActivity implements View.OnClickListener {
    public static String TAG = "LoginActivity";
    public static final String CAN_BACK = "canback";
    @BindView(R.id.edit_phone_num)
    public EditText mEditPhoneNum;
    @BindView(R.id.edit_captcha)
    public EditText mEditCaptcha;
    @BindView(R.id.get_captcha)
    public TextView mToGetCaptcha;
    @BindView(R.id.login)
    public Button mLogin;
    @BindView(R.id.user_agreement)
    public TextView user_agreement;
    @BindView(R.id.user_privacy)
    public TextView user_privacy;
    @BindView(R.id.check)
    public ImageView uncheck;

    /**
     * Agreement checkbox state: 0 is unchecked and 1 is checked, and a login tap is refused while
     * it is 0.
     */
    int privacyChecked = 0;
    protected LayoutTitle mLayoutTitle;
    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long mExitTime;
    private boolean mIsCountingDown = false;
    /**
     * The countdown lasts 59000 ms and ticks every 1000 ms, so the captcha button counts down from
     * about 59 seconds.
     */
    private final int ALL_COUNT_DOWN_TIME = 59000;
    private final int PER_COUNT_DOWN_TIME = 1000;
    private int mCanBack;
    private IAccountPresenter mAccountPresenter;
    private boolean smsGet = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. A press more than 2000 ms after the last hint shows the
        // hint again and records the time, and a press within 2000 ms finishes the activity.
        // Example: presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 only show the
        // hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //显示Toast
                ToastUtils.show("再按一次返回键退出应用");
                mExitTime = System.currentTimeMillis();

            } else {
                //退出应用
                finish();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void bindViews() {
        // Asynchronous request; its callbacks write to user_agreement, which ButterKnife.bind
        // fills on the next line.
        getPrivacy();
        ButterKnife.bind(this);
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("登录 | 泰享家医");
        // Looks up the same Button that ButterKnife has just bound into mLogin.
        mLogin = (Button) findViewById(R.id.login);
        mLogin.setText("登录");
        mToGetCaptcha.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mEditPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only while the trimmed phone text is non-empty, so a number
                // made only of spaces keeps it disabled.
                if ("".equals(mEditPhoneNum.getText().toString().trim())) {
                    mLogin.setEnabled(false);
                } else {
                    mLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Records a page-view analytics event each time the views are bound.
        MobclickAgent.onEvent(this, "Login_page");
    }

    @Override
    public void handleData() {
        super.handleData();
        // mAccountPresenter is assigned only here, and the login click handler dereferences it.
        mAccountPresenter = PresenterManager.getInstance().getAccountPresenter();
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the checked and unchecked images and keeps privacyChecked in step
                // with the image shown.
                if (privacyChecked == 0) {
                    uncheck.setImageDrawable(getResources().getDrawable(R.mipmap.check));
                    privacyChecked = 1;
                } else {
                    uncheck.setImageDrawable(getResources().getDrawable(R.mipmap.uncheck));
                    privacyChecked = 0;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its onTick and onFinish no longer touch this activity's views
        // after it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_captcha:

                // The captcha request goes out only for a valid number, and only when no countdown
                // is flagged as running.
                if (phoneNumIsOk()) {
                    if (mIsCountingDown)
                        return;
                    ProgressDialogUtils.showHUD(this, "正在获取验证码");
                    sendSignSmsAction();
                }
                break;
            case R.id.login:
                // isClicked is set when the request goes out and reset when the login chain ends.
                if (isClicked) {
                    return;
                }
                // The checkbox is tested before the code. If it is unchecked, the tap hides the
                // keyboard, logs an analytics event and stops.
                if (privacyChecked == 0) {
                    ToastUtils.show("请先阅读并同意用户协议");
                    ActivityUtils.hideKeyboard(this);
                    MobclickAgent.onEvent(this, "Register_uncheck");
                    return;
                }

                // isClicked is set only after the code passes, so an empty code shows its toast
                // without locking the button.
                if (captchaIsOk()) {
                    isClicked = true;
                    // The presenter takes the code first and the phone number second.
                    mAccountPresenter.loginBySms(mEditCaptcha.getText().toString(), mEditPhoneNum.getText().toString(), new IBaseCallback<TokenBean>() {
                        @Override
                        public void onLoading() {
                            ProgressDialogUtils.showHUD(mContext, "登录中...");
                        }

                        @Override
                        public void onError(String errorMsg) {
                            isClicked = false;
                            ToastUtils.show(errorMsg);
                            ProgressDialogUtils.closeHUD();
                            MobclickAgent.onEvent(LoginActivity.this, "Login_fail");
                        }

                        @Override
                        public void onSuccess(TokenBean tokenBean) {
                            ProgressDialogUtils.closeHUD();
                            // A null token ends the chain here. The HUD is already closed and only
                            // the guard is cleared, with no message shown.
                            if (tokenBean == null) {
                                isClicked = false;
                                return;
                            }
                            // The token is stored before getUserInfo starts the next step of the
                            // chain.
                            UserManager.saveToken(tokenBean);
                            getUserInfo();
                            MobclickAgent.onEvent(LoginActivity.this, "Login_success");
                        }
                    });
                }
                // Logged on every tap that gets past the guard and the checkbox, whether or not
                // the code was valid.
                MobclickAgent.onEvent(this, "Login_submit");
                break;
        }
    }

    private void signInByPhone() {
        if (phoneNumIsOk() && captchaIsOk()) {
            String userName = mEditPhoneNum.getText().toString();
            String pwd = mEditCaptcha.getText().toString();
            ProgressDialogUtils.showHUD(mContext, "登录中...");
        }
    }

    /**
     * Accepts text of at least 11 characters that starts with "1"; longer text and non-digit
     * characters are not rejected here. Example: "12345678901" passes, "1234567890" fails on
     * length, and "22345678901" fails on the first digit.
     */
    private boolean phoneNumIsOk() {
        if (mEditPhoneNum.getText() == null || TextUtils.isEmpty(mEditPhoneNum.getText().toString())) {
            ToastUtils.showToast(this, getResources().getString(R.string.phone_num_can_not_empty));
            return false;
        }
        String phoneNum = mEditPhoneNum.getText().toString();
        if (phoneNum.length() < 11 || !phoneNum.startsWith("1")) {
            ToastUtils.showToast(this, getResources().getString(R.string.error_phone_num));
            return false;
        }

        return true;
    }

    /**
     * Only checks that the code is non-empty, with no length or format check.
     */
    private boolean captchaIsOk() {
        if (mEditCaptcha.getText() == null || TextUtils.isEmpty(mEditCaptcha.getText().toString())) {
            ToastUtils.showToast(this, getResources().getString(R.string.captcha_can_not_empty));
            return false;
        }
        return true;
    }

    private void sendSignSmsAction() {
        if (!phoneNumIsOk()) return;
        String phone = mEditPhoneNum.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // The request body is a JSON object with a single "mobile" key, serialized through
        // GsonUtils.
        params.put("mobile", phone);
        Log.i(TAG, "sendSignSmsAction: " + GsonUtils.toString(params));
        // The countdown starts before the request, so the button stays locked while the request is
        // pending. Both error paths cancel the timer and call onFinish directly to restore the
        // button at once.
        mTimer.start();
        ProgressDialogUtils.showHUD(mContext, "获取登录验证码...");
        XHttp.postNoToken(AccountAPI.class)
                .sendCode(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<XResponse>() {

                    @Override
                    public void onSuccess(XResponse bean) {
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse credit) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                    }
                });
    }

    /**
     * Shared guard for the login chain. onClick reads it, and every ending callback of loginBySms,
     * getUserInfo and getDoctorInfo clears it; getPrivacy's error paths also clear it.
     */
    private boolean isClicked = false;

    private void getUserInfo() {
        // Empty parameter map, so the request carries no fields of its own.
        HashMap<String, Object> params = new HashMap<>();
        XHttp.postNormal(AccountAPI.class)
                .getUserInfo(params)
                .enqueue(new XCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        Log.d("nSuccess: user", "onSuccess: user" + user);
                        // A null user stops the chain and clears only the guard, with no message.
                        // A non-null user is saved before the doctor lookup.
                        if (user == null) {
                            isClicked = false;
                            return;
                        }
                        if (user != null) {

                            UserManager.saveUser(user);
                            getDoctorInfo();

                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, User credit) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }

    private void getDoctorInfo() {

        XHttp.postNormal(AccountAPI.class)
                .getDoctorInfo()
                .enqueue(new XCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor doctor) {
                        Log.d("nSuccess: user", "getDoctorInfo: user" + doctor);
                        // Cleared first because every branch below ends the chain.
                        isClicked = false;

                        // A null doctor opens PersonInfoActivity to fill in the profile. This
                        // activity is not finished, so back returns to the login screen.
                        if (doctor == null) {
                            //登陆成功后没有医生信息需要完善
                            ProgressDialogUtils.closeHUD();
                            Intent intent = new Intent(LoginActivity.this, PersonInfoActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (doctor != null) {
                            // Saves the doctor and posts it on the default EventBus so any
                            // registered subscriber receives the new profile.
                            UserManager.saveDoctor(doctor);
                            EventBus.getDefault().post(doctor);
                        }
                        ProgressDialogUtils.closeHUD();
                        // For a non-null doctor, id 0 also opens PersonInfoActivity. A positive id
                        // opens MainActivitys with doctorType as the "role" extra, and a negative
                        // id starts neither screen.
                        if (doctor == null || doctor.id == 0) {
                            Intent intent = new Intent(LoginActivity.this, PersonInfoActivity.class);
                            startActivity(intent);
                        } else {
                            if (doctor.id > 0) {
                                Intent intent = new Intent(LoginActivity.this, MainActivitys.class);
                                intent.putExtra("role", doctor.doctorType);
                                LoginActivity.this.startActivity(intent);
                            }
                        }


                    }

                    @Override
                    public void onErrCode(String code, String msg, Doctor credit) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }

    // 获取协议url
    private void getPrivacy() {
        HashMap<String, Object> params = new HashMap<>();
        XHttp.postNoToken(AccountAPI.class)
                .agreement("4")
                .enqueue(new XCallback<List<AgreementBean>>() {
                    @Override
                    public void onSuccess(List<AgreementBean> list) {
                        if (list != null) {
                            // The list is cached so the error paths below can still render links
                            // from the last saved copy.
                            UserManager.saveAgreementBean(list);
                            SpannableString spannableString = formatMessage(LoginActivity.this, list, "", 0, 0, 0);
                            user_agreement.setText(spannableString);
                            user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, List<AgreementBean> credit) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // Falls back to the cached list. If that is null or empty, formatMessage
                        // returns null and the TextView shows no text.
                        SpannableString spannableString = formatMessage(LoginActivity.this, UserManager.getAgreementBean(), "", 0, 0, 0);
                        user_agreement.setText(spannableString);
                        user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void onFailure(String error) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                        SpannableString spannableString = formatMessage(LoginActivity.this, UserManager.getAgreementBean(), "", 0, 0, 0);
                        user_agreement.setText(spannableString);
                        user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                });

    }

    // 格式化内容
    public SpannableString formatMessage(final Context context, final List<AgreementBean> agreementBeans, final String t, int color_1, final int color_2, int imageres) {
        // Builds a consent sentence with each agreement name in 《》 brackets, joining the names
        // with 和. Each bracketed name then gets a ClickableSpan that opens that agreement's URL in
        // AWebActivity under the "h5" extra. Example: names A and B give prefix + "《A》和《B》" +
        // suffix, with spans over "《A》" and over "《B》". The method returns null for a null or
        // empty list.
        SpannableString spannableString = null;
        if (agreementBeans != null && agreementBeans.size() > 0) {
            String text = "我已阅读并同意";
            for (int i = 0; i < agreementBeans.size(); ++i) {
                text += "《" + agreementBeans.get(i).name + "》" + (i == agreementBeans.size() - 1 ? "" : "和");
            }
            text += "未注册将自动完成账号注册";
            spannableString = new SpannableString(text);
            for (int i = 0; i < agreementBeans.size(); i++) {
                // The index is copied into a final local so each span opens its own agreement.
                final int position = i;
                String s = "《" + agreementBeans.get(i).name + "》";
                // indexOf finds the first occurrence, so when two agreements share a name, both
                // spans cover the first bracketed copy.
                int index_1 = text.indexOf(s);
                int index_2 = index_1 + s.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginActivity.this, AWebActivity.class);
                        intent.putExtra("h5", agreementBeans.get(position).url);
                        LoginActivity.this.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the default underline and link color are not
                        // applied; the link is drawn in blue_20 with any shadow cleared.
                        ds.setColor(context.getResources().getColor(R.color.blue_20));
                        ds.clearShadowLayer();
                    }
                }, index_1, index_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * One timer instance serves every request: start restarts it, and cancel plus a direct
     * onFinish call resets the button early.
     */
    private CountDownTimer mTimer = new CountDownTimer(ALL_COUNT_DOWN_TIME, PER_COUNT_DOWN_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            mToGetCaptcha.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            mToGetCaptcha.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Clears the countdown flags, re-enables the button and restores its default label.
            smsGet = true;
            mIsCountingDown = false;
            mToGetCaptcha.setClickable(true);
            mToGetCaptcha.setText(getResources().getString(R.string.get_verifycode));
        }
    };
}
