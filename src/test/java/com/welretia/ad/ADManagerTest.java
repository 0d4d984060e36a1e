/*
 * Robolectric tests of ADManager and its two SDK wrappers, run against stub SDKs whose static
 * watchedToEnd flags decide whether a shown video earns the reward. start builds an activity,
 * writes the Mintegral and Oneway ids into its meta-data and calls ADManager.init, and ads finish
 * loading only when the main looper is idled. Rewards on platform 0 are counted through the app
 * listener, and on platform 1 through log lines under the tag "Unity". RequestsTest also calls
 * start, to get an application context with Mintegral started.
 */
package com.welretia.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.mintegral.msdk.out.MTGRewardVideoHandler;

import mobi.oneway.sdk.OWRewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {

    /**
     * An array lets the anonymous listener count rewards in a final field; each test instance
     * starts it at zero.
     */
    private final int[] rewards = new int[1];
    private final SuperADPayListener app = new SuperADPayListener() {
        @Override
        public void ADPayResult() {
            rewards[0]++;
        }
    };

    /** Starts the ads as a host does, with the ids in the app's meta-data; the ads load on idle(). */
    public static Activity start(int platform) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        // The app id is put as an int, so the test checks that it still comes out as the text
        // "118690".
        metaData.putInt(Config.MINTEGRAL_APPID_TYPE, 118690);
        metaData.putString(Config.MINTEGRAL_APPKEY_TYPE, "mintegral-key");
        metaData.putString(Config.MINTEGRAL_UNITID_TYPE, "unit-7");
        metaData.putString(Config.ONEWAY_TYPE, "oneway-app");
        // Writes the meta-data into the package info that the shadow package manager returns,
        // where init looks it up.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        // Replaces the singleton's Mintegral and Oneway wrappers, so each start begins with ads
        // that have not loaded yet.
        ADManager.getInstance().init(activity, platform);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int unityRewards() {
        // Each reward sent to Unity adds one log line under this tag, so the count of lines is the
        // count of rewards.
        return ShadowLog.getLogsForTag("Unity").size();
    }

    @Before
    public void setUp() {
        // The stub flags are static, so each test resets them to a video watched to the end.
        MTGRewardVideoHandler.watchedToEnd = true;
        OWRewardedAd.watchedToEnd = true;
    }

    @Test
    public void startGivesTheMetaDataIdsToBothSdks() {
        start(1);
        assertEquals(1, ADManager.platform);
        assertEquals("118690", com.mintegral.msdk.base.controller.a.d().k());
        assertEquals("mintegral-key", com.mintegral.msdk.base.controller.a.d().l());
        idle();
        // Oneway reports ready only after idle, once its posted load has run.
        assertTrue(mobi.oneway.sdk.OWRewardedAd.isReady());
    }

    @Test
    public void mintegralRewardReachesTheAppAndTheGame() {
        Activity activity = start(0);
        idle();
        ADManager.getInstance().getMintegral().playAndroidplatformVideo(activity, app);
        assertEquals(1, rewards[0]);

        // A second start with platform 1 routes the next reward to Unity, and the app counter must
        // stay at 1.
        activity = start(1);
        idle();
        ADManager.getInstance().getMintegral().playvideo(activity);
        assertEquals("ADManager.ADPayResult()", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals(1, rewards[0]);
    }

    @Test
    public void mintegralClosedEarlyGivesNoRewardAndReloads() {
        Activity activity = start(0);
        idle();
        // Set after the load, so the next showing counts as closed early.
        MTGRewardVideoHandler.watchedToEnd = false;
        ADManager.getInstance().getMintegral().playAndroidplatformVideo(activity, app);
        assertEquals("您未看完广告，奖励不予发放", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rewards[0]);

        // After the early close this idle lets the ad load again, so the second play pays the app.
        idle();
        MTGRewardVideoHandler.watchedToEnd = true;
        ADManager.getInstance().getMintegral().playAndroidplatformVideo(activity, app);
        assertEquals(1, rewards[0]);
    }

    @Test
    public void mintegralRewardNotReadyToastsAndLoads() {
        Activity activity = start(1);
        // Called before idle, so the video has not loaded and the call can only toast.
        ADManager.getInstance().getMintegral().playvideo(activity);
        assertEquals("视频正在加载，请稍后...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unityRewards());

        // After idle the video has loaded, so the second call pays Unity once.
        idle();
        ADManager.getInstance().getMintegral().playvideo(activity);
        assertEquals(1, unityRewards());
    }

    @Test
    public void mintegralInterstitialShowsOnceLoaded() {
        Activity activity = start(0);
        // Both calls come before idle, when the interstitial cannot have loaded, so no show
        // message may be logged.
        ADManager.getInstance().getMintegral().playInsAndroidplatformVideo(activity);
        ADManager.getInstance().getMintegral().playInsVideo(activity);
        assertEquals("广告正在加载，请稍后...", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ADManager").stream().noneMatch(l -> l.msg.equals("展示广告!")));

        idle();
        ADManager.getInstance().getMintegral().playInsVideo(activity);
        // After idle the interstitial is shown, and its close log line is the evidence that it was
        // displayed.
        assertTrue(ShadowLog.getLogsForTag("ADManager").stream().anyMatch(l -> l.msg.equals("Mintegral-onAdClose:")));
    }

    @Test
    public void onewayRewardReachesTheAppAndTheGame() {
        Activity activity = start(0);
        idle();
        ADManager.getInstance().getOneway().playAndroidplatformVideo(activity, app);
        assertEquals(1, rewards[0]);

        activity = start(1);
        idle();
        ADManager.getInstance().getOneway().playvideo(activity);
        // On platform 1 the Oneway reward goes to Unity only; the app counter stays at 1 from the
        // first half.
        assertEquals(1, unityRewards());
        assertEquals(1, rewards[0]);
    }

    @Test
    public void onewaySkippedGivesNoReward() {
        Activity activity = start(0);
        idle();
        OWRewardedAd.watchedToEnd = false;
        ADManager.getInstance().getOneway().playAndroidplatformVideo(activity, app);
        assertEquals(0, rewards[0]);
    }

    @Test
    public void onewayNotReadyOnlyToasts() {
        Activity activity = start(1);
        ADManager.getInstance().getOneway().playvideo(activity);
        assertEquals("视频正在加载ing，请稍后再试...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unityRewards());
    }

    @Test
    public void onewayInterstitialShowsOnceLoaded() {
        Activity activity = start(0);
        ADManager.getInstance().getOneway().playInsAndroidplatformVideo(activity);
        // Checked right after the first call and before idle, while the interstitial cannot have
        // loaded.
        assertEquals("广告正在加载ing，请稍后再试...", ShadowToast.getTextOfLatestToast());

        idle();
        ADManager.getInstance().getOneway().playInsVideo(activity);
        assertTrue(ShadowLog.getLogsForTag("ADManager").stream().anyMatch(l -> l.msg.equals("onAdClose")));
    }
}
