/*
 * Binds the login screen's views into LoginActivity's public fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field name when a view is missing or
 * of another type. unbind nulls the same seven fields and throws IllegalStateException if called
 * again.
 */
package io.dcloud.nurse.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.nurse.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'mEditPhoneNum'", EditText.class);
        target.mEditCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'mEditCaptcha'", EditText.class);
        target.mToGetCaptcha = Utils.findRequiredViewAsType(source, R.id.get_captcha, "field 'mToGetCaptcha'", TextView.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", Button.class);
        target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        target.user_privacy = Utils.findRequiredViewAsType(source, R.id.user_privacy, "field 'user_privacy'", TextView.class);
        target.uncheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'uncheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind call reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditPhoneNum = null;
        target.mEditCaptcha = null;
        target.mToGetCaptcha = null;
        target.mLogin = null;
        target.user_agreement = null;
        target.user_privacy = null;
        target.uncheck = null;
    }
}
