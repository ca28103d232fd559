/*
 * Built through Builder with a context, a request code and callbacks. requestPermissions splits
 * the given permissions by current grant state, reports the granted ones at once and asks the
 * system for the rest. This class never calls onPermissionsDenied; the result of the system prompt
 * goes to the activity's onRequestPermissionsResult.
 */
package com.tallanex.shengzhanggui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: 已有的权限直接回调授予, 缺少的向系统申请
 */
public class PermissionTools {

    private final Context context;
    /**
     * Stays 0 when setRequestCode is not called.
     */
    private final int requestCode;
    private final PermissionCallbacks callbacks;

    private PermissionTools(Builder builder) {
        context = builder.context;
        requestCode = builder.requestCode;
        callbacks = builder.callbacks;
    }

    /**
     * With no permissions passed, both lists stay empty and nothing happens.
     */
    public void requestPermissions(String... permissions) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Granted permissions are reported before any system prompt appears.
        if (!granted.isEmpty() && callbacks != null) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        // With a non-Activity context the missing permissions are not requested, and no callback
        // reports them.
        if (!denied.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
    }

    public static class Builder {
        private final Context context;
        private int requestCode;
        private PermissionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Optional; with no callbacks, granted permissions go unreported.
         */
        public Builder setOnPermissionCallbacks(PermissionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PermissionTools build() {
            return new PermissionTools(this);
        }
    }
}
