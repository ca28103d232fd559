/*
 * Connects HistoryProfitActivity's three view fields to views looked up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails with a message naming the field when a view is missing
 * or has another type.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class HistoryProfitActivity_ViewBinding implements Unbinder {
  private HistoryProfitActivity target;

  public HistoryProfitActivity_ViewBinding(HistoryProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryProfitActivity_ViewBinding(HistoryProfitActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", CustomExpandableListView.class);
    target.history_profit = Utils.findRequiredViewAsType(source, R.id.history_profit, "field 'history_profit'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryProfitActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
    target.history_profit = null;
  }
}
