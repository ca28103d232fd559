/*
 * Connects the withdrawal list activity to its layout. It fills six view fields and wires three
 * click targets: the two tabs call getDayDate and getMonthDate, and top_back_tv calls finishThis.
 * Each clicked view is also kept in one of the view fields so unbind can remove its listener and
 * drop the reference. The clicks go through DebouncingOnClickListener, which ignores rapid
 * repeated clicks.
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

public class DevelopmentMoneyDetailListActivity_ViewBinding implements Unbinder {
  private DevelopmentMoneyDetailListActivity target;

  private View view2131232016;

  private View view2131232018;

  private View view2131231800;

  public DevelopmentMoneyDetailListActivity_ViewBinding(DevelopmentMoneyDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public DevelopmentMoneyDetailListActivity_ViewBinding(final DevelopmentMoneyDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.common_listView_show = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'common_listView_show'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // findRequiredView followed by castView is used where one view serves as both a field and a
    // click source; note that the id tv_trade_mounth fills the field tv_trade_month.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'getDayDate'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131232016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The back view is looked up only for its click and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopmentMoneyDetailListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_listView_show = null;
    target.rl_empty = null;
    target.top_title = null;
    target.money = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view2131232016.setOnClickListener(null);
    view2131232016 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;
    view2131231800.setOnClickListener(null);
    view2131231800 = null;
  }
}
