package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

/**
 * Stand-in for the Mintegral SDK's factory: one SDK for the process.
 */
public class MIntegralSDKFactory {

    private static final MIntegralSDK SDK = new MIntegralSDK();

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }
}
