/*
 * Connects AllocationRecordActivity's list, empty-state view and refresh layout to its fields, and
 * makes the back view call finishThis(). unbind() clears those fields and the listener, and throws
 * if called a second time. The activity's onCreate relies on this binding having run before init()
 * and initRefresh() use the fields.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class AllocationRecordActivity_ViewBinding implements Unbinder {
  private AllocationRecordActivity target;

  private View view2131230855;

  public AllocationRecordActivity_ViewBinding(AllocationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllocationRecordActivity_ViewBinding(final AllocationRecordActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // The back view has no field of its own; it is kept only in view2131230855 so unbind() can
    // detach its click listener.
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
    AllocationRecordActivity target = this.target;
    // target doubles as the bound flag: nulling it below makes any later unbind() call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
