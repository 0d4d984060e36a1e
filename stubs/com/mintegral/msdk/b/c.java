package com.mintegral.msdk.b;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's setting manager: it stores the app's setting in b.
 */
public class c {

    public void a(Context context, String appId, String appKey) {
        b.put(appId, new a_2());
    }
}
