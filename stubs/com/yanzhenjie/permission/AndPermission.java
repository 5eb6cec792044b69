package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndPermission 1.x, which no registry serves. start() checks the asked permissions
 * for real and answers through the callback: onSucceed when all are granted, otherwise onFailed
 * with the denied ones. It does not ask the user.
 */
public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static class Request {
        private final Activity activity;
        private List<String> permissions = new ArrayList<String>();
        private int requestCode;
        private PermissionListener callback;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = Arrays.asList(permissions);
            return this;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request callback(PermissionListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Always answers before start() returns, while the library first asks the user for any
         * permission not yet granted.
         */
        public void start() {
            List<String> granted = new ArrayList<String>();
            List<String> denied = new ArrayList<String>();
            for (String permission : permissions) {
                if (activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                callback.onSucceed(requestCode, granted);
            } else {
                callback.onFailed(requestCode, denied);
            }
        }
    }
}
