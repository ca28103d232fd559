/*
 * Binds six view fields of an EPOSActivationActivity by id and wires two click handlers. The
 * R.id.iv_dataPicker view calls showChoice and R.id.top_back_btn calls back. Both clicked views
 * are kept in fields so unbind can detach their listeners after nulling the target's fields.
 * unbind works once; the second call throws because the stored target is already null.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class EPOSActivationActivity_ViewBinding implements Unbinder {
  private EPOSActivationActivity target;

  /**
   * Holds the iv_dataPicker view only so unbind can clear its listener.
   */
  private View view2131231229;

  /**
   * Holds the top_back_btn view for the same reason.
   */
  private View view2131231799;

  @UiThread
  public EPOSActivationActivity_ViewBinding(EPOSActivationActivity target) {
    // Uses the decor view, so it must be called after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPOSActivationActivity_ViewBinding(final EPOSActivationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the type differs; the quoted name
    // appears only in that error.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // The field name differs from the id (commonListViewShow vs common_listView_show), so renaming
    // either one means updating this line.
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_trade_sum = Utils.findRequiredViewAsType(source, R.id.tv_trade_sum, "field 'tv_trade_sum'", TextView.class);
    target.tv_trade_date = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tv_trade_date'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dataPicker, "method 'showChoice'");
    view2131231229 = view;
    // A debouncing listener, so a rapid second tap does not call showChoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
    view2131231799 = view;
    // The same debouncing applies to back, so a double tap cannot trigger it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EPOSActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated call stops at the guard above.
    this.target = null;

    target.topBarView = null;
    target.commonListViewShow = null;
    target.rl_empty = null;
    target.tv_trade_sum = null;
    target.tv_trade_date = null;
    target.smart_refresh_layout = null;

    // Detaching both listeners releases the anonymous classes that reference the activity.
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
  }
}
