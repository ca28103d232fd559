/*
 * Fills AssistActivity's two annotated view fields by id from a given root view, which defaults to
 * the window's decor view, and nulls them again in unbind.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.ProgressWebView;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class AssistActivity_ViewBinding implements Unbinder {
  private AssistActivity target;

  public AssistActivity_ViewBinding(AssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistActivity_ViewBinding(AssistActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.home_web = Utils.findRequiredViewAsType(source, R.id.home_web, "field 'home_web'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    AssistActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.home_web = null;
  }
}
