/*
 * Binds an AuthenticationBeforeActivity's form to its layout. The constructor looks up each
 * required view, stores fourteen of them in the activity's fields, and attaches debounced click
 * listeners on nine views that forward to the activity's handlers. Some views are both a field and
 * a click target, such as photo_image2. back, nextstep and takePhoto2 are click-only, while
 * takePhotoOne, takePhotoThree and the text inputs are fields without listeners. unbind nulls
 * every field and removes every listener, and it throws if called a second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class AuthenticationBeforeActivity_ViewBinding implements Unbinder {
  private AuthenticationBeforeActivity target;

  /**
   * Holds one reference per listener-carrying view so unbind can detach the listener. For back,
   * nextstep and takePhoto2 these are the only references the binding keeps.
   */
  private View rlBankCityView;
  private View btCompleteView;
  private View rlBankSelectView;
  private View photoImage2View;
  private View photoImage3View;
  private View takePhotoTwoView;
  private View backView;
  private View nextstepView;
  private View takePhoto2View;

  /**
   * Defaults the search root to the window's decor view, so the content view must already be set
   * when this runs.
   */
  public AuthenticationBeforeActivity_ViewBinding(AuthenticationBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its methods on
   * click.
   */
  public AuthenticationBeforeActivity_ViewBinding(final AuthenticationBeforeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and class check; a missing id or a view of another
    // class fails with the quoted description.
    target.takePhotoOne = Utils.findRequiredViewAsType(source, R.id.takePhotoOne, "field 'takePhotoOne'", ImageView.class);
    target.tv_scanname = Utils.findRequiredViewAsType(source, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
    target.tv_scannumber = Utils.findRequiredViewAsType(source, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
    target.tv_scanpositive = Utils.findRequiredViewAsType(source, R.id.tv_scanpositive, "field 'tv_scanpositive'", TextView.class);
    // The description names both a field and a method because this one view is stored as
    // rl_bank_city and also serves as the goBankCity click target.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    rlBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goBankCity, getIdCardInfo2, setPhoto and getIdCardInfo receive the clicked view.
        // complete, bankSelect, finishThis, next and getCardNumber take no arguments.
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.tv_area_city = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'tv_area_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    rlBankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // Clicks on photo_image2 go to getIdCardInfo2, which is separate from takePhotoTwo's
    // getIdCardInfo below, so the handler that runs depends on which id the layout gives each
    // image.
    view = Utils.findRequiredView(source, R.id.photo_image2, "field 'photo_image2' and method 'getIdCardInfo2'");
    target.photo_image2 = Utils.castView(view, R.id.photo_image2, "field 'photo_image2'", ImageView.class);
    photoImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image3, "field 'photo_image3' and method 'setPhoto'");
    target.photo_image3 = Utils.castView(view, R.id.photo_image3, "field 'photo_image3'", ImageView.class);
    photoImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'takePhotoTwo' and method 'getIdCardInfo'");
    target.takePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'takePhotoTwo'", ImageView.class);
    takePhotoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo(p0);
      }
    });
    target.takePhotoThree = Utils.findRequiredViewAsType(source, R.id.takePhotoThree, "field 'takePhotoThree'", ImageView.class);
    // The description names only the method because back has no field on the activity; after this
    // the view is reached only through backView.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextstep, "method 'next'");
    nextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // takePhoto2 is a different id from the takePhotoTwo field bound above, and it forwards to
    // getCardNumber.
    view = Utils.findRequiredView(source, R.id.takePhoto2, "method 'getCardNumber'");
    takePhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCardNumber();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    target.takePhotoOne = null;
    target.tv_scanname = null;
    target.tv_scannumber = null;
    target.tv_scanpositive = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.tv_area_city = null;
    target.rl_bank_select = null;
    target.tv_cardnum = null;
    target.tv_bank = null;
    target.photo_image2 = null;
    target.photo_image3 = null;
    target.takePhotoTwo = null;
    target.takePhotoThree = null;

    // Detaching each listener drops its captured reference to the activity, so views that outlive
    // it do not keep it alive. Each held view reference is then nulled too.
    rlBankCityView.setOnClickListener(null);
    rlBankCityView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    rlBankSelectView.setOnClickListener(null);
    rlBankSelectView = null;
    photoImage2View.setOnClickListener(null);
    photoImage2View = null;
    photoImage3View.setOnClickListener(null);
    photoImage3View = null;
    takePhotoTwoView.setOnClickListener(null);
    takePhotoTwoView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextstepView.setOnClickListener(null);
    nextstepView = null;
    takePhoto2View.setOnClickListener(null);
    takePhoto2View = null;
  }
}
