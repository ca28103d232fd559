/*
 * Binds ChoiceServiceProviderActivity's list, empty view and search box, and sends taps on the
 * back view to finishThis and on the search text to searchData. With only the activity given,
 * lookups search its decor view, and each fails if an id is missing or has another type. unbind
 * nulls the three fields, detaches both listeners and throws IllegalStateException on a second
 * call.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ChoiceServiceProviderActivity_ViewBinding implements Unbinder {
  private ChoiceServiceProviderActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View view2131230855;

  private View view2131231621;

  public ChoiceServiceProviderActivity_ViewBinding(ChoiceServiceProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceServiceProviderActivity_ViewBinding(final ChoiceServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while the previous one is
    // still being handled, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'searchData'");
    view2131231621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceServiceProviderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.search_key = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231621.setOnClickListener(null);
    view2131231621 = null;
  }
}
