package com.mintegral.msdk.base.common.net.a;

import android.os.Build;

import com.mintegral.msdk.base.common.net.l;

/**
 * Stand-in for the Mintegral SDK's device parameters.
 */
public class d {

    public static void c(l params) {
        params.a("os_version", Build.VERSION.RELEASE);
        params.a("model", Build.MODEL);
    }
}
