/*
 * Wires TradeDetailActivity to its layout. The constructor looks up each required view by id,
 * casts it to its field's type, and attaches click listeners on six views that call the activity's
 * handler methods. Each clickable view is also stored in a field here, so unbind can detach its
 * listener. unbind nulls the activity's ten view fields and clears those listeners; a second call
 * throws.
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

import com.tallanex.shengzhanggui.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  private View view2131230947;

  private View view2131230831;

  private View view2131231081;

  private View view2131231073;

  private View view2131230817;

  private View view2131230855;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the layout or the view is not
    // of the requested type.
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choice_time_type, "field 'choice_time_type' and method 'toChoiceTimeType'");
    target.choice_time_type = Utils.castView(view, R.id.choice_time_type, "field 'choice_time_type'", TextView.class);
    view2131230947 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChoiceTimeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
    target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so changeBg can switch on its id; the same holds for the
        // EPOS and DPOS tabs.
        target.changeAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    // The underline views are bound as plain View, with no cast and no listener.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    view = Utils.findRequiredView(source, R.id.agentName, "field 'agentName' and method 'showAgentName'");
    target.agentName = Utils.castView(view, R.id.agentName, "field 'agentName'", TextView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgentName();
      }
    });
    // The back view is bound only for its click and gets no field in the activity.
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
  @CallSuper
  public void unbind() {
    TradeDetailActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
    target.rl_empty = null;
    target.choice_time_type = null;
    target.all_text = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.all_view = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.agentName = null;

    // Clearing each stored view's listener drops its reference to the activity, and nulling the
    // field releases the view.
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
