/*
 * ButterKnife binding that finds the sure, back and textView1 views in a DateDialog and stores
 * them in its fields. Clicks on sure and back are sent to sure() and back(). unbind() undoes all
 * of this once.
 */
package com.tallanex.shengzhanggui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View sureView;
  private View backView;

  public DateDialog_ViewBinding(DateDialog target) {
    // Searches from the dialog's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'sure'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    backView = view;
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
    DateDialog target = this.target;
    // A second call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSure = null;
    target.mBack = null;
    target.mTvTitle = null;

    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
