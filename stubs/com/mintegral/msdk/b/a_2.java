package com.mintegral.msdk.b;

/**
 * Stand-in for the Mintegral SDK's app setting.
 */
public class a_2 {

    /** 1: the install time of each added package is recorded and sent; a run may set another value. */
    public int packageTimes = 1;

    public int t() {
        return packageTimes;
    }
}
