/*
 * Binds the profit detail layout's views into NewProfitDetailActivity's fields and attaches
 * debouncing click listeners to three views: tv_trade_day calls monthProfit, tv_trade_month calls
 * totalProfit and back calls back. The activity binds after setContentView, so the decor view used
 * by the one-argument constructor already holds these ids. unbind() nulls the fields and detaches
 * the listeners, and throws if called a second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CircleView;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class NewProfitDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which the guard there relies on.
   */
  private NewProfitDetailActivity target;

  /**
   * Holds the two toggle buttons and the back view so unbind() can remove their listeners.
   */
  private View view2131232016;

  private View view2131232017;

  private View view2131230855;

  public NewProfitDetailActivity_ViewBinding(NewProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProfitDetailActivity_ViewBinding(final NewProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so the layout must
    // contain every id bound here.
    target.no_profit_layout = Utils.findRequiredViewAsType(source, R.id.no_profit_layout, "field 'no_profit_layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.POSListView = Utils.findRequiredViewAsType(source, R.id.POSListView, "field 'POSListView'", CustomListView.class);
    target.date_layout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", LinearLayout.class);
    target.money_value = Utils.findRequiredViewAsType(source, R.id.money_value, "field 'money_value'", TextView.class);
    // tv_trade_day is both a field the activity restyles and the trigger for monthProfit, so the
    // found view is cast once and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'monthProfit'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131232016 = view;
    // Debouncing keeps a fast double tap from sending two profit requests and starting the
    // animation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthProfit();
      }
    });
    // tv_trade_month works the same way but calls totalProfit, which switches type to "2".
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'totalProfit'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131232017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalProfit();
      }
    });
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.pos_layout = Utils.findRequiredViewAsType(source, R.id.pos_layout, "field 'pos_layout'", RelativeLayout.class);
    target.profit_mpos = Utils.findRequiredViewAsType(source, R.id.profit_mpos, "field 'profit_mpos'", TextView.class);
    target.profit_pos = Utils.findRequiredViewAsType(source, R.id.profit_pos, "field 'profit_pos'", TextView.class);
    target.mpos_title = Utils.findRequiredViewAsType(source, R.id.mpos_title, "field 'mpos_title'", TextView.class);
    target.pos_title = Utils.findRequiredViewAsType(source, R.id.pos_title, "field 'pos_title'", TextView.class);
    // back has no field; this listener is its only binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NewProfitDetailActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on the
    // nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_profit_layout = null;
    target.listView = null;
    target.POSListView = null;
    target.date_layout = null;
    target.money_value = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.circleView = null;
    target.scrollView = null;
    target.layout = null;
    target.pos_layout = null;
    target.profit_mpos = null;
    target.profit_pos = null;
    target.mpos_title = null;
    target.pos_title = null;

    // The listeners capture the activity, so detaching them lets the activity be collected while
    // the views live on.
    view2131232016.setOnClickListener(null);
    view2131232016 = null;
    view2131232017.setOnClickListener(null);
    view2131232017 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
