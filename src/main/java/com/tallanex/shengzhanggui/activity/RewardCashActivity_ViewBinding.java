/*
 * Wires RewardCashActivity to its layout. The constructor stores the top bar in mTopBar and
 * attaches debouncing click listeners that call caseBank for the bank row and btnCash for the cash
 * button, keeping both views for unbind. unbind may run only once; it clears mTopBar and removes
 * both listeners.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RewardCashActivity_ViewBinding implements Unbinder {
  private RewardCashActivity target;

  private View view2131231296;

  private View view2131230893;

  @UiThread
  public RewardCashActivity_ViewBinding(RewardCashActivity target) {
    // Searches from the window's decor view, so setContentView has to run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardCashActivity_ViewBinding(final RewardCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the topbar id is missing or is not a TopBarView.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_bank, "method 'caseBank'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'btnCash'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardCashActivity target = this.target;
    // A second call throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
