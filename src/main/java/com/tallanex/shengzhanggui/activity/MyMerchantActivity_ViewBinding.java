/*
 * Connects MyMerchantActivity's view fields and click handlers to the views inside a source view,
 * and later disconnects them. The constructor looks up each id in the source, stores it into the
 * activity's field (cast where a concrete type is needed), and sets a DebouncingOnClickListener
 * that forwards clicks to an activity method. Each view that gets a listener is also kept in a
 * field of this class so unbind can detach it. unbind clears the activity's fields and those
 * listeners, and may run only once per binding.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class MyMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks this binding as already cleared.
   */
  private MyMerchantActivity target;

  /**
   * This and the other View fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f0900db;

  private View view7f0900d5;

  private View view7f0900ba;

  private View view7f0900de;

  private View view7f0900c2;

  private View view7f0900e6;

  private View view7f0900e2;

  private View view7f0900e5;

  public MyMerchantActivity_ViewBinding(MyMerchantActivity target) {
    // Looks up views in the window's decor view, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMerchantActivity_ViewBinding(final MyMerchantActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup that also needs a click listener.
    View view;
    // findRequiredView throws when the id is absent; the text names both the field and the method
    // so that error says what was being bound.
    view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
    target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
    view7f0900db = view;
    // The debouncing listener drops rapid repeat clicks, so changeAll is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the three tab texts pass the clicked view on; the other handlers here take no
        // argument.
        target.changeAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    // These three are bound as plain View with no cast and no listener.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    // findRequiredViewAsType also checks the view is a RecyclerView and throws if it is another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'time_text' and method 'showTime'");
    target.time_text = Utils.castView(view, R.id.time_text, "field 'time_text'", TextView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime();
      }
    });
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.trade_type, "field 'trade_type' and method 'showActive'");
    target.trade_type = Utils.castView(view, R.id.trade_type, "field 'trade_type'", TextView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActive();
      }
    });
    target.total_customer = Utils.findRequiredViewAsType(source, R.id.total_customer, "field 'total_customer'", TextView.class);
    target.total_trade = Utils.findRequiredViewAsType(source, R.id.total_trade, "field 'total_trade'", TextView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", RelativeLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.merchant_layout = Utils.findRequiredViewAsType(source, R.id.merchant_layout, "field 'merchant_layout'", LinearLayout.class);
    // The back and both search views are bound only for clicks; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'showSearch'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon_image, "method 'searchName'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchName();
      }
    });
  }

  @Override
  public void unbind() {
    MyMerchantActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind sees the cleared state even if this method
    // fails partway.
    this.target = null;

    // Nulling every bound field lets the activity release its references to the views.
    target.all_text = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.all_view = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.time_text = null;
    target.smart_refresh_layout = null;
    target.trade_type = null;
    target.total_customer = null;
    target.total_trade = null;
    target.state_layout = null;
    target.search_layout = null;
    target.name_edit = null;
    target.merchant_layout = null;

    // Each listener holds the activity, so removing it stops the stored views from keeping the
    // activity reachable.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
