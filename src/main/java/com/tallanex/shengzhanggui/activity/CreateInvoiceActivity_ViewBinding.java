/*
 * Connects a CreateInvoiceActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners that
 * forward to the activity's getBigImage, takeCamera, scanCode and submitCode methods. The four
 * clicked views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind may run only once; after it, the activity's bound view fields are null.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
  private CreateInvoiceActivity target;

  private View view2131231725;

  private View view2131231726;

  private View view2131231596;

  private View view2131231701;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source, or if the view has another type. The
   * message names the field or method, so a layout change fails here rather than later as a null
   * field.
   */
  public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
    target.company_phone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'company_phone'", TextView.class);
    target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", TextView.class);
    target.company_id_number = Utils.findRequiredViewAsType(source, R.id.company_id_number, "field 'company_id_number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.send_name = Utils.findRequiredViewAsType(source, R.id.send_name, "field 'send_name'", EditText.class);
    target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", EditText.class);
    target.send_id = Utils.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", EditText.class);
    target.send_company = Utils.findRequiredViewAsType(source, R.id.send_company, "field 'send_company'", EditText.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    // take_photo is both a stored field and the trigger for getBigImage, so it is found once and
    // then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'getBigImage'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", ImageView.class);
    view2131231725 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click, across all such listeners. A fast double tap therefore calls the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBigImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_image, "method 'takeCamera'");
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, takeCamera receives the clicked view.
        target.takeCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_number, "method 'scanCode'");
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'submitCode'");
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    // target is cleared right away, so a second unbind hits this check instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.company_name = null;
    target.number = null;
    target.company_address = null;
    target.company_phone = null;
    target.company_bank = null;
    target.company_id_number = null;
    target.money = null;
    target.send_name = null;
    target.send_phone = null;
    target.send_id = null;
    target.send_company = null;
    target.receive_address = null;
    target.take_photo = null;

    // The anonymous listeners capture the activity, so removing them from the views stops the
    // views from keeping the activity reachable.
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
  }
}
