package mobi.oneway.sdk;

/**
 * Stand-in for the Oneway SDK's rewarded video listener.
 */
public interface OWRewardedAdListener extends OWAdListener {
}
