package com.mintegral.msdk.base.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Stand-in for the Mintegral SDK's encoder of the clever JSON: Base64 of its UTF-8 bytes.
 */
public class a {

    public static String b(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
