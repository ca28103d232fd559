/*
 * Connects MerChantConfigActivity to its layout. Three required EditText fields are found by id
 * and stored on the activity. Five views get debounced click listeners that call scanNameInfo,
 * toMyCustomer, back, scanSN and submit. Each clicked view is kept in its own field so that unbind
 * can detach its listener and drop the reference. Binding has to follow setContentView, because
 * views are searched under the decor view, and unbinding is allowed once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MerChantConfigActivity_ViewBinding implements Unbinder {
  private MerChantConfigActivity target;

  private View view2131231595;

  private View view2131231382;

  private View view2131230855;

  private View view2131231594;

  private View view2131230900;

  public MerChantConfigActivity_ViewBinding(MerChantConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerChantConfigActivity_ViewBinding(final MerChantConfigActivity target, View source) {
    this.target = target;

    View view;
    // The field names differ from the ids they read (tv_merchant_* from tv_merchat_*).
    // findRequiredViewAsType throws if an id is missing or the view is not an EditText, so the
    // layout must keep these ids and types.
    target.tv_merchant_phone = Utils.findRequiredViewAsType(source, R.id.tv_merchat_phone, "field 'tv_merchant_phone'", EditText.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchat_name, "field 'tv_merchant_name'", EditText.class);
    target.tv_merchant_sn = Utils.findRequiredViewAsType(source, R.id.tv_merchat_sn, "field 'tv_merchant_sn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_name_image, "method 'scanNameInfo'");
    view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, passed on as p0.
        target.scanNameInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_customer, "method 'toMyCustomer'");
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyCustomer();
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
    view = Utils.findRequiredView(source, R.id.scan_image, "method 'scanSN'");
    view2131231594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanSN();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MerChantConfigActivity target = this.target;
    // A repeated unbind throws here instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_merchant_phone = null;
    target.tv_merchant_name = null;
    target.tv_merchant_sn = null;

    // Each listener is removed before its field is nulled, so the views stop holding a reference
    // back to the activity through the anonymous listeners.
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231594.setOnClickListener(null);
    view2131231594 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
