package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for one Oneway ad placement: it loads on the main looper once the SDK is configured,
 * plays when ready, closes at once with the given close type and loads the next ad.
 */
final class OWAd {

    private OWAdListener listener;
    private boolean ready;

    void init(OWAdListener listener) {
        this.listener = listener;
        ready = false;
        load();
    }

    boolean isReady() {
        return ready;
    }

    void show(Activity activity, String tag, OnewayAdCloseType closeType) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow(tag);
        listener.onAdFinish(tag, closeType);
        listener.onAdClose(tag, closeType);
        load();
    }

    private void load() {
        if (!OnewaySdk.isConfigured()) {
            listener.onSdkError(OnewaySdkError.NOT_CONFIGURED, "OnewaySdk.configure was not called");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdReady();
            }
        });
    }
}
