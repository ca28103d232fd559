/*
 * Connects RegisterActivity's fields and click handlers to views in its layout. The constructor
 * finds each view by id under a root view, assigns the typed field and, for clickable views,
 * attaches a debouncing listener that calls the matching activity method. Those views are also
 * kept here so unbind can detach their listeners. unbind may run only once after construction; it
 * clears the activity's fields and removes every listener.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131232076;

  private View view2131231855;

  private View view2131231862;

  private View view2131231531;

  private View view2131231535;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    target.mPasswordOneEdit = Utils.findRequiredViewAsType(source, R.id.passwordOneEdit, "field 'mPasswordOneEdit'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then remembered in its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view2131232076 = view;
    // Each accepted tap on the code button calls onLoginClicked with the tapped view; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.mPasswordTwoEdit = Utils.findRequiredViewAsType(source, R.id.passwordTwoEdit, "field 'mPasswordTwoEdit'", EditText.class);
    // The agreement text runs pinClick, which toggles mCheckBox.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mtv_agree' and method 'pinClick'");
    target.mtv_agree = Utils.castView(view, R.id.tv_agree, "field 'mtv_agree'", TextView.class);
    view2131231855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arguement, "field 'mtv_arguement' and method 'arguement'");
    target.mtv_arguement = Utils.castView(view, R.id.tv_arguement, "field 'mtv_arguement'", TextView.class);
    view2131231862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arguement();
      }
    });
    // mCheckBox gets no listener here, so taps on the box itself just use its own toggle.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'regisButton' and method 'onRegisterClicked'");
    target.regisButton = Utils.castView(view, R.id.registerBtn, "field 'regisButton'", TextView.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
    // The return image has no matching field in the activity; only its listener is attached and
    // kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.return_image, "method 'finishThis'");
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.mVerifiedEdit = null;
    target.mPasswordOneEdit = null;
    target.mVerifiedBtn = null;
    target.mPasswordTwoEdit = null;
    target.mtv_agree = null;
    target.mtv_arguement = null;
    target.mCheckBox = null;
    target.regisButton = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131232076.setOnClickListener(null);
    view2131232076 = null;
    view2131231855.setOnClickListener(null);
    view2131231855 = null;
    view2131231862.setOnClickListener(null);
    view2131231862 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
  }
}
