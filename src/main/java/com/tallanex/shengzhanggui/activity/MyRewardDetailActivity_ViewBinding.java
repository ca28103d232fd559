/*
 * Binds the fields of a MyRewardDetailActivity to views in a source view and sends clicks on five
 * controls to the activity's methods. Three of the clicked views also fill target fields. The back
 * button and the date picker icon have only handlers, so they are held nowhere but here.
 * Construction needs every listed id to be present, and unbind clears the target fields, detaches
 * the five listeners and can succeed only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;

public class MyRewardDetailActivity_ViewBinding implements Unbinder {
  private MyRewardDetailActivity target;

  /**
   * Each view7f… field keeps a clicked view so that unbind can reach it after the target fields
   * have been nulled.
   */
  private View view7f090435;

  private View view7f09033e;

  private View view7f09042b;

  private View view7f09023d;

  private View view7f09021f;

  public MyRewardDetailActivity_ViewBinding(MyRewardDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardDetailActivity_ViewBinding(final MyRewardDetailActivity target, View source) {
    this.target = target;

    // Every required lookup throws if its id is missing, so a layout without any one of these ids
    // fails at bind time instead of at first use.
    target.common_listView_show = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'common_listView_show'", CustomExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_trade_sum = Utils.findRequiredViewAsType(source, R.id.tv_trade_sum, "field 'tv_trade_sum'", TextView.class);
    target.tv_trade_date = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tv_trade_date'", TextView.class);
    view7f090435 = Utils.findRequiredView(source, R.id.tv_epos, "field 'tv_epos' and method 'changeEPOS'");
    target.tv_epos = Utils.castView(view7f090435, R.id.tv_epos, "field 'tv_epos'", TextView.class);
    // The three text tabs each get their own debouncing listener: tv_epos calls changeEPOS,
    // tv_big_pos calls changeBigPos and tv_other calls changeOther.
    view7f090435.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPOS();
      }
    });
    view7f09033e = Utils.findRequiredView(source, R.id.tv_big_pos, "field 'tv_big_pos' and method 'changeBigPos'");
    target.tv_big_pos = Utils.castView(view7f09033e, R.id.tv_big_pos, "field 'tv_big_pos'", TextView.class);
    view7f09033e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBigPos();
      }
    });
    view7f09042b = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'changeOther'");
    target.tv_other = Utils.castView(view7f09042b, R.id.tv_other, "field 'tv_other'", TextView.class);
    view7f09042b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOther();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // view1 to view3 are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    // The back button has no target field, and only its click handler finishThis is bound.
    view7f09023d = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f09023d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // The date picker icon is likewise bound only for its click, which calls showChoice.
    view7f09021f = Utils.findRequiredView(source, R.id.iv_dataPicker, "method 'showChoice'");
    view7f09021f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    MyRewardDetailActivity target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_listView_show = null;
    target.rl_empty = null;
    target.tv_trade_sum = null;
    target.tv_trade_date = null;
    target.tv_epos = null;
    target.tv_big_pos = null;
    target.tv_other = null;
    target.gridView = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.background = null;

    // Listeners are removed through the held views, not through target fields, since those were
    // set to null above.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
  }
}
