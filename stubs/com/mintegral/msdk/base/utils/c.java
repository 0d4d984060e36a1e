package com.mintegral.msdk.base.utils;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's package utilities.
 */
public class c {

    /** The package's installer, or "" when there is none. */
    public static String a(String packageName, Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            return installer == null ? "" : installer;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
