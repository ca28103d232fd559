/*
 * Binds NewMessageActivity's top bar and its four message-row layouts from a source view and
 * clears them on unbind. There are no click bindings here, because the activity attaches its own
 * listener to the rows.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Uses the window's decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageActivity_ViewBinding(NewMessageActivity target, View source) {
    this.target = target;

    // The top bar is looked up by R.id.topBarView, and a missing id or a view of another type
    // throws at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'message_layout'", RelativeLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    target.systemNotice_layout = Utils.findRequiredViewAsType(source, R.id.systemNotice_layout, "field 'systemNotice_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewMessageActivity target = this.target;
    // A repeated unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.message_layout = null;
    target.order_layout = null;
    target.notice_layout = null;
    target.systemNotice_layout = null;
  }
}
