/*
 * Wraps the Mintegral rewarded and interstitial video handlers. InitMintegral must run first: it
 * starts the SDK with the app id and key and creates both handlers for the same unit id, each
 * starting a load. Every play method shows its ad when the handler is ready; otherwise it shows a
 * toast and starts a load. When a rewarded video closes after full viewing, the result goes to the
 * stored SuperADPayListener or to Unity depending on ADManager.platform, and every rewarded close
 * starts the next load.
 */
package com.welretia.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListenr;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

/***
 * mingral 广告平台
 */
public class Mintegral {
    /**
     * Static, so all Mintegral instances share the handlers from the latest InitMintegral call;
     * before that call they are null and any play method throws NullPointerException.
     */
    private static MTGRewardVideoHandler mMTGRewardVideoHandler;
    private static MTGInterstitialVideoHandler mMTGInterstitialVideoHandler;


    /**
     * Set only by playAndroidplatformVideo and read in the rewarded onAdClose when platform is 0.
     */
    private SuperADPayListener pListener;

    /***
     * Mintegral 初始化
     */
    public void InitMintegral(final Activity mActivity, String sdkappid, String sdkappkey, String unitid) {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = sdk.getMTGConfigurationMap(sdkappid, sdkappkey);
        sdk.init(map, mActivity);
        //激励广告位id
        initVideo(unitid, mActivity);
        //插屏广告位id
        initInsVideo(unitid);

    }

    /***
     * 播放广告 unity平台
     */
    public void playvideo(final Activity mActivity) {
        // Same check-then-show path as playAndroidplatformVideo but without storing a listener;
        // where the result goes still depends on ADManager.platform, not on which play method was
        // called.
        if (mMTGRewardVideoHandler.isReady()) {
            Log.e("ADManager", "展示广告!");
            mMTGRewardVideoHandler.show("1");
        } else {
            Toast.makeText(mActivity, "视频正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            mMTGRewardVideoHandler.load();
        }
    }

    /***
     * 插屏广告
     */
    public void playInsVideo(final Activity mActivity) {
        // The interstitial close callback only logs, so no result is passed back for this ad.
        if (mMTGInterstitialVideoHandler.isReady()) {
            Log.e("ADManager", "展示广告!");
            mMTGInterstitialVideoHandler.show();
        } else {
            Toast.makeText(mActivity, "广告正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            mMTGInterstitialVideoHandler.load();
        }
    }

    /***
     * 广告平台 android平台
     */
    public void playAndroidplatformVideo(final Activity mActivity, SuperADPayListener pListener) {
        // Stored before the readiness check, so it is replaced even when no ad is shown.
        this.pListener = pListener;
        if (mMTGRewardVideoHandler.isReady()) {
            Log.e("ADManager", "展示广告!");
            mMTGRewardVideoHandler.show("1");
        } else {
            Toast.makeText(mActivity, "视频正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            mMTGRewardVideoHandler.load();
        }
    }

    /***
     * 插屏广告
     */
    public void playInsAndroidplatformVideo(final Activity mActivity) {
        if (mMTGInterstitialVideoHandler.isReady()) {
            Log.e("ADManager", "展示广告!");
            mMTGInterstitialVideoHandler.show();
        } else {
            Toast.makeText(mActivity, "广告正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            mMTGInterstitialVideoHandler.load();
        }
    }

    private void initVideo(String unitid, Activity mActivity) {
        mMTGRewardVideoHandler = new MTGRewardVideoHandler(unitid);
        mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(String s) {

                Log.e("ADManager", "Mintegral-onLoadSuccess:");
            }

            @Override
            public void onVideoLoadFail(String s) {
                Log.e("ADManager", "Mintegral-onVideoLoadFail:" + s);
            }

            @Override
            public void onVideoAdClicked(String s) {
                Log.e("ADManager", "Mintegral-onVideoAdClicked:");
            }

            /**
             * 播放失败
             */
            @Override
            public void onShowFail(String s) {
                Log.e("ADManager", "Mintegral-onShowFail:" + s);
                // Only a toast is shown here; no new load is started after a failed show.
                Toast.makeText(mActivity, "广告正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            }

            /**
             * 播放成功
             */
            @Override
            public void onAdShow() {
                Log.e("ADManager", "Mintegral-onAdShow:");
            }

            /**
             * 播放结束
             * @param b  true 播放成功  false 播放失败
             */
            @Override
            public void onAdClose(boolean b, String s, float v) {
                // Full viewing (b true) calls pListener when platform is 0 and Unity when it is 1.
                // Any other case shows the no-reward toast, including b true with another platform
                // value: platform 2 and b true reach the toast. Every branch loads the next ad.
                if (ADManager.platform == 0 && b) {
                    Log.d("ADManager", "Mintegral-AdClose，向Android发送回调");
                    pListener.ADPayResult();
                    mMTGRewardVideoHandler.load();

                } else if (ADManager.platform == 1 && b) {
                    Log.d("ADManager", "Mintegral-AdClose，向unity发送回调");
                    ADManager.getInstance().callBcakUnity();
                    mMTGRewardVideoHandler.load();
                } else {
                    Toast.makeText(mActivity, "您未看完广告，奖励不予发放", Toast.LENGTH_SHORT).show();
                    mMTGRewardVideoHandler.load();
                }
            }
        });

        //加载
        mMTGRewardVideoHandler.load();
    }

    private void initInsVideo(String unitid) {
        // Created with the same unit id as the rewarded handler.
        mMTGInterstitialVideoHandler = new MTGInterstitialVideoHandler(unitid);

        mMTGInterstitialVideoHandler.setRewardVideoListener(new InterstitialVideoListenr() {
            @Override
            public void onVideoLoadSuccess(String s) {
                Log.e("ADManager", "Mintegral-onLoadSuccess:");
            }

            @Override
            public void onVideoLoadFail(String s) {
                Log.e("ADManager", "Mintegral-onVideoLoadFail:" + s);
            }

            @Override
            public void onVideoAdClicked(String s) {
                Log.e("ADManager", "Mintegral-onVideoAdClicked:");
            }

            /**
             * 播放失败
             */
            @Override
            public void onShowFail(String s) {
                Log.e("ADManager", "Mintegral-onShowFail:" + s);
            }

            /**
             * 播放成功
             */
            @Override
            public void onAdShow() {
                Log.e("ADManager", "Mintegral-onAdShow:");
            }

            /**
             * 播放结束
             * @param b  true 播放成功  false 播放失败
             */
            @Override
            public void onAdClose(boolean b) {
                Log.e("ADManager", "Mintegral-onAdClose:");
            }

        });
        //加载
        mMTGInterstitialVideoHandler.load();
    }


}
