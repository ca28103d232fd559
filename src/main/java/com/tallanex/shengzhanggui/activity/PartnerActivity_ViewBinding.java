/*
 * Wires PartnerActivity to its layout. Five display views are assigned to activity fields, and the
 * back, trade_layout and member_layout views get debounced click listeners that call back,
 * partnerPosDetail and partnerDetail. unbind nulls the fields and removes those listeners, and it
 * throws if the binding was already cleared.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View backView;

  private View tradeLayoutView;

  private View memberLayoutView;

  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Uses the decor view as root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    target.tv_new_partner_num = Utils.findRequiredViewAsType(source, R.id.tv_new_partner_num, "field 'tv_new_partner_num'", TextView.class);
    target.tv_partner_direct = Utils.findRequiredViewAsType(source, R.id.tv_partner_direct, "field 'tv_partner_direct'", TextView.class);
    target.all_title = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'all_title'", TextView.class);
    target.direct_title = Utils.findRequiredViewAsType(source, R.id.direct_title, "field 'direct_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    View view;
    // These three views have no activity field and are looked up only to attach their click
    // handlers. A missing id fails the binding with the method name in the error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_layout, "method 'partnerPosDetail'");
    tradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerPosDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_layout, "method 'partnerDetail'");
    memberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerDetail();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_partner_num = null;
    target.tv_partner_direct = null;
    target.all_title = null;
    target.direct_title = null;
    target.banner = null;

    // The listeners capture target, so they are removed to stop the views from referring to the
    // activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    tradeLayoutView.setOnClickListener(null);
    tradeLayoutView = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;
  }
}
