/*
 * Sends a keyword query for one package. loadKeywords stores the package, version, user tags,
 * keywords and filter, then hands campaignListener to the task runner, and when the runner reports
 * position a_2.e, msgLoadKeywords is posted to the inherited handler. campaignListener.a packs the
 * stored fields into one JSON object inside an array and passes that string through utils.a.b. It
 * stores the result as "clever" together with the appended parameters, then encodes the whole set
 * into the single "p" entry of params.
 */
package com.obsadex.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.task.DataTaskManager;
import com.obsadex.core.StringEncoder;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KeywordRequest extends BaseRequest {

    private String packageName;
    private String versionName;
    private List<String> userTags;
    private String keywords;
    private String filter;

    /**
     * Replaced by a fresh instance on every run of campaignListener.a, so parameters never carry
     * over from an earlier run.
     */
    private l requestData = new l();

    public KeywordRequest(Context context) {
        super(context);
    }

    @Override
    protected void appendParams(l params) {
        // Base parameters are added first, then is_clever.
        super.appendParams(params);
        params.a("is_clever", com.mintegral.msdk.base.common.a_2.r);
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Values are only stored here and read later, when campaignListener runs, so a second call
     * before that replaces them.
     */
    public void loadKeywords(String packageName, String versionName, List<String> userTags, String keywords, String filter) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.userTags = userTags;
        this.keywords = keywords;
        this.filter = filter;
        DataTaskManager.getInstance(context).getTaskRunner().a(this.campaignListener, new com.mintegral.msdk.base.common.e.a.b() {
            @Override
            public final void a(int firePosition) {
                if (firePosition == com.mintegral.msdk.base.common.e.a.a_2.e) {
                    if (context != null && handler != null) {
                        handler.sendEmptyMessage(msgLoadKeywords);
                    }
                }

            }
        });
    }

    private com.mintegral.msdk.base.common.e.a campaignListener = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public final void a() {
            String encodedQuery = "";
            try {

                String pkg = packageName;
                String version = versionName;
                // Null or empty version and package become "", so "p" and "v" are always present
                // in the JSON.
                if (TextUtils.isEmpty(version)) {
                    version = "";
                }

                if (TextUtils.isEmpty(pkg)) {
                    pkg = "";
                }

                JSONArray jsArr = new JSONArray();
                JSONObject clsObj = new JSONObject();
                try {
                    clsObj.put("p", pkg);
                    clsObj.put("v", version);
                    JSONArray usArr = new JSONArray();
                    // A null userTags list yields an empty "ul" array; otherwise the tags are
                    // copied in list order.
                    if (userTags != null && userTags.size() >= 0) {
                        for (int j = 0; j < userTags.size(); j++) {
                            usArr.put(userTags.get(j));
                        }
                    }

                    clsObj.put("ul", usArr);
                    // org.json removes a key when put with a null value, so a null keywords or
                    // filter leaves "kw" or "fl" out.
                    clsObj.put("kw", keywords);
                    clsObj.put("fl", filter);
                } catch (Throwable th) {
                    if (MIntegralConstans.DEBUG) {
                        th.printStackTrace();
                    }
                }

                jsArr.put(clsObj);
                // Example: pkg "a.b", version "1.0", no tags, keywords "x" and filter null give
                // [{"p":"a.b","v":"1.0","ul":[],"kw":"x"}] as the input to utils.a.b.
                String clever = com.mintegral.msdk.base.utils.a.b(jsArr.toString());
                requestData = new l();
                if (requestData != null && context != null) {
                    requestData.a("clever", clever);
                }

                appendParams(requestData);
            } catch (Throwable th) {
                if (MIntegralConstans.DEBUG) {
                    th.printStackTrace();
                }
            }

            if (requestData != null) {
                encodedQuery = StringEncoder.encode(requestData.b());
            }

            // params is rebuilt with the single "p" entry. encodedQuery stays "" when requestData is
            // null.
            params = new l();
            params.a("p", encodedQuery);

        }

        @Override
        public void b() {
        }
    };


}
