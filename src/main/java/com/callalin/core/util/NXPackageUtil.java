/*
 * Reads package facts through PackageManager: this app's version code and id, whether a package is
 * enabled, and whether the toy controller app is present with the expected signing key. A lookup
 * that throws ends in a default, 0 or false, rather than an exception.
 */
package com.callalin.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

/**
 * Package helpers of the older SDK code.
 */
public final class NXPackageUtil {
    private static final String TOY_CONTROLLER_PACKAGE = "com.callalin.platform.mobile.toycontroller";
    /**
     * Base64 of a SHA-1 signing-certificate digest. It ends in a newline because Base64.DEFAULT
     * output does, and it is compared against that output exactly as it is.
     */
    private static final String TOY_CONTROLLER_SIGNATURE_SHA1 = "8bv6YOGFv0JgnF+aEwTIpKoHA3w=\n";

    private NXPackageUtil() {
    }

    /**
     * The application's version code; 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /**
     * True when the package is installed and enabled.
     */
    public static boolean isAppEnabled(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // A package that is not installed throws NameNotFoundException and gives false. A
            // package that is installed but disabled gives false through enabled.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /**
     * True only when the toy controller app is installed and signed with its known key.
     */
    @SuppressWarnings("deprecation")
    public static boolean isToyControllerAppInstalled(PackageManager packageManager) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(TOY_CONTROLLER_PACKAGE, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null) {
                return false;
            }
            // A match on any one of the package's signatures is enough. A fresh SHA-1 digest is
            // made for each signature.
            for (Signature signature : signatures) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                byte[] digest = sha1.digest(signature.toByteArray());
                if (TOY_CONTROLLER_SIGNATURE_SHA1.equals(Base64.encodeToString(digest, Base64.DEFAULT))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
