package com.mintegral.msdk.base.utils;

import android.util.Log;

/**
 * Stand-in for the Mintegral SDK's debug log.
 */
public class h {

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
