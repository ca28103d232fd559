/*
 * Finds the activity's views by id, assigns them to its fields, and wires the detail, back and
 * cash buttons to toDetail, back and confirm_draw. The clicked views are kept so unbind can detach
 * their listeners and clear every reference.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class DevelopmentMoneyCrashActivity_ViewBinding implements Unbinder {
  private DevelopmentMoneyCrashActivity target;

  /**
   * Views whose click listeners were set, kept so unbind can remove them.
   */
  private View view2131231040;

  private View view2131230855;

  private View view2131230893;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public DevelopmentMoneyCrashActivity_ViewBinding(DevelopmentMoneyCrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopmentMoneyCrashActivity_ViewBinding(final DevelopmentMoneyCrashActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted field name goes into the error raised when a required view is missing or has the
    // wrong type.
    target.cashOut = Utils.findRequiredViewAsType(source, R.id.cashout, "field 'cashOut'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankCard'", TextView.class);
    target.crash_all = Utils.findRequiredViewAsType(source, R.id.crash_all, "field 'crash_all'", TextView.class);
    target.notice_list = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'notice_list'", CustomListView.class);
    target.radio_group_type = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radio_group_type'", RadioGroup.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.available_money = Utils.findRequiredViewAsType(source, R.id.available_money, "field 'available_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail, "method 'toDetail'");
    view2131231040 = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a fast
    // double tap does not repeat the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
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
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'confirm_draw'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_draw();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopmentMoneyCrashActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOut = null;
    target.bankCard = null;
    target.crash_all = null;
    target.notice_list = null;
    target.radio_group_type = null;
    target.notice = null;
    target.available_money = null;

    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
