/*
 * Binds the nine view fields of a DirectorsMembersActivity to views looked up by id under a root
 * view, and clears them again in unbind. The one-argument constructor takes the window's decor
 * view as the root and delegates to the two-argument one. That constructor keeps the target so
 * that unbind can null each field later. unbind may run only once: a second call finds the target
 * already null and throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class DirectorsMembersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private DirectorsMembersActivity target;

  @UiThread
  public DirectorsMembersActivity_ViewBinding(DirectorsMembersActivity target) {
    // The decor view only contains the layout's views once setContentView has run, so this
    // constructor must be called after it, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectorsMembersActivity_ViewBinding(DirectorsMembersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.directors_number = Utils.findRequiredViewAsType(source, R.id.directors_number, "field 'directors_number'", TextView.class);
    target.star_number = Utils.findRequiredViewAsType(source, R.id.star_number, "field 'star_number'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind hits the
    // guard instead of nulling fields twice.
    DirectorsMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its old views after unbind.
    target.topBarView = null;
    target.directors_number = null;
    target.star_number = null;
    target.listView = null;
    target.smart_refresh_layout = null;
    target.rl_empty = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
  }
}
