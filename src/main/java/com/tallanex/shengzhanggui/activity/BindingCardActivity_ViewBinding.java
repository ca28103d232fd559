/*
 * Binds BindingCardActivity's top bar, divider, name labels and retry image by resource id, and
 * routes clicks on the change-card row to changeCard. unbind clears those references.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  private View view7f080343;

  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.miv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'miv_line'", ImageView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'miv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_card, "method 'changeCard'");
    view7f080343 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap opens
    // AddCardActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCard();
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.miv_line = null;
    target.card_name = null;
    target.user_name = null;
    target.miv = null;

    // Detaches the listener so the row no longer references the activity.
    view7f080343.setOnClickListener(null);
    view7f080343 = null;
  }
}
