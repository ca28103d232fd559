/*
 * Binds three views of a HotActivityActivity and routes clicks on the back view to its back
 * method, then reverses both on unbind. The back view is kept in a field so that unbind can remove
 * its click listener.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class HotActivityActivity_ViewBinding implements Unbinder {
  private HotActivityActivity target;

  private View view2131230855;

  @UiThread
  public HotActivityActivity_ViewBinding(HotActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivityActivity_ViewBinding(final HotActivityActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", GridView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230855 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivityActivity target = this.target;
    // A second unbind throws because the first one cleared target. Removing the listener leaves
    // the back view with no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.head_view = null;
    target.rl_empty = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
