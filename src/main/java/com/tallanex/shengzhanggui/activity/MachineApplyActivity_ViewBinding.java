/*
 * Connects MachineApplyActivity's layout to its fields and click handlers. The constructor looks
 * up each required view, stores it on the target and installs listeners that call changeEPos,
 * changeDPos or finishThis; unbind undoes all of this. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MachineApplyActivity_ViewBinding implements Unbinder {
  private MachineApplyActivity target;

  private View eposTextClick;
  private View dposTextClick;
  private View backClick;

  public MachineApplyActivity_ViewBinding(MachineApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineApplyActivity_ViewBinding(final MachineApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the layout or the view has another
    // type, and the error quotes the description given here.
    target.grid_pos = Utils.findRequiredViewAsType(source, R.id.grid_pos, "field 'grid_pos'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    eposTextClick = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap on a tab sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    dposTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    // The back view is kept only in this class, not on the target, so unbind can still clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    MachineApplyActivity target = this.target;
    // A second unbind throws. The click views are stored in fields so their listeners can be
    // removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_pos = null;
    target.rl_empty = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.epos_view = null;
    target.dpos_view = null;

    eposTextClick.setOnClickListener(null);
    eposTextClick = null;
    dposTextClick.setOnClickListener(null);
    dposTextClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
