/*
 * Password login screen: the user enters an account and password, ticks the agreement checkbox,
 * then taps login. The tap posts the credentials as multipart parts to the token endpoint. On
 * success the token is stored, the current user is fetched and stored, and the doctor record is
 * fetched, stored and posted on the EventBus. The doctor's id picks the next screen: profile setup
 * when the record is absent or the id is 0, the main screen when the id is positive. A progress
 * HUD opened before the token request stays up through all three requests and is closed at every
 * end point.
 */
package io.dcloud.nurse.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.user.TokenBean;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ActivityUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.dcloud.nurse.MainActivitys;
import io.dcloud.nurse.R;
import io.dcloud.nurse.network.api.AccountAPI;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends XCompatActivity implements View.OnClickListener {
    @BindView(R.id.edit_phone_num)
    public EditText edtPhone;
    @BindView(R.id.edit_pwd)
    public EditText edtPwd;
    @BindView(R.id.check)
    public ImageView uncheck;
    @BindView(R.id.login)
    public Button btnLogin;
    protected LayoutTitle mLayoutTitle;

    //隐私政策相关
    private TextView user_agreement;//用户协议
    @BindView(R.id.user_privacy)
    public TextView user_privacy;//隐私政策
    /**
     * Agreement checkbox state, toggled between 0 (not agreed) and 1 (agreed) by the checkbox
     * listener; login is refused while it is 0.
     */
    int privacyChecked = 0;
    //防止重复点击
    private boolean isClicked = false;
    @Override
    public void handleCreate() {
        super.handleCreate();
    }

    /**
     * Reads the intent but takes nothing from it; a null intent returns early and a non-null one
     * does nothing more.
     */
    @Override
    public void handleIntent() {
        super.handleIntent();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_pwd_login;
    }


    @Override
    public void bindViews() {
        ButterKnife.bind(this);
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("登录 | 泰享家医");
        user_agreement = findViewById(R.id.user_agreement);
        // Reassigns the checkbox that ButterKnife.bind already filled, using the same id, so both
        // lookups yield the same view.
        uncheck = findViewById(R.id.check);

        // Only the login button is routed to this activity's onClick; the checkbox and both
        // agreement links have their own listeners.
        btnLogin.setOnClickListener(this);

        //加载用户协议页面
        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PwdLoginActivity.this, AWebActivity.class);
                intent.putExtra("h5", XConfig.userPrivacyURL);
                startActivity(intent);
                MobclickAgent.onEvent(PwdLoginActivity.this, "personalCenter_serviceAgreement");
            }
        });

        //加载隐私政策页面
        user_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PwdLoginActivity.this, AWebActivity.class);
                intent.putExtra("h5", XConfig.privacyURL);
                startActivity(intent);
                MobclickAgent.onEvent(PwdLoginActivity.this, "personalCenter_privacyAgreement");
            }
        });

        // The login button is enabled only while the trimmed phone text is non-empty, so an entry
        // of "  " keeps it disabled; its state before the first edit comes from the layout.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("".equals(edtPhone.getText().toString().trim())) {
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void handleData() {
        // Each tap flips privacyChecked and swaps the icon, so two taps return to the unchecked
        // state.
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否点击了同意用户协议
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
    public void onClick(View v) {
        // The repeat-tap guard runs before the agreement check, so a tap during a pending request
        // shows no toast.
        if (isClicked) {
            return;
        }
        int i = v.getId();
        // The agreement check comes before the id check, so without agreement the toast appears
        // and the keyboard is hidden instead of logging in.
        if (privacyChecked == 0) {
            ToastUtils.show("请先阅读并同意用户协议");
            ActivityUtils.hideKeyboard(PwdLoginActivity.this);
            return;
        } else if (i == R.id.login) {
            signinByPwdAction();
        }
    }

    /**
     * 密码登录
     */
    private void signinByPwdAction() {
        // These emptiness checks run on the raw text and trimming happens afterwards, so
        // whitespace-only input passes here and is sent as an empty string.
        if (edtPhone.getText().toString().isEmpty()) {
            ToastUtils.show("请输入帐号");
            return;
        }
        if (edtPwd.getText().toString().isEmpty()) {
            ToastUtils.show("请输入密码");
            return;
        }
        final String phone = edtPhone.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (privacyChecked == 0) {
            ToastUtils.show("请阅读并同意用户协议");
            return;
        }
        // From here until a callback runs, further taps are dropped by the guard in onClick.
        isClicked = true;
        ProgressDialogUtils.showHUD(mContext, "登录中...");
        // Sets a shared static value on XConfig before the request is built, so it also holds for
        // any later request that reads it.
        XConfig.apiVersion = "api-uaa";
        // Username and password go as separate multipart parts; the grant type is fixed in the
        // endpoint's query string.
        XHttp.post(AccountAPI.class)
                .signin(RequestBody.create(MediaType.parse("multipart/form-data"), phone),
                        RequestBody.create(MediaType.parse("multipart/form-data"), pwd)
                ).enqueue(new XCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean token) {
                Log.d("nSuccess: user", "onSuccess: user");
                // A null token counts as a failed login: the guard and HUD are reset, but no
                // message is shown.
                if (token == null) {
                    isClicked = false;
                    ProgressDialogUtils.closeHUD();
                    return;
                }
                // The token is stored before the user info request starts, and the tap guard is
                // released while that second request is still running.
                UserManager.saveToken(token);
                isClicked = false;
                getUserInfo();
            }

            @Override
            public void onErrCode(String s, String msg, TokenBean data) {
                isClicked = false;
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String failureMsg) {
                isClicked = false;
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(failureMsg);
            }
        });
    }

    /**
     * Second and third steps of the login chain: fetch the current user, then the doctor record;
     * the HUD from signinByPwdAction is closed in every branch.
     */
    private void getUserInfo() {
        XHttp.postNormal(AccountAPI.class).getUserInfo(new HashMap<>()).enqueue(new XCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    ProgressDialogUtils.closeHUD();
                    return;
                }
                // The doctor request is nested here, so it starts only after the user has been
                // saved.
                UserManager.saveUser(user);
                XHttp.postNormal(AccountAPI.class).getDoctorInfo().enqueue(new XCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor doctor) {
                        ProgressDialogUtils.closeHUD();
                        if (doctor != null) {
                            UserManager.saveDoctor(doctor);
                            EventBus.getDefault().post(doctor);
                        }
                        // Example: a missing doctor or id 0 opens PersonInfoActivity, id 12 opens
                        // MainActivitys, and a negative id opens nothing. This activity is not
                        // finished in any case.
                        if (doctor == null || doctor.id == 0) {
                            startActivity(new Intent(PwdLoginActivity.this, PersonInfoActivity.class));
                        } else if (doctor.id > 0) {
                            startActivity(new Intent(PwdLoginActivity.this, MainActivitys.class));
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, Doctor data) {
                        // Error codes are handled like transport failures: the HUD is closed and
                        // the server message is shown.
                        onFailure(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
            }

            @Override
            public void onErrCode(String code, String msg, User data) {
                onFailure(msg);
            }

            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
            }
        });
    }
}
