/*
 * Looks up the top bar, grid and header image of a HotSpreadActivity under a root view, stores
 * them in its fields and clears them on unbind. Each lookup throws if the id is absent or the view
 * has another type.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class HotSpreadActivity_ViewBinding implements Unbinder {
  private HotSpreadActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set.
   */
  @UiThread
  public HotSpreadActivity_ViewBinding(HotSpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSpreadActivity_ViewBinding(HotSpreadActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
  }

  /**
   * Clears target first, so a second call to unbind throws IllegalStateException; after it, the
   * activity's three view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotSpreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.gridView = null;
    target.head_view = null;
  }
}
