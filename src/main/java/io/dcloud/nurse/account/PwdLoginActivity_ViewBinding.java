/*
 * ButterKnife binding for PwdLoginActivity: it assigns five annotated view fields from a source
 * view and clears them on unbind; user_agreement is not bound here and is looked up in bindViews.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * Without an explicit source, the views are looked up in the activity's window decor view.
   */
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type, and the quoted field name is used
    // in the error message if it does not.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edtPwd'", EditText.class);
    target.uncheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'uncheck'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'btnLogin'", Button.class);
    target.user_privacy = Utils.findRequiredViewAsType(source, R.id.user_privacy, "field 'user_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.uncheck = null;
    target.btnLogin = null;
    target.user_privacy = null;
  }
}
