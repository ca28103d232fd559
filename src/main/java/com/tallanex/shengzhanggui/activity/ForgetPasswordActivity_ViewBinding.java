/*
 * Looks up the reset screen's phone, ID card and code inputs and its verify button by id, and
 * assigns them to the activity's fields. It wires debounced click listeners: the verify button to
 * onLoginClicked, the back view to back, and the next button to next. The clicked views are held
 * in fields so unbind can remove their listeners and clear the activity's references.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131232076;

  private View view2131230855;

  private View view2131231394;

  /**
   * Uses the window decor view as the root, so the layout must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name when the id is missing from the layout or
    // belongs to another view type.
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.userIdCardEdit = Utils.findRequiredViewAsType(source, R.id.userIdCardEdit, "field 'userIdCardEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // A single lookup serves both the mVerifiedBtn field and its click listener.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view2131232076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'next'");
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.userIdCardEdit = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;

    view2131232076.setOnClickListener(null);
    view2131232076 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
  }
}
