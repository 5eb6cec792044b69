/*
 * isInstallApp asks the PackageManager for the package. shareQQFrendAllFile and
 * shareWechatFriendAllFile pass their package name and a not-installed message to shareFile.
 * shareFile checks installation first and returns after a toast if the app is absent. Otherwise it
 * sends an ACTION_SEND intent aimed at that package, with the file given as a content URI from the
 * app's FileProvider.
 */
package com.example.mali.calculator.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * Asks whether another app is installed, and hands a file to QQ or WeChat to share.
 */
public class UtilApplication {

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only path that returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareQQFrendAllFile(Context context, String filePath) {
        shareFile(context, filePath, "com.tencent.mobileqq", "您需要安装QQ客户端");
    }

    public static void shareWechatFriendAllFile(Context context, String filePath) {
        shareFile(context, filePath, "com.tencent.mm", "您需要安装微信客户端");
    }

    private static void shareFile(Context context, String filePath, String packageName, String notInstalled) {
        if (!isInstallApp(context, packageName)) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.setType("*/*");
        // The authority must be that of a FileProvider the app declares under its package name
        // plus ".fileprovider". getUriForFile throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", new File(filePath)));
        // Without this grant the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
