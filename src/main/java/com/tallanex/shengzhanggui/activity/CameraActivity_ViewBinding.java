/*
 * Wires a CameraActivity to its layout. The preview view becomes the activity's mCameraPreview
 * field and is also a click target, and three more views call the back, camera switch and
 * take-photo handlers. Each view is kept in a field so unbind can detach its listener and then
 * clear it.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View surfaceView;

  private View backView;

  private View changeCameraView;

  private View takePictureView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a CameraPreview and fails with the given description if it is not.
    surfaceView = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mCameraPreview' and method 'surfaceView'");
    target.mCameraPreview = Utils.castView(surfaceView, R.id.camera_surfaceView, "field 'mCameraPreview'", CameraPreview.class);
    surfaceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceView();
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike surfaceView, these three handlers receive the clicked view.
        target.onBackClicked(p0);
      }
    });
    changeCameraView = Utils.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClicked'");
    changeCameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClicked(p0);
      }
    });
    takePictureView = Utils.findRequiredView(source, R.id.take_pictureIv, "method 'onTakePhotoClicked'");
    takePictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Calling unbind twice throws at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;

    surfaceView.setOnClickListener(null);
    surfaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
  }
}
