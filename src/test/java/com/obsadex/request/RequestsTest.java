/*
 * Robolectric tests that drive the request code against a local AdServer and check the decoded
 * parameters it received. setUp points ConfigUrls.REQUEST_URL at a fresh server before starting
 * the ads through ADManagerTest.start, so every request built in a test goes there, and tearDown
 * stops it. HTTP work runs on real worker threads while results return through the main looper, so
 * the tests poll with waitFor, which idles that looper between checks. Package-added cases call
 * the registered receivers directly and seed or read install times through the Mintegral package
 * table p.
 */
package com.obsadex.request;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obsadex.ConfigUrls;
import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.p;
import com.mintegral.msdk.base.entity.k;
import com.welretia.ad.ADManagerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import adserver.AdServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /**
     * Ages are in milliseconds; a recorded time is the current time minus an age.
     */
    private static final long MINUTE = 60000;

    private AdServer server;
    private Context context;
    private final List<String> answers = new ArrayList<String>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(String response) {
            answers.add("answer " + response);
        }

        @Override
        public void onFailed(String message) {
            answers.add("failure " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // Must come before start() and before any request object is built, because BaseRequest
        // copies the address into url at construction.
        ConfigUrls.REQUEST_URL = server.url();
        // Platform 0; this also starts Mintegral with the meta-data app id 118690 that requests
        // send as app_id.
        context = ADManagerTest.start(0).getApplicationContext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A deadline is needed because the worker's reply reaches the main queue only some time
        // after the HTTP answer, so one idle pass is not enough.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs what report and other code have posted to the main looper; the test has to
            // drive that looper itself.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Map<String, String> onlyRequest() throws Exception {
        waitFor(() -> !server.requests().isEmpty());
        // Checked as soon as the first request arrives, so a second one that comes later is not
        // caught.
        assertEquals(1, server.requests().size());
        return server.requests().get(0);
    }

    /**
     * Robolectric registers the manifest's receiver for the action but without its data scheme, so
     * the broadcast, which carries the package, is handed to the receivers it registered.
     */
    private void packageAdded(String packageName) {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        for (BroadcastReceiver receiver : shadowOf((Application) context).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED))) {
            receiver.onReceive(context, intent);
        }
    }

    private p packageTimes() {
        return p.a(i.a(context));
    }

    private void recordPackage(String packageName, int type, long age) {
        k record = new k();
        record.a(packageName);
        record.a(type);
        // With an age of 5 * MINUTE the stored time is 300000 ms before now.
        record.a(System.currentTimeMillis() - age);
        packageTimes().a(record);
    }

    @Test
    public void packageAddedFirstRecordsThePackageAndSendsUpdate0() throws Exception {
        packageAdded("com.example.first");
        Map<String, String> request = onlyRequest();
        assertEquals("GET", request.get("method"));
        assertEquals("2", request.get("clever_type"));
        assertEquals("0", request.get("clever_update"));
        // clever is compared in its decoded form, since AdServer has already Base64-decoded it out
        // of the p query.
        assertEquals("[{\"p\":\"com.example.first\",\"v\":\"\"}]", request.get("clever"));
        assertEquals("", request.get("pkg_source"));
        assertEquals("118690", request.get("app_id"));
        // The package is stored with type 3, the same type the update cases below seed by hand.
        assertEquals(3, packageTimes().a("com.example.first").b());
    }

    @Test
    public void packageRecordedMinutesBeforeSendsUpdate1() throws Exception {
        // Five minutes is past the two-minute limit, so a known type-3 package is reported as an
        // update.
        recordPackage("com.example.known", 3, 5 * MINUTE);
        packageAdded("com.example.known");
        assertEquals("1", onlyRequest().get("clever_update"));
    }

    @Test
    public void updateIs1OnlyPastTwoMinutesOrForType2AndWithinAWeek() throws Exception {
        // Each row is package, stored type, age and expected clever_update: type 3 at one minute
        // is too recent (0), type 2 at one minute counts (1), and type 3 at eight days is older
        // than a week (0).
        Object[][] cases = {
                {"com.example.recent", 3, MINUTE, "0"},
                {"com.example.recent2", 2, MINUTE, "1"},
                {"com.example.old", 3, 8 * 24 * 60 * MINUTE, "0"},
        };
        for (Object[] c : cases) {
            // Each row uses its own package name, so no row reads another row's record.
            recordPackage((String) c[0], (Integer) c[1], (Long) c[2]);
            packageAdded((String) c[0]);
            waitFor(() -> !server.requests().isEmpty());
            // remove(0) empties the list, so the next row's wait sees only its own request.
            Map<String, String> request = server.requests().remove(0);
            assertEquals(c[0].toString(), c[3], request.get("clever_update"));
        }
    }

    @Test
    public void packageTimesOffSendsAndRecordsNothing() throws Exception {
        // c.a stores a fresh setting for app 118690, which b.b then returns for editing.
        new com.mintegral.msdk.b.c().a(context, "118690", "mintegral-key");
        // 0 switches off recording and sending install times for this app.
        com.mintegral.msdk.b.b.b("118690").packageTimes = 0;
        try {
            packageAdded("com.example.off");
            long end = System.currentTimeMillis() + 500;
            // Nothing should arrive, so the test idles the main looper for half a second before
            // checking that nothing came.
            waitFor(() -> System.currentTimeMillis() > end);
            assertTrue(server.requests().isEmpty());
            assertNull(packageTimes().a("com.example.off"));
        } finally {
            // Stores a new setting with the default packageTimes of 1, so the switch-off does not
            // outlive this test.
            new com.mintegral.msdk.b.c().a(context, "118690", "mintegral-key");
        }
    }

    @Test
    public void packageListReachesTheServerAsBuilt() throws Exception {
        PackageListRequest request = new PackageListRequest(context);
        request.loadPackages(Arrays.asList("com.example.a", "com.example.b"), "tag");
        Map<String, String> received = onlyRequest();
        assertEquals("1", received.get("clever_type"));
        assertEquals("[{\"p\":\"com.example.a\",\"v\":\"\"},{\"p\":\"com.example.b\",\"v\":\"\"}]", received.get("clever"));
        // Unlike the package-added request, a package list carries no pkg_source key.
        assertFalse(received.containsKey("pkg_source"));
        assertEquals(context.getPackageName(), received.get("package_name"));
        // The data travels in url itself, as the server address followed by ?p= and the encoded
        // query, which is why this GET has no body.
        assertTrue(request.url.startsWith(server.url() + "?p="));
    }

    @Test
    public void keywordsReachTheServerAndTheAnswerTheListener() throws Exception {
        KeywordRequest request = new KeywordRequest(context);
        request.setListener(listener);
        // The arguments map in order to the clever entry's p, v, ul, kw and fl fields, as the
        // assertion below shows.
        request.loadKeywords("com.example.app", "1.2", Arrays.asList("sport", "racing"), "cars", "none");
        Map<String, String> received = onlyRequest();
        assertEquals("POST", received.get("method"));
        assertEquals("1", received.get("is_clever"));
        assertEquals("[{\"p\":\"com.example.app\",\"v\":\"1.2\",\"ul\":[\"sport\",\"racing\"],\"kw\":\"cars\",\"fl\":\"none\"}]",
                received.get("clever"));
        waitFor(() -> !answers.isEmpty());
        // AdServer answers with the decoded request as JSON, so the listener's text contains the
        // is_clever field that was sent.
        assertTrue(answers.get(0), answers.get(0).startsWith("answer {") && answers.get(0).contains("\"is_clever\":\"1\""));
    }

    @Test
    public void keywordsTellTheListenerWhenTheServerCannotBeReached() throws Exception {
        // With the server stopped the connection fails, so the listener must get onFailed with the
        // exception text.
        server.stop();
        KeywordRequest request = new KeywordRequest(context);
        request.setListener(listener);
        // A null keyword list does not make loadKeywords throw; the request is still sent and
        // fails at the network.
        request.loadKeywords("com.example.app", "", null, "cars", "");
        waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).startsWith("failure "));
    }
}
