/*
 * Looks up the bill screen's views inside a source view and stores them in NewMyBillActivity's
 * fields. It wires six views to activity methods through debouncing click listeners: the four tab
 * rows, the back view and finished_layout. The one-argument constructor searches the window's
 * decor view, so the activity's content view must be set before binding. unbind() drops the
 * activity's view references and detaches every listener; it may run only once, because a second
 * call finds target null and throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

public class NewMyBillActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() clears the same activity that was bound; set to null by unbind() to mark the
   * binding as released.
   */
  private NewMyBillActivity target;

  /**
   * Each view field below holds a view that received a click listener, so unbind() can remove it
   * again; for back and finished_layout the activity has no field, so these are the only
   * references kept to them.
   */
  private View view2131231169;

  private View view2131231172;

  private View view2131231177;

  private View view2131231174;

  private View view2131230855;

  private View view2131231115;

  public NewMyBillActivity_ViewBinding(NewMyBillActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public NewMyBillActivity_ViewBinding(final NewMyBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description only feeds that error message.
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // This view serves both a field and a click handler, so it is looked up once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll' and method 'ranking_1'");
    target.id_active_merchant_ll = Utils.castView(view, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll'", LinearLayout.class);
    view2131231169 = view;
    // The debouncing listener ignores further clicks until the reset it posts after the first
    // click has run, so a fast double tap calls ranking_1 once; the anonymous class captures the
    // final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_message_ll, "field 'id_order_message_ll' and method 'ranking_2'");
    target.id_order_message_ll = Utils.castView(view, R.id.id_order_message_ll, "field 'id_order_message_ll'", LinearLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_super_notice_ll, "field 'id_super_notice_ll' and method 'ranking_3'");
    target.id_super_notice_ll = Utils.castView(view, R.id.id_super_notice_ll, "field 'id_super_notice_ll'", LinearLayout.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_os_notice_ll, "field 'id_os_notice_ll' and method 'ranking_4'");
    target.id_os_notice_ll = Utils.castView(view, R.id.id_os_notice_ll, "field 'id_os_notice_ll'", LinearLayout.class);
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_4();
      }
    });
    // The five tab underline images are bound as fields only; none of them gets a listener.
    target.id_tab_line_1 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_1, "field 'id_tab_line_1'", ImageView.class);
    target.id_tab_line_2 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_2, "field 'id_tab_line_2'", ImageView.class);
    target.id_tab_line_3 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_3, "field 'id_tab_line_3'", ImageView.class);
    target.id_tab_line_4 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_4, "field 'id_tab_line_4'", ImageView.class);
    target.id_tab_line_5 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_5, "field 'id_tab_line_5'", ImageView.class);
    target.mTabOSTv = Utils.findRequiredViewAsType(source, R.id.id_os_tv, "field 'mTabOSTv'", TextView.class);
    target.mTabSuperTv = Utils.findRequiredViewAsType(source, R.id.id_super_tv, "field 'mTabSuperTv'", TextView.class);
    target.mTabOrderTv = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'mTabOrderTv'", TextView.class);
    target.mTabActiveTv = Utils.findRequiredViewAsType(source, R.id.id_active_tv, "field 'mTabActiveTv'", TextView.class);
    target.finished_text = Utils.findRequiredViewAsType(source, R.id.finished_text, "field 'finished_text'", TextView.class);
    // back has no activity field, only a handler, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // finished_layout triggers ranking_5; its label is bound separately above as finished_text.
    view = Utils.findRequiredView(source, R.id.finished_layout, "method 'ranking_5'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_5();
      }
    });
  }

  @Override
  public void unbind() {
    NewMyBillActivity target = this.target;
    // A second unbind() on the same binding fails here instead of dereferencing the cleared
    // listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above catches every later call.
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected even if the activity outlives
    // it; the activity sees null in these fields afterwards.
    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;
    target.rl_empty = null;
    target.id_active_merchant_ll = null;
    target.id_order_message_ll = null;
    target.id_super_notice_ll = null;
    target.id_os_notice_ll = null;
    target.id_tab_line_1 = null;
    target.id_tab_line_2 = null;
    target.id_tab_line_3 = null;
    target.id_tab_line_4 = null;
    target.id_tab_line_5 = null;
    target.mTabOSTv = null;
    target.mTabSuperTv = null;
    target.mTabOrderTv = null;
    target.mTabActiveTv = null;
    target.finished_text = null;

    // Removing each listener matters because the listener holds the activity through the captured
    // target, so the view would otherwise keep the activity reachable.
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
  }
}
