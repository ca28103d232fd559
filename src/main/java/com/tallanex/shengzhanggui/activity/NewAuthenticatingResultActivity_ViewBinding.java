/*
 * Binds the fields of a NewAuthenticatingResultActivity to views in a source view and routes two
 * clicks: the add-card text calls addCard and the back view calls finishThis. The add-card view is
 * kept both in the target field and here, and the back view is kept only here. unbind clears all
 * eight target fields and both listeners, and a second call throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class NewAuthenticatingResultActivity_ViewBinding implements Unbinder {
  private NewAuthenticatingResultActivity target;

  /**
   * Holds the add-card view so its listener can be removed after the target field has been nulled.
   */
  private View view7f0900ba;

  /**
   * Holds the back view, which has no target field, for the same reason.
   */
  private View view7f09002e;

  public NewAuthenticatingResultActivity_ViewBinding(NewAuthenticatingResultActivity target) {
    // Searches the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewAuthenticatingResultActivity_ViewBinding(final NewAuthenticatingResultActivity target,
      View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    // This lookup throws if add_card is missing; the description names both the field and its
    // click method for that error.
    view7f0900ba = Utils.findRequiredView(source, R.id.add_card, "field 'add_card' and method 'addCard'");
    target.add_card = Utils.castView(view7f0900ba, R.id.add_card, "field 'add_card'", TextView.class);
    view7f0900ba.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CustomListView.class);
    target.card_info_layout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'card_info_layout'", RelativeLayout.class);
    // Only the click handler is bound for the back view.
    view7f09002e = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f09002e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    NewAuthenticatingResultActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.register_time = null;
    target.name = null;
    target.id_number = null;
    target.card = null;
    target.add_card = null;
    target.agreement = null;
    target.card_info_layout = null;

    // Detaching these listeners lets the views drop their references to the activity captured by
    // the anonymous handlers.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
  }
}
