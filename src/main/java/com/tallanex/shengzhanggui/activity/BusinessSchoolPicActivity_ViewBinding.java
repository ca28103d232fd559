/*
 * Connects BusinessSchoolPicActivity to its views with ButterKnife. The constructor finds the
 * required webView and title views under a root view and makes the back view call finishThis.
 * unbind undoes all of this, and only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class BusinessSchoolPicActivity_ViewBinding implements Unbinder {
  private BusinessSchoolPicActivity target;

  private View view2131230855;

  public BusinessSchoolPicActivity_ViewBinding(BusinessSchoolPicActivity target) {
    // With only the activity given, the window's decor view is the search root, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSchoolPicActivity_ViewBinding(final BusinessSchoolPicActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSchoolPicActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleText = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
