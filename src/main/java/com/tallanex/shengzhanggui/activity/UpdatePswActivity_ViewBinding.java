/*
 * Binds UpdatePswActivity's top bar, three input fields, verify button and agent number text
 * through ButterKnife. Clicks on the verify button go to onLoginClicked, and clicks on saveBtn go
 * to save. unbind nulls the activity's fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class UpdatePswActivity_ViewBinding implements Unbinder {
  private UpdatePswActivity target;

  /**
   * Holds the verify button for listener removal; the same view also becomes the activity's
   * mVerifiedBtn.
   */
  private View view2131232076;

  /**
   * Holds saveBtn, which has no activity field and is bound only as a click target.
   */
  private View view2131231589;

  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    // Uses the decor view as the root; in the activity's onCreate, setContentView runs before
    // ButterKnife.bind, so the lookups find the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mobilephone = Utils.findRequiredViewAsType(source, R.id.mobilephone, "field 'mobilephone'", EditText.class);
    target.corporationId = Utils.findRequiredViewAsType(source, R.id.corporationId, "field 'corporationId'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // A single lookup serves both the mVerifiedBtn field and the click wiring; onLoginClicked
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view2131232076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.agent_num = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'agent_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'save'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePswActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mobilephone = null;
    target.corporationId = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;
    target.agent_num = null;

    // Both anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    view2131232076.setOnClickListener(null);
    view2131232076 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
