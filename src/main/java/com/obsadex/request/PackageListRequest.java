/*
 * Sends a list of package names to the server. loadPackages stores the list and hands
 * campaignListener to the task runner, which later leads to msgLoadPackages being posted.
 * campaignListener.a turns each package into {"p":name,"v":""}, passes the array through utils.a.b
 * as "clever" and adds the fixed parameters in appendParams. It then encodes queryData and builds
 * url from it. With cleverType "2" the first package is also sent as pkg_source.
 */
package com.obsadex.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.ConfigUrls;
import com.obsadex.core.StringEncoder;
import com.obsadex.task.DataTaskManager;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.utils.h;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据包名列表获取应用推广列表
 */
public final class PackageListRequest extends BaseRequest {

    private String logTag = "ReqCampaignManager";
    private List<String> packages;
    /**
     * Only "2" changes behaviour: campaignListener takes pkgSource from the first package, and
     * appendParams adds it as pkg_source.
     */
    private String cleverType = "1";
    /**
     * Sent as the clever_update string; PackageAddedHandler sets it to 0 or 1.
     */
    private int cleverUpdate = 0;
    private String pkgSource;
    private String sourceTag;

    public PackageListRequest(Context context) {
        super(context);
        // queryData is created once here and not recreated in campaignListener, so each run on one
        // instance writes into the same object.
        this.queryData = new l();
    }

    @Override
    protected void appendParams(l params) {
        super.appendParams(params);
        params.a("clever_type", cleverType);
        params.a("ad_num", "1");
        params.a("tnum", "0");
        params.a("only_impression", "1");
        params.a("ping_mode", "1");
        params.a("offset", "0");
        h.a(this.logTag, "cleverTypeUpValue:" + cleverUpdate);
        params.a("clever_update", cleverUpdate + "");

        // campaignListener.a sets pkgSource before it calls appendParams, so with type "2" this
        // holds the first package.
        if (cleverType.equals("2")) {
            params.a("pkg_source", com.mintegral.msdk.base.utils.c.a(pkgSource, context));
        }

    }

    public void setCleverType(String cleverType) {
        this.cleverType = cleverType;
    }

    public void setCleverUpdate(int cleverUpdate) {
        this.cleverUpdate = cleverUpdate;
    }

    /**
     * A null list is ignored and nothing is handed to the task runner.
     */
    public void loadPackages(List<String> packages, String sourceTag) {
        if (packages != null) {
            this.packages = packages;
            this.sourceTag = sourceTag;
            if (this.campaignListener != null) {
                DataTaskManager.getInstance(context).getTaskRunner().a(this.campaignListener, new com.mintegral.msdk.base.common.e.a.b() {
                    @Override
                    public final void a(int firePosition) {
                        if (firePosition == com.mintegral.msdk.base.common.e.a.a_2.e) {
                            if (context != null && handler != null) {

                                handler.sendEmptyMessage(msgLoadPackages);
                            }
                        }

                    }
                });
            }
        }

    }

    private com.mintegral.msdk.base.common.e.a campaignListener = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public final void a() {
            try {
                // A null or empty list skips "clever" and appendParams, but the steps below still
                // encode queryData and may set url.
                if (packages != null && packages.size() != 0) {
                    JSONArray jsArr = new JSONArray();
                    int packagesLength = packages.size();
                    if (cleverType.equals("2")) {
                        pkgSource = packages.get(0);
                    }

                    for (int i = 0; i < packagesLength; i++) {
                        JSONObject jsObj = new JSONObject();
                        jsObj.put("p", packages.get(i));
                        jsObj.put("v", "");
                        jsArr.put(jsObj);
                    }

                    // Example: packages ["a.b","c.d"] give [{"p":"a.b","v":""},{"p":"c.d","v":""}]
                    // as the input to utils.a.b.
                    String clever = com.mintegral.msdk.base.utils.a.b(jsArr.toString());
                    if (queryData != null && context != null) {
                        queryData.a("clever", clever);
                        appendParams(queryData);
                    }
                }
            } catch (Throwable th) {
                if (MIntegralConstans.DEBUG) {
                    th.printStackTrace();
                }
            }

            String encodedQuery = "";

            try {
                // An exception from d.c is only logged, and encoding continues.
                com.mintegral.msdk.base.common.net.a.d.c(queryData);
            } catch (Exception e) {
                com.mintegral.msdk.base.utils.h.a(logTag, e.getMessage());
            }

            if (queryData != null) {
                encodedQuery = StringEncoder.encode(queryData.b());
            }

            // url is set only when encoding gives a non-empty string; otherwise it keeps its
            // earlier value.
            if (!TextUtils.isEmpty(encodedQuery)) {
                url = ConfigUrls.REQUEST_URL + "?p=" + encodedQuery;
            }

        }

        @Override
        public void b() {
        }
    };
}
