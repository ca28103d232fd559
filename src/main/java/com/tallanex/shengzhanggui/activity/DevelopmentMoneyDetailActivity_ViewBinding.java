/*
 * Finds the five views of the withdrawal detail screen, stores them into the activity's fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches whatever root it is given. If a required view is missing, the
 * lookup fails instead of leaving the field null.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class DevelopmentMoneyDetailActivity_ViewBinding implements Unbinder {
  private DevelopmentMoneyDetailActivity target;

  public DevelopmentMoneyDetailActivity_ViewBinding(DevelopmentMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopmentMoneyDetailActivity_ViewBinding(DevelopmentMoneyDetailActivity target,
      View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.bill_detail_list = Utils.findRequiredViewAsType(source, R.id.bill_detail_list, "field 'bill_detail_list'", ListView.class);
    target.get_money = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
    target.trade_state = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'trade_state'", TextView.class);
    target.state_icon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'state_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevelopmentMoneyDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.bill_detail_list = null;
    target.get_money = null;
    target.trade_state = null;
    target.state_icon = null;
  }
}
