/*
 * Connects ConfigRecordActivity to its layout. It assigns the list, empty-state and refresh views
 * to the activity's fields and routes clicks on the back and choice views to finishThis and
 * showChoice. unbind reverses this by clearing the fields and both listeners, and it can run only
 * once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class ConfigRecordActivity_ViewBinding implements Unbinder {
  private ConfigRecordActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131230855;

  private View view2131230943;

  public ConfigRecordActivity_ViewBinding(ConfigRecordActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigRecordActivity_ViewBinding(final ConfigRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.swipe_menu_list_view = Utils.findRequiredViewAsType(source, R.id.swipe_menu_list_view, "field 'swipe_menu_list_view'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap does not run finishThis or showChoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'showChoice'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_menu_list_view = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
