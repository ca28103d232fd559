/*
 * Wires TakePhotoActivity's views and click handlers for the ButterKnife.bind call in its
 * onCreate, and undoes that wiring in unbind. The constructor looks up each view by id under the
 * source view and casts it into the matching activity field. It also keeps a reference to each
 * clickable view and attaches a debouncing listener that forwards clicks to the activity.
 * Thumbnail views pass the clicked view on to photo_one to photo_six, while the capture buttons
 * and the complete button call methods with no arguments. unbind clears the activity fields and
 * the listeners and may run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private TakePhotoActivity target;

  /**
   * Clickable views, kept only so that unbind can detach their listeners.
   */
  private View photoOneView;
  private View photoTwoView;
  private View photoThreeView;
  private View photoForeView;
  private View photoFiveView;
  private View photoSixView;
  private View takePhotoOneView;
  private View takePhotoTwoView;
  private View takePhotoThreeView;
  private View takePhotoFiveView;
  private View takePhotoForeView;
  private View takePhotoSixView;
  private View takePhotoConpleteBtnView;

  /**
   * Searches from the window's decor view, so the ids must be in the activity's own content.
   */
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the layout lacks an id, and its message names the field and method
   * from the description string, so each id used here must exist in the layout.
   */
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no click handler, so it is the only bound view with no stored reference.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.photo_one, "field 'mphoto_one' and method 'photo_one'");
    target.mphoto_one = Utils.castView(view, R.id.photo_one, "field 'mphoto_one'", ImageView.class);
    photoOneView = view;
    // The debouncing listener collapses clicks that arrive in quick succession into one call, so a
    // double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_one(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'mphoto_two' and method 'photo_two'");
    target.mphoto_two = Utils.castView(view, R.id.photo_two, "field 'mphoto_two'", ImageView.class);
    photoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_two(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'mphoto_three' and method 'photo_three'");
    target.mphoto_three = Utils.castView(view, R.id.photo_three, "field 'mphoto_three'", ImageView.class);
    photoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_three(p0);
      }
    });
    // View id photo_fore fills mphoto_fore and routes to photo_four, which shows slot type_3.
    view = Utils.findRequiredView(source, R.id.photo_fore, "field 'mphoto_fore' and method 'photo_four'");
    target.mphoto_fore = Utils.castView(view, R.id.photo_fore, "field 'mphoto_fore'", ImageView.class);
    photoForeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_four(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_five, "field 'mphoto_five' and method 'photo_five'");
    target.mphoto_five = Utils.castView(view, R.id.photo_five, "field 'mphoto_five'", ImageView.class);
    photoFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_five(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_six, "field 'mphoto_six' and method 'photo_six'");
    target.mphoto_six = Utils.castView(view, R.id.photo_six, "field 'mphoto_six'", ImageView.class);
    photoSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_six(p0);
      }
    });
    // Capture buttons call methods with no arguments; the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.takePhotoOne, "field 'mTakePhotoOne' and method 'takePicOne'");
    target.mTakePhotoOne = Utils.castView(view, R.id.takePhotoOne, "field 'mTakePhotoOne'", ImageView.class);
    takePhotoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'mTakePhotoTwo' and method 'takePicTwo'");
    target.mTakePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'mTakePhotoTwo'", ImageView.class);
    takePhotoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoThree, "field 'mTakePhotoThree' and method 'takePicThree'");
    target.mTakePhotoThree = Utils.castView(view, R.id.takePhotoThree, "field 'mTakePhotoThree'", ImageView.class);
    takePhotoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicThree();
      }
    });
    // takePhotoFive is bound before takePhotoFore. The order has no effect on which slot each
    // button fills, because each method sets its own type.
    view = Utils.findRequiredView(source, R.id.takePhotoFive, "field 'mTakePhotoFive' and method 'takePicFive'");
    target.mTakePhotoFive = Utils.castView(view, R.id.takePhotoFive, "field 'mTakePhotoFive'", ImageView.class);
    takePhotoFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoFore, "field 'mTakePhotoFore' and method 'takePicFore'");
    target.mTakePhotoFore = Utils.castView(view, R.id.takePhotoFore, "field 'mTakePhotoFore'", ImageView.class);
    takePhotoForeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicFore();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoSix, "field 'mTakePhotoSix' and method 'takePicSix'");
    target.mTakePhotoSix = Utils.castView(view, R.id.takePhotoSix, "field 'mTakePhotoSix'", ImageView.class);
    takePhotoSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicSix();
      }
    });
    // The complete button triggers conplete, which starts the upload.
    view = Utils.findRequiredView(source, R.id.takePhotoConpleteBtn, "field 'mTakePhotoConpleteBtn' and method 'conplete'");
    target.mTakePhotoConpleteBtn = Utils.castView(view, R.id.takePhotoConpleteBtn, "field 'mTakePhotoConpleteBtn'", Button.class);
    takePhotoConpleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conplete();
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views; activity code that reads
    // them afterwards gets null.
    target.mTopBar = null;
    target.mphoto_one = null;
    target.mphoto_two = null;
    target.mphoto_three = null;
    target.mphoto_fore = null;
    target.mphoto_five = null;
    target.mphoto_six = null;
    target.mTakePhotoOne = null;
    target.mTakePhotoTwo = null;
    target.mTakePhotoThree = null;
    target.mTakePhotoFive = null;
    target.mTakePhotoFore = null;
    target.mTakePhotoSix = null;
    target.mTakePhotoConpleteBtn = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    photoOneView.setOnClickListener(null);
    photoOneView = null;
    photoTwoView.setOnClickListener(null);
    photoTwoView = null;
    photoThreeView.setOnClickListener(null);
    photoThreeView = null;
    photoForeView.setOnClickListener(null);
    photoForeView = null;
    photoFiveView.setOnClickListener(null);
    photoFiveView = null;
    photoSixView.setOnClickListener(null);
    photoSixView = null;
    takePhotoOneView.setOnClickListener(null);
    takePhotoOneView = null;
    takePhotoTwoView.setOnClickListener(null);
    takePhotoTwoView = null;
    takePhotoThreeView.setOnClickListener(null);
    takePhotoThreeView = null;
    takePhotoFiveView.setOnClickListener(null);
    takePhotoFiveView = null;
    takePhotoForeView.setOnClickListener(null);
    takePhotoForeView = null;
    takePhotoSixView.setOnClickListener(null);
    takePhotoSixView = null;
    takePhotoConpleteBtnView.setOnClickListener(null);
    takePhotoConpleteBtnView = null;
  }
}
