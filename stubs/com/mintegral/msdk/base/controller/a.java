package com.mintegral.msdk.base.controller;

import android.content.Context;

/**
 * Stand-in for the Mintegral SDK's controller: the context, app id and key that the SDK was
 * started with.
 */
public class a {

    private static final a INSTANCE = new a();

    private Context context;
    private String appId;
    private String appKey;

    public static a d() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public Context i() {
        return context;
    }

    public String k() {
        return appId;
    }

    public String l() {
        return appKey;
    }
}
