package mobi.oneway.sdk;

import android.app.Activity;

/**
 * Stand-in for the Oneway SDK's rewarded video; see OWAd.
 */
public class OWRewardedAd {

    private static final OWAd AD = new OWAd();

    /** Whether the viewer watches the next ad to its end; a test may set it. */
    public static boolean watchedToEnd = true;

    public static void init(OWRewardedAdListener listener) {
        AD.init(listener);
    }

    public static boolean isReady() {
        return AD.isReady();
    }

    public static void show(Activity activity, String tag) {
        AD.show(activity, tag, watchedToEnd ? OnewayAdCloseType.COMPLETED : OnewayAdCloseType.SKIPPED);
    }
}
