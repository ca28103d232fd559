/*
 * Binds nine required views of an AuthenticationAfterActivity into its fields and clears them
 * again in unbind. It searches the activity's decor view by default, or a given root. No click
 * listeners are attached, so unbind only nulls fields. A missing id or wrong view type fails in
 * the constructor with the quoted field description, and a second unbind throws
 * IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class AuthenticationAfterActivity_ViewBinding implements Unbinder {
  private AuthenticationAfterActivity target;

  public AuthenticationAfterActivity_ViewBinding(AuthenticationAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationAfterActivity_ViewBinding(AuthenticationAfterActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class, so a layout in which, say, tv_usermail
    // is not a TextView fails here rather than at first use in the activity.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mtv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mtv_username'", TextView.class);
    target.miv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'miv_state'", ImageView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mtv_idcardtype = Utils.findRequiredViewAsType(source, R.id.tv_idcardtype, "field 'mtv_idcardtype'", TextView.class);
    target.mtv_useridcard = Utils.findRequiredViewAsType(source, R.id.tv_useridcard, "field 'mtv_useridcard'", TextView.class);
    target.mtv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mtv_cardNum'", TextView.class);
    target.mtv_usermail = Utils.findRequiredViewAsType(source, R.id.tv_usermail, "field 'mtv_usermail'", TextView.class);
    target.mll_emil = Utils.findRequiredViewAsType(source, R.id.ll_emil, "field 'mll_emil'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the check above rejects any later call.
    this.target = null;

    target.mTopBar = null;
    target.mtv_username = null;
    target.miv_state = null;
    target.mState = null;
    target.mtv_idcardtype = null;
    target.mtv_useridcard = null;
    target.mtv_cardNum = null;
    target.mtv_usermail = null;
    target.mll_emil = null;
  }
}
