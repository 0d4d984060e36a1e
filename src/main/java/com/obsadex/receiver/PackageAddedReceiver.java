/*
 * Hands each package-added broadcast intent to a new PackageAddedHandler; the handler is not kept,
 * and the receiver's context goes unused.
 */
package com.obsadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives android.intent.action.PACKAGE_ADDED and hands it to PackageAddedHandler.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new PackageAddedHandler(intent);
    }
}
