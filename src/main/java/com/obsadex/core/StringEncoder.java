package com.obsadex.core;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a request's query for the p parameter: URL-safe Base64 of its UTF-8 bytes, on one line.
 */
public final class StringEncoder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
