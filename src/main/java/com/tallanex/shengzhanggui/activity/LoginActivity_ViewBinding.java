/*
 * Connects LoginActivity to its layout. The constructor fills the two EditText fields and the
 * auto-login CheckBox by id. It then attaches debouncing click listeners that call onLoginClicked,
 * onRegisterClicked and onForgetPwd. ButterKnife.bind in LoginActivity.onCreate creates this
 * object after setContentView. This object keeps the three clickable views only so that unbind can
 * detach their listeners; unbind clears everything once and throws if it is called again.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View registerBtnView;

  private View forgetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match, so the layout
    // must contain all three ids.
    target.mAgentNumEdit = Utils.findRequiredViewAsType(source, R.id.agenetNumEdit, "field 'mAgentNumEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'mPasswordEdit'", EditText.class);
    target.mAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'mAutoLogin'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onLoginClicked'");
    loginBtnView = view;
    // Debouncing ignores a second tap while the first is still pending, so one quick double tap on
    // login sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onLoginClicked and onRegisterClicked receive the tapped view; onForgetPwd takes no
        // argument.
        target.onLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "method 'onRegisterClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "method 'onForgetPwd'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before the cleanup makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentNumEdit = null;
    target.mPasswordEdit = null;
    target.mAutoLogin = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the views.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
