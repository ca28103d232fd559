/*
 * Binds the two view fields of a DividendRecordActivity and wires the R.id.back view to call
 * finishThis on click. The clicked view is kept in a field so unbind can detach its listener after
 * nulling the target's fields. A second unbind throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class DividendRecordActivity_ViewBinding implements Unbinder {
  private DividendRecordActivity target;

  /**
   * Holds the back view only so unbind can remove its click listener.
   */
  private View view2131230855;

  @UiThread
  public DividendRecordActivity_ViewBinding(DividendRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DividendRecordActivity_ViewBinding(final DividendRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // Fails if R.id.back is absent; the quoted text names the method in the error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap calls finishThis
    // once.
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
    DividendRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_empty = null;

    // Removing the listener drops its reference to the activity held through the final target.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
