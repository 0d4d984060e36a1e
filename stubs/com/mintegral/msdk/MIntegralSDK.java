package com.mintegral.msdk;

import android.content.Context;

import com.mintegral.msdk.base.controller.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK's entry point: init keeps the context, app id and key for the
 * SDK's controller, com.mintegral.msdk.base.controller.a.
 */
public class MIntegralSDK {

    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context) {
        a.d().init(context.getApplicationContext(), map.get(APP_ID), map.get(APP_KEY));
    }
}
