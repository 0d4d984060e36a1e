package mobi.oneway.sdk;

/**
 * Stand-in for the Oneway SDK's errors.
 */
public enum OnewaySdkError {
    NOT_CONFIGURED
}
