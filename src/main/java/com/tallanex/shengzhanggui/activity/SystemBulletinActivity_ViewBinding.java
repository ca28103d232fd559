/*
 * Connects SystemBulletinActivity to its layout: the constructor finds each required view by id
 * under the given root, casts it to the field's type and stores it in the activity's fields, which
 * the activity's refresh and list code then use; unbind releases them again.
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

public class SystemBulletinActivity_ViewBinding implements Unbinder {
  private SystemBulletinActivity target;

  public SystemBulletinActivity_ViewBinding(SystemBulletinActivity target) {
    // Uses the window's decor view as the search root, which works only after setContentView, as
    // the activity does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SystemBulletinActivity_ViewBinding(SystemBulletinActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemBulletinActivity target = this.target;
    // Clearing target below means each instance can unbind only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonListViewShow = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
  }
}
