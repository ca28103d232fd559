/*
 * Binds ChoiceBankActivity's top bar field and routes taps on the change-bank row to changeBank
 * through ButterKnife's debouncing listener. The row view is kept in a field so unbind can remove
 * its listener. unbind also clears the top bar field and throws IllegalStateException if called a
 * second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class ChoiceBankActivity_ViewBinding implements Unbinder {
  private ChoiceBankActivity target;

  /**
   * Held only so unbind can detach the click listener from the change-bank row.
   */
  private View view2131231298;

  public ChoiceBankActivity_ViewBinding(ChoiceBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceBankActivity_ViewBinding(final ChoiceBankActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_bank, "method 'changeBank'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBank();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    view2131231298.setOnClickListener(null);
    view2131231298 = null;
  }
}
