package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mintegral SDK's rewarded video: load() readies an ad on the main looper, as the
 * SDK does once its download is done; show() plays a ready ad, which closes at once.
 */
public class MTGRewardVideoHandler {

    /** Whether the viewer watches the ad to the end; a run sets it. */
    public static boolean watchedToEnd = true;

    private final String unitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        if (!ready) {
            listener.onShowFail("no ad is loaded for " + unitId);
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onAdClose(watchedToEnd, rewardId, 1);
    }
}
