package com.mintegral.msdk.interstitialvideo.out;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mintegral SDK's interstitial video: load() readies an ad on the main looper, as
 * the SDK does once its download is done; show() plays a ready ad, which is watched to its end and
 * closes at once.
 */
public class MTGInterstitialVideoHandler {

    private final String unitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialVideoListenr listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListenr listener) {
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

    public void show() {
        if (!ready) {
            listener.onShowFail("no ad is loaded for " + unitId);
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onAdClose(true);
    }
}
