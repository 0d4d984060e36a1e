/*
 * Wraps the Oneway rewarded and interstitial ads. InitOneWay configures the SDK with the app id
 * and then registers listeners for both ad types. The play methods show an ad, passing
 * "ADManager", when it is ready; otherwise they only show a toast and start no load. Only the
 * rewarded close callback reports a result, to the stored SuperADPayListener or to Unity, while
 * the interstitial callbacks only log.
 */
package com.welretia.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWInterstitialAdListener;
import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdk;
import mobi.oneway.sdk.OnewaySdkError;

public class Oneway {
    /**
     * Set only by playAndroidplatformVideo; onAdClose calls it when platform is 0 and the ad
     * completed.
     */
    private SuperADPayListener pListener;
    /**
     * oneway平台
     */
    public void InitOneWay(final Activity mActivity, String onewayAppid) {
        //配置app
        OnewaySdk.configure(mActivity, onewayAppid);
        //初始化视频广告
        initVideo();

        //  初始化插屏广告
        initInsVideo();

    }


    /**
     * 播放广告unity平台
     */
    public void playvideo(final Activity mActivity) {
        // Unlike the Mintegral wrapper, nothing here requests a load when no ad is ready, so the
        // caller can only try again later.
        if (OWRewardedAd.isReady()) {
            OWRewardedAd.show(mActivity, "ADManager");
        } else {
            Toast.makeText(mActivity, "视频正在加载ing，请稍后再试...", Toast.LENGTH_SHORT).show();
        }
    }

    public void playInsVideo(final Activity mActivity) {
        if (OWInterstitialAd.isReady()) {
            OWInterstitialAd.show(mActivity, "ADManager");
        } else {
            Toast.makeText(mActivity, "广告正在加载ing，请稍后再试...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 广告平台 android平台
     */
    public void playAndroidplatformVideo(final Activity mActivity, SuperADPayListener pListener) {
        // Stored before the readiness check, so it is replaced even when no ad is shown.
        this.pListener = pListener;
        if (OWRewardedAd.isReady()) {
            OWRewardedAd.show(mActivity, "ADManager");
        } else {
            Toast.makeText(mActivity, "视频正在加载ing，请稍后再试...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 插屏广告
     */
    public void playInsAndroidplatformVideo(final Activity mActivity) {
        if (OWInterstitialAd.isReady()) {
            OWInterstitialAd.show(mActivity, "ADManager");
        } else {
            Toast.makeText(mActivity, "广告正在加载ing，请稍后再试...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from InitOneWay after OnewaySdk.configure, which registers the rewarded listener.
     */
    private void initVideo() {
        //初始化视频广告
        OWRewardedAd.init(new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                Log.d("ADManager", "OneWay-Video is ready");

            }

            @Override
            public void onAdShow(String s) {
                Log.d("ADManager", "OneWay-AdShow");
            }

            @Override
            public void onAdClick(String s) {
                Log.d("ADManager", "OneWay-AdClick");
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
                // The result is reported only when the ad was watched to its end. Platform 0 calls
                // pListener, which only playAndroidplatformVideo sets; any other platform value
                // calls Unity.
                if(ADManager.platform ==0 && onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                    Log.d("ADManager", "OneWay-AdClose，向Android发送回调");
                    pListener.ADPayResult();
                }else if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                    Log.d("ADManager", "OneWay-AdClose，向unity发送回调");
                    ADManager.getInstance().callBcakUnity();
                }
            }

            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                Log.d("ADManager", "OneWay-MESSAGE==" + s);
            }

            // Only logs; the reward is decided in onAdClose.
            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType) {
                Log.d("ADManager", "OneWay-AdFinish");
            }
        });
    }

    /**
     * Interstitial callbacks only log, so no result is passed back for these ads.
     */
    private void initInsVideo() {
        OWInterstitialAd.init(new OWInterstitialAdListener() {
            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                Log.d("ADManager", "onSdkError" + s);
            }

            @Override
            public void onAdShow(String s) {
                Log.d("ADManager", "onAdShow");
            }

            @Override
            public void onAdReady() {
                Log.d("ADManager", "onAdReady");
            }

            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType) {
                Log.d("ADManager", "onAdFinish");
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
                Log.d("ADManager", "onAdClose");
            }

            @Override
            public void onAdClick(String s) {
                Log.d("ADManager", "onAdClick");
            }
        });
    }
}
