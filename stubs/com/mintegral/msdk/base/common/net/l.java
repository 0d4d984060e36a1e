package com.mintegral.msdk.base.common.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK's request parameters, written as a URL-encoded query.
 */
public class l {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void a(String key, String value) {
        values.put(key, value);
    }

    /** The parameters as "k=v&amp;k2=v2", each part URL-encoded. */
    public String b() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
