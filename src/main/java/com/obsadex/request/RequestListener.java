package com.obsadex.request;

/**
 * Told, on the main thread, the ad server's answer to a request or why it failed.
 */
public interface RequestListener {

    void onSuccess(String response);

    void onFailed(String message);
}
