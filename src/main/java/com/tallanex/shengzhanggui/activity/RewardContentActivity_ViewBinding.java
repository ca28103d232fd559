/*
 * Connects RewardContentActivity's topBarView and listView fields to views found by id under a
 * source view, and sets them back to null in unbind.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RewardContentActivity_ViewBinding implements Unbinder {
  private RewardContentActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public RewardContentActivity_ViewBinding(RewardContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardContentActivity_ViewBinding(RewardContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RewardContentActivity target = this.target;
    // A second unbind throws. The binder drops its own reference before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
  }
}
