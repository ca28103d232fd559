/*
 * Wires MachineDetailActivity's top bar, picture and two text buttons into its fields. Taps on
 * tv_myorder go to goMyorder and taps on tv_requestnow go to goRequest, and unbind clears the
 * fields and both listeners. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class MachineDetailActivity_ViewBinding implements Unbinder {
  private MachineDetailActivity target;

  private View tvMyorderClick;
  private View tvRequestnowClick;

  public MachineDetailActivity_ViewBinding(MachineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineDetailActivity_ViewBinding(final MachineDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view is not the
    // expected type, and the message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.iv_machine_detail = Utils.findRequiredViewAsType(source, R.id.iv_machine_detail, "field 'iv_machine_detail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_myorder, "field 'tv_myorder' and method 'goMyorder'");
    target.tv_myorder = Utils.castView(view, R.id.tv_myorder, "field 'tv_myorder'", FontTextView.class);
    tvMyorderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_requestnow, "field 'tv_requestnow' and method 'goRequest'");
    target.tv_requestnow = Utils.castView(view, R.id.tv_requestnow, "field 'tv_requestnow'", FontTextView.class);
    tvRequestnowClick = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, so a
    // quick double tap sends one application request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRequest();
      }
    });
  }

  @Override
  public void unbind() {
    MachineDetailActivity target = this.target;
    // Calling unbind twice throws. The click views were kept in fields so their listeners can be
    // removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.iv_machine_detail = null;
    target.tv_myorder = null;
    target.tv_requestnow = null;

    tvMyorderClick.setOnClickListener(null);
    tvMyorderClick = null;
    tvRequestnowClick.setOnClickListener(null);
    tvRequestnowClick = null;
  }
}
