/*
 * Binds QuickPaymentActivity's top bar, found by id top_bar, and its WebView, and throws if either
 * view is absent or of the wrong type. unbind clears both fields and nulls target, so calling
 * unbind again throws IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class QuickPaymentActivity_ViewBinding implements Unbinder {
  private QuickPaymentActivity target;

  public QuickPaymentActivity_ViewBinding(QuickPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickPaymentActivity_ViewBinding(QuickPaymentActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    QuickPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.webView = null;
  }
}
