/*
 * Looks up the feedback screen's views by id and stores them in the activity's fields. It wires
 * debounced click listeners: the log checkbox to isSendLog, the send button to send, and the
 * send-log text to sendLog. The clicked views are kept in fields so unbind can detach their
 * listeners and clear the activity's references.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131230926;

  private View view2131231628;

  private View view2131231993;

  /**
   * Binds against the activity's window decor view, so it must run after setContentView has set
   * the layout, as onCreate does.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name when the id is missing from the layout or
    // belongs to another view type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mFeedbacEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'mFeedbacEdit'", EditText.class);
    // A single lookup serves both the mCbLog field and its click listener; the send button below
    // works the same way.
    view = Utils.findRequiredView(source, R.id.cb_log, "field 'mCbLog' and method 'isSendLog'");
    target.mCbLog = Utils.castView(view, R.id.cb_log, "field 'mCbLog'", CheckBox.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isSendLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'mSendBtn' and method 'send'");
    target.mSendBtn = Utils.castView(view, R.id.sendBtn, "field 'mSendBtn'", Button.class);
    view2131231628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_log, "method 'sendLog'");
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLog();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // unbind may run only once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mFeedbacEdit = null;
    target.mCbLog = null;
    target.mSendBtn = null;

    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
  }
}
