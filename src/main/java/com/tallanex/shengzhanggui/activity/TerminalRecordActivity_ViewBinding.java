/*
 * Injects TerminalRecordActivity's eight views and wires its back button through Butter Knife. The
 * constructor assigns each required view to the activity's fields and attaches a debounced
 * listener that calls finishThis. unbind nulls those fields, detaches the listener, and throws if
 * it is called a second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class TerminalRecordActivity_ViewBinding implements Unbinder {
  private TerminalRecordActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, because the activity holds no field
   * for that view.
   */
  private View view2131230855;

  public TerminalRecordActivity_ViewBinding(TerminalRecordActivity target) {
    // The lookups use the decor view as their root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRecordActivity_ViewBinding(final TerminalRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a different view type, and the quoted
    // text names the field in that error.
    target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.terminal_type = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminal_type'", TextView.class);
    target.name_title = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'name_title'", TextView.class);
    target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.phone_title = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phone_title'", TextView.class);
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    // Debouncing drops a fast second tap, so finishThis is not re-entered while the first tap is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.terminal_number = null;
    target.time = null;
    target.listView = null;
    target.terminal_type = null;
    target.name_title = null;
    target.name_text = null;
    target.phone_title = null;
    target.phone_text = null;

    // Detaching drops the listener's hold on the activity.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
