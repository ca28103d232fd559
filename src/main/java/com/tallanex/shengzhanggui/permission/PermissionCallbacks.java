/*
 * Two callbacks, each given the request code and the list of permissions concerned.
 */
package com.tallanex.shengzhanggui.permission;

import java.util.List;

/**
 * 权限申请的结果: 已授予的和被拒绝的权限
 */
public interface PermissionCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
