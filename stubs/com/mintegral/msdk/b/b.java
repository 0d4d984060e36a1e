package com.mintegral.msdk.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK's store of app settings, by app id.
 */
public class b {

    private static final b INSTANCE = new b();

    private final Map<String, a_2> settings = new HashMap<String, a_2>();
    private final a_2 defaultSetting = new a_2();

    public static b a() {
        return INSTANCE;
    }

    /** The setting stored for the app, or null when none was fetched yet. */
    public static synchronized a_2 b(String appId) {
        return INSTANCE.settings.get(appId);
    }

    /** The setting used until the app's own is stored. */
    public static a_2 b() {
        return INSTANCE.defaultSetting;
    }

    static synchronized void put(String appId, a_2 setting) {
        INSTANCE.settings.put(appId, setting);
    }
}
