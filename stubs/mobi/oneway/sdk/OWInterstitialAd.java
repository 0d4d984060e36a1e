package mobi.oneway.sdk;

import android.app.Activity;

/**
 * Stand-in for the Oneway SDK's interstitial ad; see OWAd.
 */
public class OWInterstitialAd {

    private static final OWAd AD = new OWAd();

    public static void init(OWInterstitialAdListener listener) {
        AD.init(listener);
    }

    public static boolean isReady() {
        return AD.isReady();
    }

    public static void show(Activity activity, String tag) {
        // This stub always reports COMPLETED, unlike the Oneway SDK, which reports how the viewer
        // closed the ad.
        AD.show(activity, tag, OnewayAdCloseType.COMPLETED);
    }
}
