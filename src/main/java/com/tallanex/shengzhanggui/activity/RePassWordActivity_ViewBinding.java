/*
 * Binds the forgot-password screen's top bar and its two password inputs to RePassWordActivity,
 * and sends clicks on completeBtn to complete() through a debouncing listener. The clicked view is
 * kept in a field so that unbind can remove its listener, which holds the activity. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RePassWordActivity_ViewBinding implements Unbinder {
  private RePassWordActivity target;

  private View view2131230973;

  public RePassWordActivity_ViewBinding(RePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RePassWordActivity_ViewBinding(final RePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mNewpassword = Utils.findRequiredViewAsType(source, R.id.user_newpassword, "field 'mNewpassword'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    // completeBtn has a click handler but no field on the activity, so it is found as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.completeBtn, "method 'complete'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    RePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mNewpassword = null;
    target.user_password = null;

    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
