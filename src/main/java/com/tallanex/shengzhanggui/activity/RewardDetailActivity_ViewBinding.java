/*
 * Connects RewardDetailActivity's top bar, pull-to-refresh container and list view fields to views
 * found by id under a source view, and clears them in unbind.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    // If the layout has no view with this id, or it is not a PullToRefreshView,
    // findRequiredViewAsType throws.
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.commonListviewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListviewShow'", ListView.class);
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // Unbinding twice throws. The binder's reference is cleared before the three fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonPullRefreshViewShow = null;
    target.commonListviewShow = null;
  }
}
