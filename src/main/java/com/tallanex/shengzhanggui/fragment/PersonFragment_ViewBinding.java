/*
 * Binds the views of a PersonFragment layout to the fragment's fields and sends clicks on them to
 * its handler methods, then undoes both in unbind. The constructor finds each view by id under
 * source and casts it where the field has a concrete type. It also keeps one View reference per
 * click target, so unbind can detach each listener later. The constructor must run first, and
 * unbind may run only once, since a second call throws.
 */
package com.tallanex.shengzhanggui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how unbind detects a repeat call.
   */
  private PersonFragment target;

  /**
   * Each viewNNN field keeps the view that was given a click listener. Click-only targets such as
   * ll_referee have no fragment field, so this is the only way to reach them at unbind time.
   */
  private View view2131231975;

  private View view2131231298;

  private View view2131231314;

  private View view2131231316;

  private View view2131231290;

  private View view2131230830;

  private View view2131232099;

  private View view2131232105;

  private View view2131232102;

  private View view2131231115;

  private View view2131230812;

  private View view2131231100;

  /**
   * Every lookup is required, so if the layout lacks any listed id the constructor throws
   * IllegalStateException naming the quoted field or method, and binding stops part-way.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.tv_rec_name = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'tv_rec_name'", TextView.class);
    // A view that is both a field and a click target is found once, then type-checked by castView.
    // The same View object fills target.tv_real_auth and is stored in view2131231975 to carry the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_real_auth, "field 'tv_real_auth' and method 'realAuth'");
    target.tv_real_auth = Utils.castView(view, R.id.tv_real_auth, "field 'tv_real_auth'", TextView.class);
    view2131231975 = view;
    // The debouncing listener drops repeat taps that arrive before its pending click is released,
    // so a quick double tap calls realAuth once. The anonymous class captures the final
    // constructor parameter target, not the field, so it keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realAuth();
      }
    });
    target.tv_serv_adv = Utils.findRequiredViewAsType(source, R.id.tv_serv_adv, "field 'tv_serv_adv'", TextView.class);
    target.rl_tel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rl_tel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_bank, "field 'll_change_bank' and method 'changeBank'");
    target.ll_change_bank = Utils.castView(view, R.id.ll_change_bank, "field 'll_change_bank'", LinearLayout.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBank();
      }
    });
    target.wait_pay_image = Utils.findRequiredViewAsType(source, R.id.wait_pay_image, "field 'wait_pay_image'", ImageView.class);
    target.wait_pay_text = Utils.findRequiredViewAsType(source, R.id.wait_pay_text, "field 'wait_pay_text'", TextView.class);
    target.wait_receive_image = Utils.findRequiredViewAsType(source, R.id.wait_receive_image, "field 'wait_receive_image'", ImageView.class);
    target.wait_receive_text = Utils.findRequiredViewAsType(source, R.id.wait_receive_text, "field 'wait_receive_text'", TextView.class);
    target.wait_send_image = Utils.findRequiredViewAsType(source, R.id.wait_send_image, "field 'wait_send_image'", ImageView.class);
    target.wait_send_text = Utils.findRequiredViewAsType(source, R.id.wait_send_text, "field 'wait_send_text'", TextView.class);
    target.finished_image = Utils.findRequiredViewAsType(source, R.id.finished_image, "field 'finished_image'", ImageView.class);
    target.finished_text = Utils.findRequiredViewAsType(source, R.id.finished_text, "field 'finished_text'", TextView.class);
    target.manager_level = Utils.findRequiredViewAsType(source, R.id.manager_level, "field 'manager_level'", ImageView.class);
    // From here on the views are click-only: no fragment field receives them, so the stored
    // reference is the only handle for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.ll_referee, "method 'reference'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reference();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serv_adv, "method 'servAdv'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servAdv();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutUs'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_layout, "method 'toAllOrder'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_layout, "method 'toWaitPay'");
    view2131232099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The order-status handlers and exitButton receive the tapped view p0. realAuth,
        // changeBank, reference, servAdv, aboutUs, toAllOrder and receAddr are called with no
        // argument.
        target.toWaitPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_layout, "method 'toWaitSend'");
    view2131232105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWaitSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receive_layout, "method 'toWaitReceive'");
    view2131232102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWaitReceive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finished_layout, "method 'toFinished'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinished(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'receAddr'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitBtn, "method 'exitButton'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call
    // finds null and throws rather than clearing again.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view tree, so fragment code
    // that runs after unbind sees null instead of detached views.
    target.tv_zhanghao = null;
    target.tv_tuijian = null;
    target.tv_rec_name = null;
    target.tv_real_auth = null;
    target.tv_serv_adv = null;
    target.rl_tel = null;
    target.ll_change_bank = null;
    target.wait_pay_image = null;
    target.wait_pay_text = null;
    target.wait_receive_image = null;
    target.wait_receive_text = null;
    target.wait_send_image = null;
    target.wait_send_text = null;
    target.finished_image = null;
    target.finished_text = null;
    target.manager_level = null;

    // Each listener is removed before its reference is dropped, because the listener still holds
    // the fragment through the captured target. Clearing only the field would leave a tap on the
    // view calling into the fragment.
    view2131231975.setOnClickListener(null);
    view2131231975 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131232099.setOnClickListener(null);
    view2131232099 = null;
    view2131232105.setOnClickListener(null);
    view2131232105 = null;
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
  }
}
