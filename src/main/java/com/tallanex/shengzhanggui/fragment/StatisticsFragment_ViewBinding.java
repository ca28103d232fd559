/*
 * Connects StatisticsFragment to its layout. The constructor finds each required view inside the
 * given root and stores it in the fragment's fields, and it attaches debounced click listeners
 * that call toTrainingPlan, toActiveProfit and toGetProfit. unbind undoes this by nulling the
 * fields and removing the listeners. The root must contain every id used, and unbind may be called
 * only once.
 */
package com.tallanex.shengzhanggui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind detects that.
   */
  private StatisticsFragment target;

  /**
   * This field and the next two keep the views that received click listeners, so that unbind can
   * detach those listeners again.
   */
  private View view2131231833;

  private View view2131230794;

  private View view2131231130;

  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.today_profit = Utils.findRequiredViewAsType(source, R.id.today_profit, "field 'today_profit'", TextView.class);
    target.month_profit = Utils.findRequiredViewAsType(source, R.id.month_profit, "field 'month_profit'", TextView.class);
    target.total_profit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'total_profit'", TextView.class);
    target.active_profit_today = Utils.findRequiredViewAsType(source, R.id.active_profit_today, "field 'active_profit_today'", TextView.class);
    target.active_profit_month = Utils.findRequiredViewAsType(source, R.id.active_profit_month, "field 'active_profit_month'", TextView.class);
    target.active_profit_total = Utils.findRequiredViewAsType(source, R.id.active_profit_total, "field 'active_profit_total'", TextView.class);
    target.get_profit_today = Utils.findRequiredViewAsType(source, R.id.get_profit_today, "field 'get_profit_today'", TextView.class);
    target.get_profit_month = Utils.findRequiredViewAsType(source, R.id.get_profit_month, "field 'get_profit_month'", TextView.class);
    target.get_profit_total = Utils.findRequiredViewAsType(source, R.id.get_profit_total, "field 'get_profit_total'", TextView.class);
    // training_plan is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.training_plan, "field 'training_plan' and method 'toTrainingPlan'");
    target.training_plan = Utils.castView(view, R.id.training_plan, "field 'training_plan'", ImageView.class);
    view2131231833 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap opens
    // one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrainingPlan();
      }
    });
    // active_profit and get_profit are click targets only; no fragment field keeps them.
    view = Utils.findRequiredView(source, R.id.active_profit, "method 'toActiveProfit'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toActiveProfit();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_profit, "method 'toGetProfit'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetProfit();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_profit = null;
    target.month_profit = null;
    target.total_profit = null;
    target.active_profit_today = null;
    target.active_profit_month = null;
    target.active_profit_total = null;
    target.get_profit_today = null;
    target.get_profit_month = null;
    target.get_profit_total = null;
    target.training_plan = null;

    // Removing each listener drops the anonymous class and its captured reference to the fragment.
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
  }
}
