/*
 * Connects OrderEnsureActivity to its layout. The constructor looks up each required view under a
 * root view and assigns it to the matching activity field. It also attaches click handlers that
 * forward to four activity methods. unbind undoes this by nulling those fields and detaching the
 * listeners, and it may run only once per binding. The one-argument constructor uses the activity
 * window's decor view as the root, so the activity's content view must already be set, otherwise
 * the required lookups fail.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.MaxLengthEditText;

public class OrderEnsureActivity_ViewBinding implements Unbinder {
  private OrderEnsureActivity target;

  /**
   * These View fields keep the clicked views so that unbind can detach exactly the listeners this
   * binding attached.
   */
  private View discountLayoutView;

  private View backView;

  private View addressView;

  private View payView;

  public OrderEnsureActivity_ViewBinding(OrderEnsureActivity target) {
    // Delegates with the decor view as root, which contains every view the content layout
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEnsureActivity_ViewBinding(final OrderEnsureActivity target, View source) {
    this.target = target;

    View view;
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", RelativeLayout.class);
    target.tv_receiver_name_text = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_text, "field 'tv_receiver_name_text'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The field name and the layout id differ here, so a rename of the id tvew_total_money_show
    // has to be made in this line, not by searching for the field name.
    target.tv_total_money_show = Utils.findRequiredViewAsType(source, R.id.tvew_total_money_show, "field 'tv_total_money_show'", TextView.class);
    target.iv_pos_image = Utils.findRequiredViewAsType(source, R.id.iv_pos_image, "field 'iv_pos_image'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_pos_num = Utils.findRequiredViewAsType(source, R.id.tv_pos_num, "field 'tv_pos_num'", TextView.class);
    // Same mismatch: the field tv_pos_price is filled from the id tv_pos_privce.
    target.tv_pos_price = Utils.findRequiredViewAsType(source, R.id.tv_pos_privce, "field 'tv_pos_price'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", FontTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", FontTextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'feedbackEdit'", MaxLengthEditText.class);
    // discount_layout is both a field and a click target. The view is found once untyped, cast for
    // the field, and kept for listener removal. The description names both uses, so a missing-view
    // error reports them.
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discount_layout' and method 'showDiscount'");
    target.discount_layout = Utils.castView(view, R.id.discount_layout, "field 'discount_layout'", RelativeLayout.class);
    discountLayoutView = view;
    // DebouncingOnClickListener ignores further clicks posted in the same frame as the first, so
    // one burst of taps calls showDiscount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiscount();
      }
    });
    target.discount_money = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discount_money'", TextView.class);
    target.discount_view = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'discount_view'", ImageView.class);
    target.location_info_layout = Utils.findRequiredViewAsType(source, R.id.location_info_layout, "field 'location_info_layout'", RelativeLayout.class);
    target.no_address_text = Utils.findRequiredViewAsType(source, R.id.no_address_text, "field 'no_address_text'", TextView.class);
    // back, rlayout_area_show and tv_pay_show are only click targets with no activity field; they
    // forward to finishThis, setAddress and payShow.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_area_show, "method 'setAddress'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_show, "method 'payShow'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payShow();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEnsureActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.num_layout = null;
    target.tv_receiver_name_text = null;
    target.tv_receiver_phone = null;
    target.tv_address = null;
    target.tv_total_money_show = null;
    target.iv_pos_image = null;
    target.tv_pos_name = null;
    target.tv_pos_num = null;
    target.tv_pos_price = null;
    target.minus = null;
    target.number = null;
    target.plus = null;
    target.feedbackEdit = null;
    target.discount_layout = null;
    target.discount_money = null;
    target.discount_view = null;
    target.location_info_layout = null;
    target.no_address_text = null;

    // Each listener captures target, so removing them keeps the views from referring to the
    // activity after unbind.
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
