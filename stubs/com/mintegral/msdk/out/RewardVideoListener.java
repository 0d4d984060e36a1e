package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK's rewarded video listener.
 */
public interface RewardVideoListener {

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onVideoAdClicked(String unitId);

    void onShowFail(String message);

    void onAdShow();

    /**
     * @param isCompleteView true when the viewer watched to the end
     */
    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);
}
