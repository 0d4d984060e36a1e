/*
 * Reacts to an app being installed by checking or storing an entry for that package through
 * packageTimeDao and then sending a single-package PackageListRequest. The listener built in the
 * constructor and registered through packageEvents reads the package name from the intent and
 * checks the app setting. It then posts MSG_CHECK_PACKAGE carrying a 0/1 time flag, and the
 * main-thread handler turns that message into the request. MSG_LOAD_CAMPAIGNS is posted only when
 * no app setting is found for the current key; it makes the handler run c.a with three values from
 * the controller.
 */
package com.obsadex.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obsadex.request.PackageListRequest;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.b.c;
import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.p;
import com.mintegral.msdk.base.entity.k;

import java.util.ArrayList;
import java.util.List;

public final class PackageAddedHandler {

    /**
     * Message codes for handler; both are posted only from the listener built in the constructor.
     */
    private final int MSG_LOAD_CAMPAIGNS = 1;
    private final int MSG_CHECK_PACKAGE = 2;

    private Intent intent;
    private com.mintegral.msdk.base.common.e.b packageEvents;
    private com.mintegral.msdk.base.common.e.a packageListener;
    /**
     * Bound to the main looper, so both cases run on the main thread whichever thread posts the
     * message. Any Throwable is swallowed and printed only in debug mode.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public final void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_LOAD_CAMPAIGNS:
                        c sdkMobileConfigManager = new c();
                        sdkMobileConfigManager.a(com.mintegral.msdk.base.controller.a.d().i(), com.mintegral.msdk.base.controller.a.d().k(), com.mintegral.msdk.base.controller.a.d().l());
                        break;
                    case MSG_CHECK_PACKAGE:
                        // Only a non-empty String obj leads to a request; a code-2 message with
                        // any other obj is dropped.
                        if (msg.obj != null) {
                            if (msg.obj instanceof String) {
                                String packageName = msg.obj.toString();
                                if (!TextUtils.isEmpty(packageName)) {
                                    PackageListRequest request = new PackageListRequest(com.mintegral.msdk.base.controller.a.d().i());
                                    // Type "2" makes PackageListRequest add pkg_source, taken from
                                    // the first package in the list. arg1 carries isTimeOk (0 or
                                    // 1) into clever_update.
                                    request.setCleverType("2");
                                    request.setCleverUpdate(msg.arg1);
                                    List<String> packages = new ArrayList<String>();
                                    packages.add(packageName);
                                    request.loadPackages(packages, "");
                                }
                            }
                        }
                        break;
                }
            } catch (Throwable th) {
                if (MIntegralConstans.DEBUG) {
                    th.printStackTrace();
                }
            }
        }
    };

    /**
     * The listener captures the intent parameter rather than the field, so assigning this.intent
     * afterwards does not change what it reads.
     */
    public PackageAddedHandler(Intent intent) {
        this.packageEvents = new com.mintegral.msdk.base.common.e.b(com.mintegral.msdk.base.controller.a.d().i());
        this.packageListener = new com.mintegral.msdk.base.common.e.a() {
            @Override
            public final void a() {
                try {
                    String pName = null;
                    // A package-added intent with a missing or empty package name ends the work
                    // here. If intent is null or has another action, pName stays null and the code
                    // carries on with it.
                    if (intent != null && Intent.ACTION_PACKAGE_ADDED.equals(intent
                            .getAction())) {
                        Uri uri = intent.getData();
                        pName = uri != null ? uri.getSchemeSpecificPart() : null;
                        if (TextUtils.isEmpty(pName)) {
                            return;
                        }
                    }

                    com.mintegral.msdk.b.b.a();
                    com.mintegral.msdk.b.a_2 appSetting = com.mintegral.msdk.b.b.b(com.mintegral.msdk.base.controller.a.d().k());
                    // With no setting for the current key, b() is used as a fallback and
                    // MSG_LOAD_CAMPAIGNS is posted; the t() check below then reads the fallback.
                    if (appSetting == null) {
                        com.mintegral.msdk.b.b.a();
                        appSetting = com.mintegral.msdk.b.b.b();
                        handler.sendEmptyMessage(MSG_LOAD_CAMPAIGNS);
                    }

                    // The lookup, the insert and the MSG_CHECK_PACKAGE message happen only when
                    // t() returns 1.
                    if (1 == appSetting.t()) {
                        int isTimeOk = 0;
                        try {
                            p packageTimeDao = p.a(i.a(com.mintegral.msdk.base.controller.a.d().i()));
                            k localPackageAppTime = packageTimeDao.a(pName);
                            long currentTime = System.currentTimeMillis();
                            // Both limits are in milliseconds: 120000 is two minutes and 604800000
                            // is seven days.
                            long timeOffset = 120000;
                            long weekOffset = 604800000;
                            if (localPackageAppTime != null) {
                                long openTime = localPackageAppTime.c();
                                long offset = currentTime - openTime;
                                // isTimeOk becomes 1 when the stored time is at most seven days
                                // old and is either over two minutes old or b() is 2. Example: a
                                // time stored 300000 ms ago gives offset 300000, which is over
                                // 120000 and within 604800000, so 1. Stored 60000 ms ago with b()
                                // not 2 gives 0, and stored eight days ago gives 0.
                                if ((offset > timeOffset || localPackageAppTime.b() == 2) && offset <= weekOffset) {
                                    isTimeOk = 1;
                                }
                            } else {
                                // With no stored entry, a new one is built from 3, the current
                                // time and pName and saved, and isTimeOk stays 0 for this call.
                                localPackageAppTime = new k();
                                localPackageAppTime.a(3);
                                localPackageAppTime.a(currentTime);
                                localPackageAppTime.a(pName);
                                packageTimeDao.a(localPackageAppTime);
                            }

                            // The message is sent whether the entry existed or was just created;
                            // an exception above skips it.
                            Message message = new Message();
                            message.what = MSG_CHECK_PACKAGE;
                            message.obj = pName;
                            message.arg1 = isTimeOk;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            if (MIntegralConstans.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable th) {
                    if (MIntegralConstans.DEBUG) {
                        th.printStackTrace();
                    }
                }

            }

            @Override
            public void b() {
            }
        };
        this.intent = intent;
        if (this.packageEvents != null) {
            this.packageEvents.b(this.packageListener);
        }


    }
}
