/*
 * Connects CardNameListActivity's view fields to its layout and wires the search text view to
 * searchBank and the back view to finishThis. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView. unbind undoes every field and listener set
 * here.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.FontTextView;

public class CardNameListActivity_ViewBinding implements Unbinder {
  private CardNameListActivity target;

  private View searchView;

  private View backView;

  public CardNameListActivity_ViewBinding(CardNameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardNameListActivity_ViewBinding(final CardNameListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, so each of these
    // views must exist in the layout.
    target.mcard_lv = Utils.findRequiredViewAsType(source, R.id.card_lv, "field 'mcard_lv'", ListView.class);
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search' and method 'searchBank'");
    target.title_bar_common_tv_search = Utils.castView(view, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search'", FontTextView.class);
    searchView = view;
    // ButterKnife's debouncing ignores further clicks until the main thread loop moves on, so a
    // fast double tap runs searchBank once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    CardNameListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcard_lv = null;
    target.title_bar_common_et_search = null;
    target.title_bar_common_tv_search = null;

    // Clearing the listeners drops their references to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
