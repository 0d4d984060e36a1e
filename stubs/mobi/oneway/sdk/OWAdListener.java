package mobi.oneway.sdk;

/**
 * Stand-in for the callbacks that the Oneway SDK's rewarded and interstitial listeners share.
 */
public interface OWAdListener {

    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    void onAdClose(String tag, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String message);

    void onAdFinish(String tag, OnewayAdCloseType closeType);
}
