package mobi.oneway.sdk;

import android.content.Context;

/**
 * Stand-in for the Oneway SDK's entry point: ads load only once it is configured with an app id.
 */
public class OnewaySdk {

    private static String appId;

    public static void configure(Context context, String appId) {
        OnewaySdk.appId = appId;
    }

    static boolean isConfigured() {
        return appId != null && appId.length() > 0;
    }
}
