/*
 * Base for ad-server requests: a message with msgLoadPackages or msgLoadKeywords on handler starts
 * one, and url, and for the POST params, are read at that moment, so they must be set before the
 * message is handled. The main-thread handler calls send, which gives a blocking HTTP call to the
 * process-wide task runner from DataTaskManager. On the worker, a 200 answer has its whole body
 * read, while any other status or exception becomes a failure text. report posts either result
 * back to the main looper, where the listener set at that time gets onSuccess with the body or
 * onFailed with the text.
 */
package com.obsadex.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obsadex.ConfigUrls;
import com.obsadex.task.DataTaskManager;
import com.mintegral.msdk.base.common.net.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request to the ad server: msgLoadPackages a GET of url, msgLoadKeywords a POST of
 * params to url. The network runs off the main thread; the answer or the failure reaches the
 * listener, when there is one, on the main thread.
 */
public abstract class BaseRequest {

    /**
     * Message codes for handler: 1 sends a GET of url with no body, 2 POSTs the encoded params;
     * handleMessage ignores any other code.
     */
    protected static final int msgLoadPackages = 1;
    protected static final int msgLoadKeywords = 2;

    private static final int TIMEOUT = 15000;

    protected Context context;
    protected RequestListener listener;
    protected l params;
    protected l queryData;
    /**
     * Copied from ConfigUrls.REQUEST_URL when the object is built, so the server address must be
     * set before construction; a later change reaches only requests built afterward.
     */
    protected String url = ConfigUrls.REQUEST_URL;

    /**
     * Bound to the main looper, so send always starts on the main thread, whichever thread sent
     * the message.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgLoadPackages:
                    send("GET", null);
                    break;
                case msgLoadKeywords:
                    // params must have been set before this message is handled, since b() is
                    // called on it here on the main thread.
                    send("POST", params.b());
                    break;
            }
        }
    };

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * What every request carries: the Mintegral app id and the app's package name.
     */
    protected void appendParams(l params) {
        // Read from the Mintegral controller at call time, so it is whatever app id Mintegral was
        // started with; in the tests that is the meta-data value 118690, sent as "118690".
        params.a("app_id", com.mintegral.msdk.base.controller.a.d().k());
        params.a("package_name", context.getPackageName());
    }

    private void send(final String method, final String body) {
        // Captured on the main thread before the task is queued, so changing url afterward does
        // not alter a request already handed to the worker.
        final String requestUrl = url;
        // The runner's b(task) runs a() off the main thread, which keeps the blocking connect and
        // read off the UI thread.
        DataTaskManager.getInstance(context).getTaskRunner().b(new com.mintegral.msdk.base.common.e.a() {
            @Override
            public void a() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    // Only a POST has a body; it goes out form-encoded as UTF-8, and with a null
                    // body no output stream is opened.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    // Any status but 200, even another 2xx such as 204, becomes a failure: the
                    // listener then gets "java.io.IOException: HTTP 204".
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    report(read(connection.getInputStream()), null);
                } catch (Exception e) {
                    // Every exception, such as a malformed URL, a refused connection or a timeout
                    // after 15000 ms, reaches the listener as its toString() text instead of
                    // escaping the worker thread.
                    report(null, e.toString());
                }
            }

            @Override
            public void b() {
            }
        });
    }

    private void report(final String response, final String failure) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // listener is read when the posted runnable runs, not when the request was sent,
                // so one set or cleared in between decides; with none the result is dropped.
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(failure);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the response declares; the finally closes the
            // stream even when a read fails.
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
