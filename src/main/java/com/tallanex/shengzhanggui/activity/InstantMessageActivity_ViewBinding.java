/*
 * Finds the four views of InstantMessageActivity by id and assigns them to its fields.
 * findRequiredViewAsType takes a description naming each field, for views that are missing or of
 * the wrong type. unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view, so it needs the content view to be set first.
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

public class InstantMessageActivity_ViewBinding implements Unbinder {
  private InstantMessageActivity target;

  public InstantMessageActivity_ViewBinding(InstantMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstantMessageActivity_ViewBinding(InstantMessageActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.commonListviewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListviewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InstantMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonListviewShow = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
  }
}
