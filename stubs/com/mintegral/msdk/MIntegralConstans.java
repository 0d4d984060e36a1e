package com.mintegral.msdk;

/**
 * Stand-in for the Mintegral SDK's constants: DEBUG turns on stack traces and debug logs.
 */
public class MIntegralConstans {

    public static boolean DEBUG = false;
}
