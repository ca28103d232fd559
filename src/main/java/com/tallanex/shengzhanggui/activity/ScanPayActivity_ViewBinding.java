/*
 * Looks up the three view fields of ScanPayActivity by resource id and clears them again on
 * unbind.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class ScanPayActivity_ViewBinding implements Unbinder {
  private ScanPayActivity target;

  @UiThread
  public ScanPayActivity_ViewBinding(ScanPayActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanPayActivity_ViewBinding(ScanPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type, naming the
    // field in its message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mwxMoney = Utils.findRequiredViewAsType(source, R.id.wxprice, "field 'mwxMoney'", TextView.class);
    target.mIvQrCoce = Utils.findRequiredViewAsType(source, R.id.iv_QrCode, "field 'mIvQrCoce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPayActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mwxMoney = null;
    target.mIvQrCoce = null;
  }
}
