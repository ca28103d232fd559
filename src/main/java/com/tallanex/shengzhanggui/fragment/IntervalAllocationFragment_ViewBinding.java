/*
 * Binds IntervalAllocationFragment's views, found under the given root, to its fields and routes
 * taps on choice_layout and scan_start to choiceLayout and toScan. The constructor does every
 * lookup at once, so a missing required id fails when binding happens. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.tallanex.shengzhanggui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class IntervalAllocationFragment_ViewBinding implements Unbinder {
  private IntervalAllocationFragment target;

  /**
   * Kept only so unbind can detach the choice_layout click listener.
   */
  private View view2131230943;

  /**
   * Kept only so unbind can detach the scan_start click listener.
   */
  private View view2131231597;

  public IntervalAllocationFragment_ViewBinding(final IntervalAllocationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the named class; the
    // quoted text names the field in that error.
    target.provider_name = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'provider_name'", TextView.class);
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", TextView.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceLayout'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_start, "method 'toScan'");
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScan();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalAllocationFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provider_name = null;
    target.start_sn = null;
    target.edit_number = null;
    target.submit_button = null;
    target.total_number = null;

    // Removing the listeners drops the fragment reference the anonymous listeners captured.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
  }
}
