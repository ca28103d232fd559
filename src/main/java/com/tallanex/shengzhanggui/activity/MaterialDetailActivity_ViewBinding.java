/*
 * Looks up the top bar and poster image of a MaterialDetailActivity and stores them in its fields;
 * unbind clears both and throws if called a second time. No click listeners are attached, so no
 * view references are kept.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so a layout change
    // fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.pic_detail = Utils.findRequiredViewAsType(source, R.id.pic_detail, "field 'pic_detail'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pic_detail = null;
  }
}
