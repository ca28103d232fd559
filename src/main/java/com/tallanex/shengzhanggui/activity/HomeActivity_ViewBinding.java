/*
 * Connects a HomeActivity's layout to its fields and later detaches them. A constructor looks up
 * fourteen views by id beneath a root view and stores each in the matching field, and unbind
 * clears them again. Every lookup is required, so the activity's content view must be set before
 * construction. unbind may run only once per instance.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * already released.
   */
  private HomeActivity target;

  /**
   * Starts the search from the window's decor view, so the layout must already be inflated when
   * this runs.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.layout_today = Utils.findRequiredViewAsType(source, R.id.layout_today, "field 'layout_today'", RelativeLayout.class);
    target.layout_personal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layout_personal'", RelativeLayout.class);
    target.layout_business = Utils.findRequiredViewAsType(source, R.id.layout_business, "field 'layout_business'", RelativeLayout.class);
    target.layout_profit = Utils.findRequiredViewAsType(source, R.id.layout_profit, "field 'layout_profit'", RelativeLayout.class);
    target.image_home = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'image_home'", ImageView.class);
    target.image_business = Utils.findRequiredViewAsType(source, R.id.image_business, "field 'image_business'", ImageView.class);
    target.image_profit = Utils.findRequiredViewAsType(source, R.id.image_profit, "field 'image_profit'", ImageView.class);
    target.image_person = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'image_person'", ImageView.class);
    target.text_home = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'text_home'", TextView.class);
    target.text_business = Utils.findRequiredViewAsType(source, R.id.text_business, "field 'text_business'", TextView.class);
    target.text_profit = Utils.findRequiredViewAsType(source, R.id.text_profit, "field 'text_profit'", TextView.class);
    target.text_personal = Utils.findRequiredViewAsType(source, R.id.text_personal, "field 'text_personal'", TextView.class);
  }

  /**
   * Clearing target before the fields makes a second call throw IllegalStateException instead of
   * passing silently. Afterwards the activity holds no references to these views, so its fields
   * must not be used until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.myViewPager = null;
    target.layout_today = null;
    target.layout_personal = null;
    target.layout_business = null;
    target.layout_profit = null;
    target.image_home = null;
    target.image_business = null;
    target.image_profit = null;
    target.image_person = null;
    target.text_home = null;
    target.text_business = null;
    target.text_profit = null;
    target.text_personal = null;
  }
}
