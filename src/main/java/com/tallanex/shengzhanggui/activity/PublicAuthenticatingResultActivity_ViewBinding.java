/*
 * Binds PublicAuthenticatingResultActivity's package-private view fields from its layout and wires
 * the back view to finishThis through a debouncing click listener. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class PublicAuthenticatingResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared so that a second call throws.
   */
  private PublicAuthenticatingResultActivity target;

  private View backView;

  public PublicAuthenticatingResultActivity_ViewBinding(
      PublicAuthenticatingResultActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublicAuthenticatingResultActivity_ViewBinding(
      final PublicAuthenticatingResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's type does not match; the text names
    // the field in that error.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.card_info_layout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'card_info_layout'", RelativeLayout.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_id = Utils.findRequiredViewAsType(source, R.id.company_id, "field 'company_id'", TextView.class);
    // back has no field in the activity, so only the listener reference is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated call fails fast.
    PublicAuthenticatingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.register_time = null;
    target.name = null;
    target.id_number = null;
    target.card = null;
    target.card_info_layout = null;
    target.company_name = null;
    target.company_id = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
