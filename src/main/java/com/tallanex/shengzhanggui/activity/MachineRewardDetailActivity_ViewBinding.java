/*
 * Wires the views of a MachineRewardDetailActivity's layout into its fields, sends clicks on ten
 * of them to the activity's methods, and undoes all of it in unbind. The constructor looks up each
 * view by id and casts it where the field has a concrete type. It also keeps a private reference
 * to every view that got a listener. unbind clears the activity's fields and detaches those
 * listeners through the same references, and it can succeed only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class MachineRewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private MachineRewardDetailActivity target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind can remove
   * it. This matters for the coupon, notice, back and choice views, which have no field on the
   * activity.
   */
  private View view7f0800da;

  private View view7f0800e0;

  private View view7f0800df;

  private View view7f080151;

  private View view7f0800f6;

  private View view7f0800c2;

  private View view7f0800f8;

  private View view7f0800f7;

  private View view7f0801e0;

  private View view7f080084;

  public MachineRewardDetailActivity_ViewBinding(MachineRewardDetailActivity target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MachineRewardDetailActivity_ViewBinding(final MachineRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // removed or renamed view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
    target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
    view7f0800da = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run the activity method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three status tabs further down, the three type tabs pass the clicked view on
        // to the activity.
        target.changeAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    // These views are only stored as plain View fields with no listener, so unbind only has to
    // null the field.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    // findRequiredViewAsType does the lookup and the cast together; a view of another type under
    // this id throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.not_bind, "field 'not_bind' and method 'changeNotBind'");
    target.not_bind = Utils.castView(view, R.id.not_bind, "field 'not_bind'", TextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNotBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_active, "field 'not_active' and method 'changeNotActive'");
    target.not_active = Utils.castView(view, R.id.not_active, "field 'not_active'", TextView.class);
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNotActive();
      }
    });
    view = Utils.findRequiredView(source, R.id.had_active, "field 'had_active' and method 'changeHadActive'");
    target.had_active = Utils.castView(view, R.id.had_active, "field 'had_active'", TextView.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHadActive();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.person_total_machine = Utils.findRequiredViewAsType(source, R.id.person_total_machine, "field 'person_total_machine'", TextView.class);
    target.manager_total_machine = Utils.findRequiredViewAsType(source, R.id.manager_total_machine, "field 'manager_total_machine'", TextView.class);
    // The activity has no field for these views, so the private reference is the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.coupon, "method 'toCoupon'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'toAllocation'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThisActivity'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'showChoice'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the method clear the activity's
    // fields, while any later call hits the exception.
    MachineRewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_text = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.all_view = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.not_bind = null;
    target.not_active = null;
    target.had_active = null;
    target.smartRefreshLayout = null;
    target.person_total_machine = null;
    target.manager_total_machine = null;

    // Each listener is an inner class holding the activity, so detaching it removes the link from
    // the view back to the activity.
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
