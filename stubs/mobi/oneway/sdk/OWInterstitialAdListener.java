package mobi.oneway.sdk;

/**
 * Stand-in for the Oneway SDK's interstitial listener.
 */
public interface OWInterstitialAdListener extends OWAdListener {
}
