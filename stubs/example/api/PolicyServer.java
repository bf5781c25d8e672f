package example.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the policy server http://api.example/m/ (not reachable here):
 * POST api/getPolicyInfo with the form fields umengid and channelId answers code 200 and the policy
 * page's address for the app ids it knows, code 0 otherwise (400 status when umengid is missing).
 * Start: java -cp ... example.api.PolicyServer [port], then run the app with
 * -Dapi.baseUrl=http://127.0.0.1:PORT/m/
 */
public class PolicyServer {
    /** The app ids this server knows, with the address of their page. */
    public static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("YOUR_APP_ID", "privacy/YOUR_APP_ID.html");
        PAGES.put("YOUR_APP_ID.UserRule", "agreement/YOUR_APP_ID.html");
    }

    private final Map<String, String> pages;
    private HttpServer server;

    public PolicyServer(Map<String, String> pages) {
        this.pages = pages;
    }

    /** Starts on 127.0.0.1 (port 0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/getPolicyInfo", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String appId = form.get("umengid");
        JsonObject answer = new JsonObject();
        int status = 200;
        if (appId == null) {
            status = 400;
            answer.addProperty("code", 400);
            answer.addProperty("msg", "umengid is required");
        } else if (pages.containsKey(appId)) {
            JsonObject obj = new JsonObject();
            obj.addProperty("privUid", appId);
            obj.addProperty("channelId", form.get("channelId") == null ? "" : form.get("channelId"));
            obj.addProperty("pageUrl", pages.get(appId));
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("obj", obj);
        } else {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "unknown app id");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : buffer.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        String base = new PolicyServer(PAGES).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("policy server at " + base);
    }
}
