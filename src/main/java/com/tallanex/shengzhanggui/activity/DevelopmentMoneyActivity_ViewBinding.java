/*
 * Connects DevelopmentMoneyActivity's view fields and click handlers to the views of its layout,
 * and undoes this in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing id or a wrong view type fails while binding instead of leaving
 * a null field. Clicks on the back image call finishThis, and clicks on the withdrawable-amount
 * area call toDevelopmentMoney, both through debouncing listeners.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class DevelopmentMoneyActivity_ViewBinding implements Unbinder {
  private DevelopmentMoneyActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131230857;

  private View view2131230998;

  public DevelopmentMoneyActivity_ViewBinding(DevelopmentMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopmentMoneyActivity_ViewBinding(final DevelopmentMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.development_money = Utils.findRequiredViewAsType(source, R.id.development_money, "field 'development_money'", TextView.class);
    target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
    target.hasDevelopmentMoney = Utils.findRequiredViewAsType(source, R.id.hasDevelopmentMoney, "field 'hasDevelopmentMoney'", TextView.class);
    target.waitDevelopmentMoney = Utils.findRequiredViewAsType(source, R.id.waitDevelopmentMoney, "field 'waitDevelopmentMoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.back_image, "method 'finishThis'");
    view2131230857 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_money_layout, "method 'toDevelopmentMoney'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDevelopmentMoney();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopmentMoneyActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views after unbinding.
    target.time = null;
    target.development_money = null;
    target.crash_money = null;
    target.hasDevelopmentMoney = null;
    target.waitDevelopmentMoney = null;
    target.listView = null;
    target.view = null;

    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
  }
}
