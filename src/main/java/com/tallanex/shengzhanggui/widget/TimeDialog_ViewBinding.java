/*
 * ButterKnife binding for TimeDialog. The constructor looks up the sure, back and title views
 * under a root view, stores them in the dialog's fields and attaches debounced click listeners
 * that call sure() and back(). unbind() reverses this once, clearing the fields and listeners.
 */
package com.tallanex.shengzhanggui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  private View view2131231701;

  private View view2131230855;

  public TimeDialog_ViewBinding(TimeDialog target) {
    // This form binds against the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'sure'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeDialog target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSure = null;
    target.mBack = null;
    target.mTvTitle = null;

    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
