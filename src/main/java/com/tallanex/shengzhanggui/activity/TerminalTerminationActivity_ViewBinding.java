/*
 * Binds TerminalTerminationActivity's views: the constructor finds the top bar, image, list and
 * search field by id and stores them in the activity's fields. It also wires the search view's
 * click to search() through a debouncing listener, and unbind clears all of this.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class TerminalTerminationActivity_ViewBinding implements Unbinder {
  private TerminalTerminationActivity target;

  private View tvSearch;

  /**
   * Uses the window's decor view as the root, so it only finds the views after setContentView has
   * run.
   */
  public TerminalTerminationActivity_ViewBinding(TerminalTerminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalTerminationActivity_ViewBinding(final TerminalTerminationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'miv'", ImageView.class);
    target.mrefresh_lv = Utils.findRequiredViewAsType(source, R.id.refresh_lv, "field 'mrefresh_lv'", SwipeMenuListView.class);
    target.mEtMer = Utils.findRequiredViewAsType(source, R.id.et_mer, "field 'mEtMer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalTerminationActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.miv = null;
    target.mrefresh_lv = null;
    target.mEtMer = null;

    // Removing the listener drops the reference it holds to the activity.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
