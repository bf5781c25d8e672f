package com.xiaomi.weatherapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the weather server https://weatherapi.market.xiaomi.com (not reachable here):
 * GET /wtr-v3/weather/all?locationKey=weathercn:CODE answers the city's weather from weather.json
 * (beside this file, one entry per city code, in the server's own shape; each pubTime is the time of
 * the request); other cities get 404,
 * a missing locationKey 400. Start: java -cp ... com.xiaomi.weatherapi.WeatherServer [port [file]],
 * then run the app with -Dweather.baseUrl=http://127.0.0.1:PORT.
 */
public class WeatherServer {
    public static final String DATA = "stubs/com/xiaomi/weatherapi/weather.json";
    private final JsonObject cities;
    private HttpServer server;

    public WeatherServer(File data) throws IOException {
        cities = new JsonParser().parse(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 (port 0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wtr-v3/weather/all", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = query(exchange.getRequestURI().getRawQuery(), "locationKey");
        int status;
        String body;
        if (key == null || !key.startsWith("weathercn:")) {
            status = 400;
            body = "{\"status\":400,\"desc\":\"locationKey is required\"}";
        } else {
            JsonElement city = cities.get(key.substring("weathercn:".length()));
            status = city == null ? 404 : 200;
            String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date());
            // Each answer is the city's fixed entry read from the data file once, in the
            // constructor, with only every pubTime replaced by the request time, so unlike the
            // live service the weather it reports never changes while this server runs.
            body = city == null ? "{\"status\":404,\"desc\":\"unknown locationKey\"}"
                    : city.toString().replaceAll("\"pubTime\":\"[^\"]*\"", "\"pubTime\":\"" + now + "\"");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = new WeatherServer(new File(args.length > 1 ? args[1] : DATA)).start(port);
        System.out.println("weather server at " + url);
    }
}
