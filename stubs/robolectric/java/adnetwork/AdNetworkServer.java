// Stand-in for the ad network (api.adnetwork.example: interstitial ads and the floating-ads list) and for
// the hosts of the ad and push images, for tests and runs: a small HTTP server on 127.0.0.1. start()
// points the JVM's http.proxyHost/http.proxyPort at it, so the app's HttpURLConnection requests to any
// http:// host reach it and nothing else. PNG images are drawn on the fly (?w=&h= set the size).
package adnetwork;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class AdNetworkServer {
    private final HttpServer server;
    /** Answers put in place of the usual ones, by path (an empty one sends no body). */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Every URL requested, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private AdNetworkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and makes it the JVM's HTTP proxy. */
    public static AdNetworkServer start() throws IOException {
        AdNetworkServer adNetwork = new AdNetworkServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(adNetwork.server.getAddress().getPort()));
        return adNetwork;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Answers requests for path with body instead of the usual answer. */
    public void answer(String path, String body) {
        answers.put(path, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.isAbsolute() ? uri.toString() : "http://" + exchange.getRequestHeaders().getFirst("Host") + uri);
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String path = uri.getPath();
        String type = "application/json";
        byte[] body;
        if (answers.containsKey(path)) {
            body = answers.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png")) {
            type = "image/png";
            body = png(path, Integer.parseInt(query.getOrDefault("w", "64")), Integer.parseInt(query.getOrDefault("h", "64")));
        } else if (path.equals("/v1/deliver")) {
            String size = "w=" + query.get("w") + "&h=" + query.get("h");
            body = ("{\"html\":\"<html><body style='margin:0'><img src='http://img.adnetwork.example/interstitial.png?" + size
                    + "'></body></html>\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/v1/publish/")) {
            StringBuilder list = new StringBuilder("[");
            for (int i = 1; i <= Integer.parseInt(query.getOrDefault("limit", "3")); i++) {
                list.append(i > 1 ? "," : "").append("{\"image\":\"http://img.adnetwork.example/ball").append(i).append(".png\"}");
            }
            body = list.append("]").toString().getBytes(StandardCharsets.UTF_8);
        } else {
            type = "text/plain";
            body = "OK".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A PNG of the given size in one colour picked from the path. */
    private static byte[] png(String path, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
