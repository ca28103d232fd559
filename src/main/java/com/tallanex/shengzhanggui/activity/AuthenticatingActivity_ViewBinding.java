/*
 * Wires an AuthenticatingActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods; unbind reverses all of it. Every lookup is required, so the
 * constructor must run after the activity's content view is set, or a missing id fails at once.
 * After unbind the activity's view fields are null and the four clickable views no longer call
 * back into it.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class AuthenticatingActivity_ViewBinding implements Unbinder {
  private AuthenticatingActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. takePhotoOne has no
   * field on the activity, so this is the only reference the binding holds to it.
   */
  private View rlBankCityView;
  private View btCompleteView;
  private View rlBankSelectView;
  private View takePhotoOneView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
   * are found.
   */
  public AuthenticatingActivity_ViewBinding(AuthenticatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticatingActivity_ViewBinding(final AuthenticatingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    // This is a two-step lookup. findRequiredView fetches the plain View for the listener, then
    // castView checks that it is a RelativeLayout and fails with the quoted description if not.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    rlBankCityView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run goBankCity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.tv_area_city = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'tv_area_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    rlBankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_scancardpositive = Utils.findRequiredViewAsType(source, R.id.tv_scancardpositive, "field 'tv_scancardpositive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.takePhotoOne, "method 'takePhotoone'");
    takePhotoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoone();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticatingActivity target = this.target;
    // target is cleared before anything else, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.tv_area_city = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardnum = null;
    target.tv_bank = null;
    target.tv_scancardpositive = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    rlBankCityView.setOnClickListener(null);
    rlBankCityView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    rlBankSelectView.setOnClickListener(null);
    rlBankSelectView = null;
    takePhotoOneView.setOnClickListener(null);
    takePhotoOneView = null;
  }
}
