/*
 * Binds the DividendDetailActivity's five view fields by id under a root view and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as that root, and unbind may
 * be called only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class DividendDetailActivity_ViewBinding implements Unbinder {
  private DividendDetailActivity target;

  @UiThread
  public DividendDetailActivity_ViewBinding(DividendDetailActivity target) {
    // Must run after setContentView; otherwise the decor view lacks these ids and the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DividendDetailActivity_ViewBinding(DividendDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the named type; the quoted text
    // is used only in that error.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a repeated unbind fail at the guard.
    DividendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.time = null;
    target.total_money = null;
    target.recyclerView = null;
    target.rl_empty = null;
  }
}
