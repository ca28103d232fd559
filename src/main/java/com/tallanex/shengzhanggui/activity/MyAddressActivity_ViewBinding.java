/*
 * Generated ButterKnife binder: it finds the activity's list and pull-refresh views and wires the
 * back and add buttons to finishThis and AddAddress. unbind clears all of this again.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Kept so unbind can remove their click listeners.
   */
  private View view2131230855;

  private View view2131230810;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, so the layout must
    // contain both ids.
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'AddAddress'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddAddress();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
