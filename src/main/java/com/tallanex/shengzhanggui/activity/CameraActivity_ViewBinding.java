package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View[] views;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;
    View preview = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mCameraPreview' and method 'surfaceView'");
    target.mCameraPreview = Utils.castView(preview, R.id.camera_surfaceView, "field 'mCameraPreview'", CameraPreview.class);
    views = new View[] {preview,
        Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'"),
        Utils.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClicked'"),
        Utils.findRequiredView(source, R.id.take_pictureIv, "method 'onTakePhotoClicked'")};
    for (final View view : views) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          if (p0 == views[0]) {
            target.surfaceView();
          } else if (p0 == views[1]) {
            target.onBackClicked(p0);
          } else if (p0 == views[2]) {
            target.onChangeCameraClicked(p0);
          } else {
            target.onTakePhotoClicked(p0);
          }
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCameraPreview = null;
    target = null;
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
