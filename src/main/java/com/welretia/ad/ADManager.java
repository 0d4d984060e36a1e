package com.welretia.ad;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Starts Mintegral and Oneway with the ids in the app's manifest meta-data, keeps them for the
 * play calls and sends the reward to a Unity game.
 */
public class ADManager {

    /**
     * 0: an Android app, whose SuperADPayListener gets the reward; 1: a Unity game.
     */
    public static int platform;

    private static ADManager instance;

    private Mintegral mintegral;
    private Oneway oneway;

    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /***
     * 初始化广告平台
     */
    public void init(Activity mActivity, int platform) {
        ADManager.platform = platform;
        Bundle metaData;
        try {
            metaData = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ADManager", "no meta-data: " + e);
            return;
        }
        mintegral = new Mintegral();
        mintegral.InitMintegral(mActivity, metaValue(metaData, Config.MINTEGRAL_APPID_TYPE),
                metaValue(metaData, Config.MINTEGRAL_APPKEY_TYPE), metaValue(metaData, Config.MINTEGRAL_UNITID_TYPE));
        oneway = new Oneway();
        oneway.InitOneWay(mActivity, metaValue(metaData, Config.ONEWAY_TYPE));
    }

    public Mintegral getMintegral() {
        return mintegral;
    }

    public Oneway getOneway() {
        return oneway;
    }

    /***
     * 向unity发送奖励回调
     */
    public void callBcakUnity() {
        UnityPlayer.UnitySendMessage("ADManager", "ADPayResult", "");
    }

    /**
     * A numeric meta-data value is stored as a number, so it is read as an object.
     */
    private static String metaValue(Bundle metaData, String key) {
        return String.valueOf(metaData.get(key));
    }
}
