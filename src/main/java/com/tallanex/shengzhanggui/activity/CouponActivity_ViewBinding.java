/*
 * Connects CouponActivity to its layout. It fills the list, empty-view, tab-label and underline
 * fields, and routes clicks on the four tab labels and the back button to the matching activity
 * methods. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind clears every field and listener and throws if it runs a second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * The clicked views, held only so unbind can remove their listeners.
   */
  private View view2131231081;

  private View view2131231799;

  private View view2131231073;

  private View view2131231147;

  private View view2131232107;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // A view that is both a field and a click target is found once and then cast to TextView; the
    // cast throws, naming the field, if the layout's view has another type.
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'EPOS_text' and method 'EPOSClick'");
    target.EPOS_text = Utils.castView(view, R.id.epos_text, "field 'EPOS_text'", TextView.class);
    view2131231081 = view;
    // Debouncing drops a repeat click that arrives before the first one is handled, so one tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EPOSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'POS_text' and method 'POSClick'");
    target.POS_text = Utils.castView(view, R.id.dpos_text, "field 'POS_text'", TextView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.POSClick();
      }
    });
    // The underline views stay as plain View, since the activity only changes their visibility.
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    view = Utils.findRequiredView(source, R.id.wait_use_text, "field 'wait_use_text' and method 'changeWaitUseText'");
    target.wait_use_text = Utils.castView(view, R.id.wait_use_text, "field 'wait_use_text'", TextView.class);
    view2131232107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWaitUseText();
      }
    });
    view = Utils.findRequiredView(source, R.id.had_used_text, "field 'had_used_text' and method 'changeHadUsedText'");
    target.had_used_text = Utils.castView(view, R.id.had_used_text, "field 'had_used_text'", TextView.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHadUsedText();
      }
    });
    // The back button only handles clicks; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.EPOS_text = null;
    target.POS_text = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.wait_use_text = null;
    target.had_used_text = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131232107.setOnClickListener(null);
    view2131232107 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
  }
}
