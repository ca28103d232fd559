/*
 * Connects MyPerformanceActivity's six figure TextViews and its back, team and merchant click
 * targets to views found in a source view. The fields are filled by typed lookups, and each click
 * target gets a debouncing listener that calls the matching activity method. unbind nulls the
 * fields and detaches the three listeners, and it throws if called again.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MyPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to detect a repeated call.
   */
  private MyPerformanceActivity target;

  /**
   * The three View fields exist only so unbind can remove the listeners set below.
   */
  private View view7f0900e6;

  private View view7f0900fe;

  private View view7f0900fd;

  public MyPerformanceActivity_ViewBinding(MyPerformanceActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPerformanceActivity_ViewBinding(final MyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not a TextView.
    target.tv_team_trade_num = Utils.findRequiredViewAsType(source, R.id.tv_team_trade_num, "field 'tv_team_trade_num'", TextView.class);
    target.tv_partner_new = Utils.findRequiredViewAsType(source, R.id.tv_partner_new, "field 'tv_partner_new'", TextView.class);
    target.tv_merchant_active = Utils.findRequiredViewAsType(source, R.id.tv_merchant_active, "field 'tv_merchant_active'", TextView.class);
    target.tv_merchant_trade_num = Utils.findRequiredViewAsType(source, R.id.tv_merchant_trade_num, "field 'tv_merchant_trade_num'", TextView.class);
    target.tv_merchant_today = Utils.findRequiredViewAsType(source, R.id.tv_merchant_today, "field 'tv_merchant_today'", TextView.class);
    target.tv_merchant_month = Utils.findRequiredViewAsType(source, R.id.tv_merchant_month, "field 'tv_merchant_month'", TextView.class);
    // These click targets are not stored on the activity; only this class keeps them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team, "method 'go_team'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_team();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant, "method 'go_merchant'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_merchant();
      }
    });
  }

  @Override
  public void unbind() {
    MyPerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call throw.
    this.target = null;

    target.tv_team_trade_num = null;
    target.tv_partner_new = null;
    target.tv_merchant_active = null;
    target.tv_merchant_trade_num = null;
    target.tv_merchant_today = null;
    target.tv_merchant_month = null;

    // Removing each listener drops its reference to the activity from the view.
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
