/*
 * Connects ProfitTypeActivity's views and click handlers to its layout. The constructor looks up
 * each required view in source, throwing if one is missing. It then assigns the six view fields
 * and wires data_picker, back and show_dialog_layout to getData, back and getAllType through
 * debouncing listeners. unbind clears the fields, removes the three listeners and drops the held
 * views, and throws if the bindings were already cleared.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ProfitTypeActivity_ViewBinding implements Unbinder {
  private ProfitTypeActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231018;

  private View view2131230855;

  private View view2131231649;

  public ProfitTypeActivity_ViewBinding(ProfitTypeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitTypeActivity_ViewBinding(final ProfitTypeActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.profit_value = Utils.findRequiredViewAsType(source, R.id.profit_value, "field 'profit_value'", TextView.class);
    target.crash_value = Utils.findRequiredViewAsType(source, R.id.crash_value, "field 'crash_value'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.all_type = Utils.findRequiredViewAsType(source, R.id.all_type, "field 'all_type'", TextView.class);
    target.crash = Utils.findRequiredViewAsType(source, R.id.crash, "field 'crash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_picker, "method 'getData'");
    view2131231018 = view;
    // The debouncing listener ignores a repeat click that comes before the first has been handled,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_dialog_layout, "method 'getAllType'");
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllType();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitTypeActivity target = this.target;
    // Nulling target first makes any second call fail here instead of touching views that have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.profit_value = null;
    target.crash_value = null;
    target.listView = null;
    target.all_type = null;
    target.crash = null;

    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
  }
}
