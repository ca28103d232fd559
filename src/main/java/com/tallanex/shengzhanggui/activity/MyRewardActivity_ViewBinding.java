/*
 * Connects a MyRewardActivity's views to its fields and routes clicks on its cancel control to two
 * of the activity's methods, then reverses all of this in unbind. The constructor looks up each
 * required view inside the source view and casts it to the field's type. The cancel view is also
 * kept in a field of its own so that unbind can detach its listener. unbind can succeed only once,
 * and it clears every target field that construction set.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

public class MyRewardActivity_ViewBinding implements Unbinder {
  private MyRewardActivity target;

  /**
   * Holds the cancel view apart from the target's field, because unbind nulls that field before it
   * detaches the listener.
   */
  private View view7f09033b;

  /**
   * Searches the whole window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardActivity_ViewBinding(final MyRewardActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.title_bar_common_rv_viewGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_common_rv_viewGroup, "field 'title_bar_common_rv_viewGroup'", LinearLayout.class);
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    // findRequiredView throws if the id is absent; the description string, which names the field
    // and both handler methods, goes into that error message.
    view7f09033b = Utils.findRequiredView(source, R.id.title_bar_common_tv_cancle, "field 'title_bar_common_tv_cancle', method 'cancleTradeTopSearch', and method 'cancle'");
    target.title_bar_common_tv_cancle = Utils.castView(view7f09033b, R.id.title_bar_common_tv_cancle, "field 'title_bar_common_tv_cancle'", FontTextView.class);
    // The listener is debouncing, and one click runs cancleTradeTopSearch and then cancle, in that
    // order.
    view7f09033b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleTradeTopSearch();
        target.cancle();
      }
    });
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.commonListviewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListviewShow'", ListView.class);
  }

  @Override
  public void unbind() {
    MyRewardActivity target = this.target;
    // A second call throws instead of passing silently; the target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.title_bar_common_rv_viewGroup = null;
    target.title_bar_common_et_search = null;
    target.title_bar_common_tv_cancle = null;
    target.commonPullRefreshViewShow = null;
    target.commonListviewShow = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
  }
}
