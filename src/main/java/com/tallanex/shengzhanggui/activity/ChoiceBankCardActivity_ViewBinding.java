/*
 * Binds ChoiceBankCardActivity's top bar and attaches debounced click listeners to four views: the
 * which-bank row, the bank-city row, the verified button and the scan-card row. Each listener
 * calls the activity method with the matching name. Each clickable view is stored in its own field
 * so unbind can detach it. Every lookup is required, so the layout must contain all five ids, and
 * running unbind twice throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class ChoiceBankCardActivity_ViewBinding implements Unbinder {
  private ChoiceBankCardActivity target;

  private View view2131231578;

  private View view2131231550;

  private View view2131232076;

  private View view2131231572;

  public ChoiceBankCardActivity_ViewBinding(ChoiceBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceBankCardActivity_ViewBinding(final ChoiceBankCardActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view. The field assignment right after each
    // lookup is what keeps the reference for unbind.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.rl_which_bank, "method 'whichBank'");
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whichBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "method 'bankCity'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "method 'verifiedBtn'");
    view2131232076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifiedBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saomiao_card, "method 'saomiaoCard'");
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saomiaoCard();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail fast, before it touches view fields that
    // are already null.
    ChoiceBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131232076.setOnClickListener(null);
    view2131232076 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
  }
}
