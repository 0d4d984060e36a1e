package com.mintegral.msdk.base.common;

/**
 * Stand-in for the Mintegral SDK's request constants.
 */
public class a_2 {

    /** The is_clever value of a keyword request. */
    public static final String r = "1";
}
