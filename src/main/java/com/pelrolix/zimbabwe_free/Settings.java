/*
 * Keeps one process-wide mutable flag and asks the package manager whether this app was granted a
 * permission given by its short name.
 */
package com.pelrolix.zimbabwe_free;

import android.content.Context;
import android.content.pm.PackageManager;

public class Settings {

    /**
     * When set, the interstitial loads whatever the config value and the permissions are.
     */
    public static boolean adsForced = false;

    /**
     * Whether the app holds android.permission.name, e.g. name "INTERNET".
     */
    public static boolean hasPermission(Context context, String name) {
        // The prefix is added here, so callers pass the bare name; a full name would get the
        // prefix twice.
        return context.getPackageManager().checkPermission("android.permission." + name,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
