/*
 * Connects CarryCashActivity to its layout: it looks up each required view by id, stores it in the
 * matching activity field, and wires debounced click listeners on five views to activity methods.
 * unbind is the reverse step: it nulls those fields and detaches the listeners, and may be called
 * only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class CarryCashActivity_ViewBinding implements Unbinder {
  private CarryCashActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners.
   */
  private View invoiceView;
  private View getCodeView;
  private View backView;
  private View detailView;
  private View btnCashView;

  /**
   * Uses the activity's decor view as the root for every view lookup.
   */
  public CarryCashActivity_ViewBinding(CarryCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarryCashActivity_ViewBinding(final CarryCashActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has the wrong type.
    target.cashOut = Utils.findRequiredViewAsType(source, R.id.cashout, "field 'cashOut'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankCard'", TextView.class);
    target.crash_all = Utils.findRequiredViewAsType(source, R.id.crash_all, "field 'crash_all'", TextView.class);
    target.notice_list = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'notice_list'", CustomListView.class);
    target.radio_group_type = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radio_group_type'", RadioGroup.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.available_money = Utils.findRequiredViewAsType(source, R.id.available_money, "field 'available_money'", TextView.class);
    // The invoice view is looked up once and used both as a typed field and as the click source
    // for toCreateInvoice.
    view = Utils.findRequiredView(source, R.id.invoice, "field 'invoice' and method 'toCreateInvoice'");
    target.invoice = Utils.castView(view, R.id.invoice, "field 'invoice'", TextView.class);
    invoiceView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateInvoice();
      }
    });
    target.active_reward = Utils.findRequiredViewAsType(source, R.id.active_reward, "field 'active_reward'", RadioButton.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", RadioButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getCode'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // back and detail are only wired to methods; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'toDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    // The cash button is the only entry point to confirm_draw.
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'confirm_draw'");
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_draw();
      }
    });
  }

  @Override
  public void unbind() {
    CarryCashActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOut = null;
    target.bankCard = null;
    target.crash_all = null;
    target.notice_list = null;
    target.radio_group_type = null;
    target.notice = null;
    target.available_money = null;
    target.invoice = null;
    target.active_reward = null;
    target.profit = null;
    target.phone = null;
    target.get_code = null;
    target.code = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
