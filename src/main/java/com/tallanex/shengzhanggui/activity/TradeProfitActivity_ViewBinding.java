/*
 * Connects TradeProfitActivity's fields to the views of its layout through ButterKnife, and later
 * disconnects them. The constructor looks up each view by id under source. Where the activity
 * needs a typed field, it casts the view. It also wires five click targets to the activity's
 * handlers and wires the back view to finishThis. Each clickable view is kept in a private field
 * so that unbind can later remove its listener. Bind once and unbind once: unbind clears target,
 * so a second call throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class TradeProfitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind uses it as the marker that the clearing has
   * not happened yet.
   */
  private TradeProfitActivity target;

  /**
   * Each view-typed field below holds one clickable view, so unbind can detach its listener after
   * the activity's fields are nulled.
   */
  private View view2131230831;

  private View view2131231081;

  private View view2131231073;

  private View view2131230947;

  private View view2131231770;

  private View view2131231830;

  private View view2131230855;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view; otherwise every required lookup fails.
   */
  public TradeProfitActivity_ViewBinding(TradeProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeProfitActivity_ViewBinding(final TradeProfitActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both the all_text field and the click listener. The
    // description string is the text that appears in the exception if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
    target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
    view2131230831 = view;
    // Debounced listener that forwards the clicked view to changeAll; epos_text and dpos_text
    // follow the same pattern with their own handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    // These three are bound as plain View, so they need no cast and get no listener.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    view = Utils.findRequiredView(source, R.id.choice_time_type, "field 'choice_time_type' and method 'choiceTimeType'");
    target.choice_time_type = Utils.castView(view, R.id.choice_time_type, "field 'choice_time_type'", TextView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // choiceTimeType takes no argument, so the clicked view p0 is dropped here; showTimePicker
        // and showTradeType below do the same.
        target.choiceTimeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_text, "field 'time_text' and method 'showTimePicker'");
    target.time_text = Utils.castView(view, R.id.time_text, "field 'time_text'", TextView.class);
    view2131231770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no click
    // listener.
    target.total_profit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'total_profit'", TextView.class);
    target.total_trade = Utils.findRequiredViewAsType(source, R.id.total_trade, "field 'total_trade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trade_type, "field 'trade_type' and method 'showTradeType'");
    target.trade_type = Utils.castView(view, R.id.trade_type, "field 'trade_type'", TextView.class);
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTradeType();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    // back has no field in the activity; it exists only as a click target, so this binding is its
    // only holder for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    TradeProfitActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-null fields and fail on
    // the detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from keeping views alive, and makes any later
    // access fail fast.
    target.all_text = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.all_view = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.choice_time_type = null;
    target.time_text = null;
    target.total_profit = null;
    target.total_trade = null;
    target.trade_type = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.activity_title = null;

    // The anonymous listeners capture target, so they are removed from each kept view before the
    // reference is dropped.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231770.setOnClickListener(null);
    view2131231770 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
