/*
 * Wires MachineApplyFragment's views to its fields and connects the three tab views to EPOSClick,
 * POSClick and ProfitClick. Lookups run in the constructor, so a missing id or a wrong view class
 * fails as soon as the fragment binds its layout. unbind clears the fields, detaches the three
 * listeners, and throws if it runs twice.
 */
package com.tallanex.shengzhanggui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MachineApplyFragment_ViewBinding implements Unbinder {
  private MachineApplyFragment target;

  /**
   * Held only so unbind can remove the EPOS_text listener; the next two fields do the same for
   * POS_text and profit_text.
   */
  private View view2131230741;

  private View view2131230754;

  private View view2131231480;

  public MachineApplyFragment_ViewBinding(final MachineApplyFragment target, View source) {
    this.target = target;

    View view;
    target.grid_pos = Utils.findRequiredViewAsType(source, R.id.grid_pos, "field 'grid_pos'", ListView.class);
    // A single lookup serves both the field and the click method: the view is found once, cast to
    // TextView for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.EPOS_text, "field 'EPOS_text' and method 'EPOSClick'");
    target.EPOS_text = Utils.castView(view, R.id.EPOS_text, "field 'EPOS_text'", TextView.class);
    view2131230741 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EPOSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.POS_text, "field 'POS_text' and method 'POSClick'");
    target.POS_text = Utils.castView(view, R.id.POS_text, "field 'POS_text'", TextView.class);
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.POSClick();
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.top_back_btn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'top_back_btn'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_text, "field 'profit_text' and method 'ProfitClick'");
    target.profit_text = Utils.castView(view, R.id.profit_text, "field 'profit_text'", TextView.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MachineApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.grid_pos = null;
    target.EPOS_text = null;
    target.POS_text = null;
    target.rl_empty = null;
    target.top_back_btn = null;
    target.notice = null;
    target.profit_text = null;

    // Removing the listeners drops the fragment reference held by the anonymous listeners.
    view2131230741.setOnClickListener(null);
    view2131230741 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
  }
}
