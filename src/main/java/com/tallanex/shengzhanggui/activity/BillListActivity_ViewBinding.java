/*
 * Binds the bill list screen's views and clicks to BillListActivity with ButterKnife. The
 * constructor looks up each required view under the source root, assigns it to the activity's
 * field, and attaches debounced click listeners that call choiceType, choiceTime and finishThis.
 * The clicked views are kept so that unbind can clear those listeners as well as the view fields,
 * and unbind works only once per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131230948;

  private View view2131231769;

  private View view2131231800;

  public BillListActivity_ViewBinding(BillListActivity target) {
    // Without an explicit root, views are searched under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception naming the field, so the
    // layout must contain all of these ids.
    target.common_listView_show = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'common_listView_show'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.cash_money = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cash_money'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.choice_layout = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'choice_layout'", LinearLayout.class);
    target.cash_layout = Utils.findRequiredViewAsType(source, R.id.cash_layout, "field 'cash_layout'", LinearLayout.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    // choice_type is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.choice_type, "field 'choice_type' and method 'choiceType'");
    target.choice_type = Utils.castView(view, R.id.choice_type, "field 'choice_type'", TextView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceType();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'choiceTime'");
    view2131231769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_listView_show = null;
    target.rl_empty = null;
    target.cash_money = null;
    target.smart_refresh_layout = null;
    target.choice_layout = null;
    target.cash_layout = null;
    target.time_text = null;
    target.choice_type = null;
    target.icon = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231769.setOnClickListener(null);
    view2131231769 = null;
    view2131231800.setOnClickListener(null);
    view2131231800 = null;
  }
}
