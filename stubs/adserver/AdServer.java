package adserver;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad server, on a free port of this machine: it decodes the p parameter of a GET
 * query or a POST form, and the clever value in it, keeps each decoded request (with its method)
 * and answers with it as JSON.
 */
public class AdServer {

    private final HttpServer server;
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<Map<String, String>>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = "POST".equals(exchange.getRequestMethod())
                        ? read(exchange.getRequestBody()) : exchange.getRequestURI().getRawQuery();
                String p = form(form).get("p");
                Map<String, String> request = form(new String(Base64.decode(p, Base64.URL_SAFE), "UTF-8"));
                if (request.containsKey("clever")) {
                    request.put("clever", new String(Base64.decode(request.get("clever"), Base64.DEFAULT), "UTF-8"));
                }
                request.put("method", exchange.getRequestMethod());
                requests.add(request);
                byte[] answer = new JSONObject(request).toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    /** The address to give ConfigUrls.REQUEST_URL. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The decoded requests, in the order they came. */
    public List<Map<String, String>> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(String form) throws UnsupportedEncodingException {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
