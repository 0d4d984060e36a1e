package mobi.oneway.sdk;

/**
 * Stand-in for the Oneway SDK's close types.
 */
public enum OnewayAdCloseType {
    COMPLETED, SKIPPED
}
