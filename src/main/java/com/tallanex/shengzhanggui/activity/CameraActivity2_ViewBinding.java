/*
 * Connects CameraActivity2 to its views. It finds the camera_surfaceView, back, change_camera and
 * take_pictureIv views under a root, keeps the first as mCameraPreview, and routes each view's
 * clicks to its handler through debouncing listeners. Each view is held in a field so that unbind
 * can remove its listener. unbind clears everything and throws if called twice.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CameraPreview;

public class CameraActivity2_ViewBinding implements Unbinder {
  private CameraActivity2 target;

  private View view2131230907;

  private View view2131230855;

  private View view2131230934;

  private View view2131231728;

  public CameraActivity2_ViewBinding(CameraActivity2 target) {
    // Using the decor view as root lets lookups reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity2_ViewBinding(final CameraActivity2 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mCameraPreview field and the surfaceView click handler; castView
    // fails unless the view with that id is a CameraPreview.
    view = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mCameraPreview' and method 'surfaceView'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_surfaceView, "field 'mCameraPreview'", CameraPreview.class);
    view2131230907 = view;
    // The debouncing listener drops a repeat click that arrives while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_pictureIv, "method 'onTakePhotoClicked'");
    view2131231728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before clearing, so a later call fails the check above.
    this.target = null;

    target.mCameraPreview = null;

    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231728.setOnClickListener(null);
    view2131231728 = null;
  }
}
