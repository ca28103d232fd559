/*
 * Connects CarryCashEarningsActivity's two view fields to its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * layout must already be set. Each lookup fails if the id is missing or the view has another type,
 * and a second unbind throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CarryCashEarningsActivity_ViewBinding implements Unbinder {
  private CarryCashEarningsActivity target;

  public CarryCashEarningsActivity_ViewBinding(CarryCashEarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarryCashEarningsActivity_ViewBinding(CarryCashEarningsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.list_details = Utils.findRequiredViewAsType(source, R.id.list_details, "field 'list_details'", ListView.class);
  }

  @Override
  public void unbind() {
    CarryCashEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.list_details = null;
  }
}
