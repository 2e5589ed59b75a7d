// Stand-in for the remote theme API (a server that cannot be had): GET /categories, the paged
// GET /photos?category_code=&page=&limit= and the themes' media, served on 127.0.0.1 from
// themes.json beside this file. /videos/<category>/<name> serves <category>.mp4 and /thumbs/<name>
// serves thumb.png; a missing media file, like any other path, is a 404.
package themeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ThemeApiServer {
    private static final File DIR = new File("stubs/themeapi");
    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        byte[] body = null;
        String type = "application/json";
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "themes.json").toPath()),
                    StandardCharsets.UTF_8).replace("{port}", String.valueOf(server.getAddress().getPort())));
            File media = null;
            if (path.equals("/categories")) {
                body = data.getJSONArray("categories").toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/photos")) {
                body = page(data.getJSONArray("photos"), exchange.getRequestURI().getQuery());
            } else if (parts.length == 4 && parts[1].equals("videos")) {
                media = new File(DIR, parts[2] + ".mp4");
                type = "video/mp4";
            } else if (parts.length == 3 && parts[1].equals("thumbs")) {
                media = new File(DIR, "thumb.png");
                type = "image/png";
            }
            if (media != null && media.isFile()) {
                body = Files.readAllBytes(media.toPath());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Page n (from 1) of the category's photos, limit a page; past the last page it is empty. */
    private static byte[] page(JSONArray photos, String query) throws JSONException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int limit = Integer.parseInt(params.get("limit"));
        int skip = (Integer.parseInt(params.get("page")) - 1) * limit;
        JSONArray page = new JSONArray();
        for (int i = 0; i < photos.length() && page.length() < limit; i++) {
            JSONObject photo = photos.getJSONObject(i);
            if (photo.getString("categoryCode").equals(params.get("category_code")) && skip-- <= 0) {
                page.put(photo);
            }
        }
        return page.toString().getBytes(StandardCharsets.UTF_8);
    }
}
