/*
 * Runs a local HTTP server on the loopback address whose one route reads the image form field,
 * decodes it and answers JSON: an error code when the field is missing or cannot be decoded,
 * otherwise up to five colour names sampled on a grid of about 200 points along the longer side,
 * with their shares.
 */
package com.baidu.aip.imageclassify;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image-recognition service https://aip.baidubce.com (not reachable here):
 * POST /rest/2.0/image-classify/v2/advanced_general with the form field image (base64 of a JPEG or
 * PNG) answers, in the service's shape, the image's dominant colours as keywords (root 颜色) with
 * their share of the pixels as score. Start: java -cp ... com.baidu.aip.imageclassify.RecognitionServer
 * [port], then run the app with -Drecognition.baseUrl=http://127.0.0.1:PORT
 */
public class RecognitionServer {
    private HttpServer server;

    /** Starts on 127.0.0.1 (port 0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rest/2.0/image-classify/v2/advanced_general", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Only the form body is read: the query string, where the real service expects its
        // access_token, is ignored, and a request with any method is answered.
        String image = formField(exchange.getRequestBody(), "image");
        JsonObject answer = new JsonObject();
        BufferedImage picture = null;
        if (image != null) {
            try {
                picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
            } catch (IllegalArgumentException e) {
                picture = null;
            }
        }
        if (image == null) {
            answer.addProperty("error_code", 216101);
            answer.addProperty("error_msg", "param image not exist");
        } else if (picture == null) {
            answer.addProperty("error_code", 216201);
            answer.addProperty("error_msg", "image format error");
        } else {
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Double> colour : dominantColours(picture)) {
                JsonObject item = new JsonObject();
                item.addProperty("keyword", colour.getKey());
                item.addProperty("score", colour.getValue());
                item.addProperty("root", "颜色");
                result.add(item);
            }
            answer.addProperty("log_id", System.nanoTime());
            answer.addProperty("result_num", result.size());
            answer.add("result", result);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The colours covering at least 5% of the pixels, most first, at most 5. */
    static List<Map.Entry<String, Double>> dominantColours(BufferedImage picture) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int step = Math.max(1, Math.max(picture.getWidth(), picture.getHeight()) / 200);
        int total = 0;
        for (int y = 0; y < picture.getHeight(); y += step) {
            for (int x = 0; x < picture.getWidth(); x += step) {
                counts.merge(colourName(picture.getRGB(x, y)), 1, Integer::sum);
                total++;
            }
        }
        List<Map.Entry<String, Double>> colours = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            double score = Math.round(count.getValue() * 10000.0 / total) / 10000.0;
            if (score >= 0.05) colours.add(new java.util.AbstractMap.SimpleEntry<>(count.getKey(), score));
        }
        colours.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return colours.size() > 5 ? colours.subList(0, 5) : colours;
    }

    static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        float hue = hsb[0] * 360;
        if (hsb[2] < 0.2f) return "黑色";
        if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? "白色" : "灰色";
        if (hue < 15 || hue >= 345) return "红色";
        if (hue < 45) return "橙色";
        if (hue < 70) return "黄色";
        if (hue < 165) return "绿色";
        if (hue < 195) return "青色";
        if (hue < 255) return "蓝色";
        return hue < 290 ? "紫色" : "粉色";
    }

    private static String formField(InputStream in, String name) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        for (String pair : buffer.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        String base = new RecognitionServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("recognition server at " + base);
    }
}
