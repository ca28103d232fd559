/*
 * Connects the bank card authentication screen's layout to its activity's fields and click
 * handlers using ButterKnife's helper methods, and undoes that link in unbind. The constructor
 * looks up each required view from the source view and casts it to the expected widget type. It
 * keeps the five clickable views in fields so that unbind can detach their listeners later. Each
 * listener forwards a click to a method on the target activity. The target field doubles as the
 * bound flag, so unbind works only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class PublicBankCardAuthenticatingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private PublicBankCardAuthenticatingActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can clear those listeners. The
   * first two are also stored in the permission_image and btn_submit fields.
   */
  private View view2131231442;
  private View view2131230900;
  private View view2131230855;
  private View view2131231578;
  private View view2131231550;

  public PublicBankCardAuthenticatingActivity_ViewBinding(PublicBankCardAuthenticatingActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PublicBankCardAuthenticatingActivity_ViewBinding(final PublicBankCardAuthenticatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.tv_bank_city = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tv_bank_city'", TextView.class);
    target.tv_card_bank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tv_card_bank'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_card_number_again = Utils.findRequiredViewAsType(source, R.id.et_card_number_again, "field 'et_card_number_again'", EditText.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    // This view serves both a field and a click handler, so it is found once as a plain View. It
    // is then cast for the field and also wired to takePhoto, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.permission_image, "field 'permission_image' and method 'takePhoto'");
    target.permission_image = Utils.castView(view, R.id.permission_image, "field 'permission_image'", ImageView.class);
    view2131231442 = view;
    // The debouncing listener ignores a repeat click until its reset has run on the main thread,
    // so one quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'saveInfo'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back, rl_which_bank and rl_bank_city have handlers but no field, so each view is held only
    // in its listener-holder field.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_which_bank, "method 'whichBank'");
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whichBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "method 'choiceBankCity'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankCity();
      }
    });
  }

  @Override
  public void unbind() {
    PublicBankCardAuthenticatingActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its layout views.
    target.tv_bank_city = null;
    target.tv_card_bank = null;
    target.et_card_number = null;
    target.et_card_number_again = null;
    target.tv_receiver_name = null;
    target.permission_image = null;
    target.btn_submit = null;
    target.reason = null;
    target.title = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a final
    // reference to the activity.
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
  }
}
