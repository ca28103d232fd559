/*
 * Connects a SuperiorAnnouncementActivity to its views: the constructor finds the top bar, list,
 * empty-state layout and refresh layout by id under a root view and stores them in the activity's
 * fields, and unbind sets those fields back to null so the activity stops holding the views.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class SuperiorAnnouncementActivity_ViewBinding implements Unbinder {
  private SuperiorAnnouncementActivity target;

  public SuperiorAnnouncementActivity_ViewBinding(SuperiorAnnouncementActivity target) {
    // With only the activity given, the lookups search the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperiorAnnouncementActivity_ViewBinding(SuperiorAnnouncementActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuperiorAnnouncementActivity target = this.target;
    // Because target is cleared below, each instance can unbind once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonListViewShow = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
  }
}
