/*
 * Wires ProfitDetailActivity's views and click handlers in ButterKnife's generated form. The
 * constructor finds each required view under the source view, assigns it to the activity's
 * package-visible fields, and attaches debounced click listeners that call the activity's
 * handlers. Each clicked view is also kept in a field of its own so unbind can detach that view's
 * listener. unbind clears the activity's fields as well, and it can run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.FontTextView;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that the bindings are already cleared.
   */
  private ProfitDetailActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, so that unbind can
   * remove the listener again.
   */
  private View view2131231783;

  private View view2131232016;

  private View view2131232018;

  private View view2131231807;

  private View view2131231799;

  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_common_rv_viewGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_common_rv_viewGroup, "field 'title_bar_common_rv_viewGroup'", LinearLayout.class);
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    // A missing id makes findRequiredView fail, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_cancle, "field 'title_bar_common_tv_cancle' and method 'cancelTradeTopSearch'");
    target.title_bar_common_tv_cancle = Utils.castView(view, R.id.title_bar_common_tv_cancle, "field 'title_bar_common_tv_cancle'", FontTextView.class);
    view2131231783 = view;
    // The debouncing listener ignores a further click until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTradeTopSearch();
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'getDayDate'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131232016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that changeBg can match its id.
        target.getDayDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_mounth, "field 'tv_trade_month' and method 'getMonthDate'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_mounth, "field 'tv_trade_month'", TextView.class);
    view2131232018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMonthDate(p0);
      }
    });
    // These views are bound only for their clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "method 'toExplain'");
    view2131231807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_common_rv_viewGroup = null;
    target.title_bar_common_et_search = null;
    target.title_bar_common_tv_cancle = null;
    target.rl_empty = null;
    target.commonListViewShow = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131232016.setOnClickListener(null);
    view2131232016 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;
    view2131231807.setOnClickListener(null);
    view2131231807 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
  }
}
