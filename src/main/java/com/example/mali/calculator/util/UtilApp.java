package com.example.mali.calculator.util;

import android.content.Context;

/**
 * Asks whether another app is installed.
 */
public class UtilApp {

    /** Whether the app with this package name is installed. */
    public static boolean isAppAvilible(Context context, String packageName) {
        // True only when the package manager knows the name.
        return UtilApplication.isInstallApp(context, packageName);
    }
}
