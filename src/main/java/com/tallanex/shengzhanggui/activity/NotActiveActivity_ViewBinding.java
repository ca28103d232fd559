/*
 * Binds six views of NotActiveActivity's layout into its fields and routes clicks on iv_dataPicker
 * to showChoice through a debouncing listener. Without a source view the window's decor view is
 * searched. unbind() clears the fields and the listener and may run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class NotActiveActivity_ViewBinding implements Unbinder {
  private NotActiveActivity target;

  /**
   * Holds the picker view only to remove its listener in unbind(); the activity has no field for
   * it.
   */
  private View view2131231229;

  public NotActiveActivity_ViewBinding(NotActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotActiveActivity_ViewBinding(final NotActiveActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // Ids must match the layout exactly, including case: this screen uses common_listView_show
    // while the bill screen uses common_listview_show.
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_trade_date = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tv_trade_date'", TextView.class);
    target.tv_trade_sum = Utils.findRequiredViewAsType(source, R.id.tv_trade_sum, "field 'tv_trade_sum'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // Only the picker gets a click handler; the date and sum text views are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_dataPicker, "method 'showChoice'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    NotActiveActivity target = this.target;
    // A second unbind() throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.commonListViewShow = null;
    target.rl_empty = null;
    target.tv_trade_date = null;
    target.tv_trade_sum = null;
    target.smart_refresh_layout = null;

    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
