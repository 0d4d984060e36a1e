package com.mintegral.msdk.interstitialvideo.out;

/**
 * Stand-in for the Mintegral SDK's interstitial video listener.
 */
public interface InterstitialVideoListenr {

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onVideoAdClicked(String unitId);

    void onShowFail(String message);

    void onAdShow();

    /**
     * @param isCompleteView true when the viewer watched to the end
     */
    void onAdClose(boolean isCompleteView);
}
