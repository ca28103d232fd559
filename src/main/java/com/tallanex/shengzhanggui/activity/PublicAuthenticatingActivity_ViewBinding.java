/*
 * Connects a PublicAuthenticatingActivity to the views in its layout. The constructor looks up
 * each required view by id, stores a typed reference in the activity's matching field, and
 * attaches debouncing click listeners that forward taps to the activity's handler methods. Each
 * view that gets a listener is also kept in this object's own fields so that unbind can detach it
 * later. After the single allowed unbind, the activity's view fields are null and every listener
 * set here is removed.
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

public class PublicAuthenticatingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, so a second unbind
   * throws.
   */
  private PublicAuthenticatingActivity target;

  /**
   * Each View field of this kind holds a view whose click listener was set in the constructor, and
   * exists only so unbind can remove that listener.
   */
  private View bankCityView;

  private View completeView;

  private View bankSelectView;

  private View photoImage2View;

  private View photoImage3View;

  private View takePhotoTwoView;

  private View takePhotoThreeView;

  private View photoImageView;

  private View photoImage4View;

  private View backView;

  private View takePhoto2View;

  public PublicAuthenticatingActivity_ViewBinding(PublicAuthenticatingActivity target) {
    // Searches from the window's decor view, so ids are looked up across the whole activity tree;
    // setContentView must already have run, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PublicAuthenticatingActivity_ViewBinding(final PublicAuthenticatingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.tv_scanname = Utils.findRequiredViewAsType(source, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
    target.tv_scannumber = Utils.findRequiredViewAsType(source, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    bankCityView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until its re-enable
    // runnable runs on the main thread, so a fast double tap calls goBankCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    bankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // Handlers are not paired by name: photo_image2 calls getIdCardInfo2, photo_image3 calls
    // setPhoto and photo_image calls setPhoto2, so check the pairing before renaming either side.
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
    // takePhotoTwo triggers getIdCardInfo, the unnumbered variant, while takePhotoThree below
    // triggers getIdCardInfo3.
    view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'takePhotoTwo' and method 'getIdCardInfo'");
    target.takePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'takePhotoTwo'", ImageView.class);
    takePhotoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoThree, "field 'takePhotoThree' and method 'getIdCardInfo3'");
    target.takePhotoThree = Utils.castView(view, R.id.takePhotoThree, "field 'takePhotoThree'", ImageView.class);
    takePhotoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo3(p0);
      }
    });
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    target.company_id = Utils.findRequiredViewAsType(source, R.id.company_id, "field 'company_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo_image, "field 'photo_image' and method 'setPhoto2'");
    target.photo_image = Utils.castView(view, R.id.photo_image, "field 'photo_image'", ImageView.class);
    photoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image4, "field 'photo_image4' and method 'setPhoto3'");
    target.photo_image4 = Utils.castView(view, R.id.photo_image4, "field 'photo_image4'", ImageView.class);
    photoImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto3(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // back and takePhoto2 have no field in the activity; only their click handlers are bound, so
    // this class holds the sole reference to those views.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // getCardNumber takes no view argument, unlike goBankCity or setPhoto, so the clicked view is
    // not passed on.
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
    // The field is copied to a local and nulled before any cleanup, so a repeated call throws
    // instead of nulling the fields a second time.
    PublicAuthenticatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any activity code that still uses
    // them gets a NullPointerException.
    target.tv_scanname = null;
    target.tv_scannumber = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardnum = null;
    target.tv_bank = null;
    target.photo_image2 = null;
    target.photo_image3 = null;
    target.takePhotoTwo = null;
    target.takePhotoThree = null;
    target.company_name = null;
    target.company_id = null;
    target.photo_image = null;
    target.photo_image4 = null;
    target.reason = null;

    // Each anonymous listener captures the final target, so clearing it stops a view from keeping
    // the activity reachable after unbind.
    bankCityView.setOnClickListener(null);
    bankCityView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    bankSelectView.setOnClickListener(null);
    bankSelectView = null;
    photoImage2View.setOnClickListener(null);
    photoImage2View = null;
    photoImage3View.setOnClickListener(null);
    photoImage3View = null;
    takePhotoTwoView.setOnClickListener(null);
    takePhotoTwoView = null;
    takePhotoThreeView.setOnClickListener(null);
    takePhotoThreeView = null;
    photoImageView.setOnClickListener(null);
    photoImageView = null;
    photoImage4View.setOnClickListener(null);
    photoImage4View = null;
    backView.setOnClickListener(null);
    backView = null;
    takePhoto2View.setOnClickListener(null);
    takePhoto2View = null;
  }
}
