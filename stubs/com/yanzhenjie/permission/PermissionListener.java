package com.yanzhenjie.permission;

import java.util.List;

/**
 * Stand-in for AndPermission 1.x's callback: the result of a permission check.
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
