/*
 * Wires TerminalInventoryActivity's views and click handlers through Butter Knife. The constructor
 * looks up each required view under the source view and stores it in the activity's fields. It
 * then attaches debounced click listeners: the date row calls getDate and the search row calls
 * search. unbind undoes all of this by nulling the fields and detaching both listeners, and it may
 * run only once for each binding object.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class TerminalInventoryActivity_ViewBinding implements Unbinder {
  private TerminalInventoryActivity target;

  /**
   * Kept only so unbind can detach the date row's listener, because the row is not stored in any
   * field of the activity.
   */
  private View view2131230757;

  private View view2131231573;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups will throw.
   */
  public TerminalInventoryActivity_ViewBinding(TerminalInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalInventoryActivity_ViewBinding(final TerminalInventoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of another type, and
    // the quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mLevelSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_level, "field 'mLevelSpinner'", Spinner.class);
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_trans_type, "field 'mTypeSpinner'", Spinner.class);
    target.mStateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_trans_state, "field 'mStateSpinner'", Spinner.class);
    target.mtvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mtvDate'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.terminal_in = Utils.findRequiredViewAsType(source, R.id.terminal_in, "field 'terminal_in'", TextView.class);
    target.terminal_out = Utils.findRequiredViewAsType(source, R.id.terminal_out, "field 'terminal_out'", TextView.class);
    target.mListRefreshInfo = Utils.findRequiredViewAsType(source, R.id.list_refresh_info, "field 'mListRefreshInfo'", SwipeMenuListView.class);
    view = Utils.findRequiredView(source, R.id.Rl_date, "method 'getDate'");
    view2131230757 = view;
    // The debouncing listener ignores rapid repeat taps, so getDate is not started twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalInventoryActivity target = this.target;
    // Clearing target before the field resets makes a second unbind fail at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLevelSpinner = null;
    target.mTypeSpinner = null;
    target.mStateSpinner = null;
    target.mtvDate = null;
    target.mDate = null;
    target.terminal_in = null;
    target.terminal_out = null;
    target.mListRefreshInfo = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
  }
}
