/*
 * A SurfaceView that opens a camera when its surface is created and releases it when the surface
 * is destroyed. cameraPosition chooses front or back facing. The camera field is set only in open
 * and cleared only in release, and switching, focusing and capture all work through that field.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览：显示摄像头画面，可切换前后摄像头、对焦和拍照。
 * cameraPosition 为 0 时是前置摄像头，1 是后置；拍到的照片(打不开相机时为 null)连同预览尺寸交给监听器。
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraStatusListener {
        void onCameraStopped(byte[] data, int previewWidth, int previewHeight);

        void onAutoFocus(boolean success);
    }

    /**
     * Public and read by open, so setting it before the surface exists chooses the first camera.
     */
    public int cameraPosition = 1;
    private Camera camera;
    private OnCameraStatusListener listener;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void open() {
        // Opens the first camera whose facing matches; if none matches, camera stays null.
        int facing = cameraPosition == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                    // Rotates the preview 90 degrees for portrait display.
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(getHolder());
                    camera.startPreview();
                } catch (Exception e) {
                    // Any failure releases a half-opened camera, leaving the field null so that
                    // takePicture reports null data.
                    release();
                }
                return;
            }
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 切换前后摄像头 */
    public void changeCameraFacing() {
        // Needs more than one camera; the flip toggles cameraPosition between 0 and 1.
        if (Camera.getNumberOfCameras() > 1) {
            cameraPosition = 1 - cameraPosition;
            release();
            open();
        }
    }

    public void autoFocus() {
        if (camera != null) {
            // Forwards the focus result to the listener.
            camera.autoFocus((success, c) -> listener.onAutoFocus(success));
        }
    }

    public void takePicture() {
        if (camera == null) {
            // With no open camera, the listener gets null data and zero sizes.
            listener.onCameraStopped(null, 0, 0);
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            // The preview size is read before release, while the camera can still return its
            // parameters. Since the camera is released after each shot, the preview starts again
            // only when open runs.
            Camera.Size size = c.getParameters().getPreviewSize();
            release();
            listener.onCameraStopped(data, size.width, size.height);
        });
    }
}
