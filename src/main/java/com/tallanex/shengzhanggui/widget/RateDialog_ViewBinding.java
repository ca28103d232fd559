/*
 * Binds RateDialog's views by id: the sure and back views become mSure and mBack and forward
 * debounced clicks to sure() and back(), and textView1 becomes mTvTitle. The clicked views are
 * kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.tallanex.shengzhanggui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View view2131231701;

  private View view2131230855;

  public RateDialog_ViewBinding(RateDialog target) {
    // Looks the views up from the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'sure'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", Button.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSure = null;
    target.mBack = null;
    target.mTvTitle = null;

    // Removing the listeners drops the references they hold to the dialog.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
