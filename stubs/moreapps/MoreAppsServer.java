// Replacement for the more-apps server that the exit screen posts to (not the real server): a JDK
// HttpServer on loopback. A POST that carries packagename is answered with
// {"data":[{"AppName","PkgName","AppIcon"}, ..]}, one entry for each line of the catalogue file
// (name, package and icon file, tab-separated; a line gives only the keys it has), and the icon
// files are served from icons/. The run points the app at it through AppConfig.baseUrl.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsServer {
    private static final String[] KEYS = {"AppName", "PkgName", "AppIcon"};
    private final HttpServer server;
    private final File folder;

    private MoreAppsServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the catalogue.tsv and icons/ of the folder on a free loopback port. */
    public static MoreAppsServer start(File folder) throws IOException {
        return new MoreAppsServer(folder);
    }

    /** The address to set as AppConfig.baseUrl. */
    public String baseUrl() {
        return address() + "/www";
    }

    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String packageName = formValue(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "packagename");
                if (packageName == null) {
                    send(exchange, 400, "application/json", "{\"error\":\"packagename is missing\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", apps().toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/icons/") && new File(folder, path).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject apps() throws IOException, JSONException {
        JSONArray data = new JSONArray();
        for (String line : Files.readAllLines(new File(folder, "catalogue.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            JSONObject app = new JSONObject();
            for (int i = 0; i < fields.length && i < KEYS.length; i++) {
                app.put(KEYS[i], i == 2 ? address() + "/icons/" + fields[i] : fields[i]);
            }
            data.put(app);
        }
        return new JSONObject().put("data", data);
    }

    private static String formValue(String body, String name) {
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
