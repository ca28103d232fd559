/*
 * Fills the seven view fields of MyProfitActivity that carry the bind annotation, and clears them
 * again. The two-argument constructor looks up each id under source and casts the view to the
 * field's type. A missing view or a wrong type fails with the quoted field name. The one-argument
 * form searches the window's decor view, so it only finds views after setContentView has run.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", CustomExpandableListView.class);
    target.adjustmentMoney = Utils.findRequiredViewAsType(source, R.id.adjustmentMoney, "field 'adjustmentMoney'", TextView.class);
    target.deductionMoney = Utils.findRequiredViewAsType(source, R.id.deductionMoney, "field 'deductionMoney'", TextView.class);
    target.replacementMoney = Utils.findRequiredViewAsType(source, R.id.replacementMoney, "field 'replacementMoney'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later unbind hits the check above
    // instead of touching the activity again.
    this.target = null;

    target.mTopBar = null;
    target.lineChart = null;
    target.expandableListView = null;
    target.adjustmentMoney = null;
    target.deductionMoney = null;
    target.replacementMoney = null;
    target.money = null;
  }
}
