/*
 * Stand-in for the news server and the wallpaper server the app talks to (api.example /
 * download.example) and for the home page's weather page, which cannot be reached from this
 * machine. It serves the requests the app's code makes, from three small data files, with the
 * JDK's built-in HTTP server:
 *
 *   GET /articleNews/latest?page=N&page_size=M&language=L   app.network.WallpaperApi.getLatestArticles
 *       -> {"result":[InformationBean...],"code":200,"total":T}   (articles of language L, page N)
 *   GET /articles/<id>.html                                    the article page ("link"/"content_url")
 *   GET /entities?category_type=wallpaper&category=C&page=N&page_size=M   WallpaperApi.getEntities
 *       -> {"result":[WallpaperImage...],"code":200,"total":T}
 *   GET /images/<name>.<ext>[?w=&h=]                           covers and pictures (a generated PNG)
 *   GET /wallpaper3d/pages?[tags=T&][lw_type=X&]page=N&pageSize=M&channel=..   Utli.getData
 *       -> a JSON array of feed items
 *   GET /wallpaper3d/<uuid>                                    Utli.getUuidData -> one feed item
 *   GET /wallpaper3d/api/theme-images/<name>.<ext>             Utli.getFile / Glide: a generated PNG
 *   GET /wallpaper3d/api/theme-zip/v3/<resource>               Utli.getFile(".zip"): a theme zip
 *       made at request time: "<resource>/", config.json (with the item's vfx_overlay/vfx_touch as
 *       its "vfx"), the images config.json names, a Unity theme's bundle, a video theme's movie.
 *   GET /                                                      HomeDesktopFragment's weather page
 *       (R.string.url_weather's path): weather.json's icon and temperature in the markup
 *       FetchPictoCoroutine picks apart
 *   Anything else (the preview videos under /wallpaper3d/api/theme-videos/) answers 404.
 *
 * Use: start(0) returns a base URL such as "http://127.0.0.1:41234/"; set the system property
 * app.api.baseUrl to it before ApiClient / Utli are first used, so that ApiClient's Retrofit base,
 * Utli.baseUrl (base + "wallpaper3d"), the data fetchers (base + "wallpaper3d" + path) and the
 * home page's weather page (base) all reach this server. stop() ends it. main(args) starts it on
 * port args[0] (default 8080).
 *
 * Data files: news.json, wallpapers.json and weather.json beside this file, read from the file
 * system at start() (weather.json at each request): stubs/server/ under the working directory,
 * else ../stubs/server/ (so both the repo root and /work/main/app, where Maven runs the tests,
 * work). The system property app.stubServer.dir overrides the folder.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static List<JsonObject> articles;
    private static List<JsonObject> wallpapers;
    private static List<JsonObject> entities;

    private StubServer() {
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            File dir = dataDir();
            articles = readList(new File(dir, "news.json"), "articles");
            JsonObject wp = readObject(new File(dir, "wallpapers.json"));
            wallpapers = toList(wp.getAsJsonArray("wallpapers"));
            entities = toList(wp.getAsJsonArray("entities"));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", StubServer::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port));
    }

    // ---- data files ----

    private static File dataDir() {
        String own = System.getProperty("app.stubServer.dir");
        if (own != null) {
            return new File(own);
        }
        File here = new File("stubs/server");
        if (new File(here, "wallpapers.json").isFile()) {
            return here;
        }
        return new File("../stubs/server");
    }

    private static JsonObject readObject(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<JsonObject> readList(File file, String key) throws IOException {
        return toList(readObject(file).getAsJsonArray(key));
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---- dispatch ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", bytes("GET only"));
            } else if (path.equals("/")) {
                weatherPage(ex);
            } else if (path.equals("/articleNews/latest")) {
                news(ex, q);
            } else if (path.startsWith("/articles/") && path.endsWith(".html")) {
                article(ex, path.substring("/articles/".length(), path.length() - ".html".length()));
            } else if (path.equals("/entities")) {
                entities(ex, q);
            } else if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()), q);
            } else if (path.equals("/wallpaper3d/pages")) {
                pages(ex, q);
            } else if (path.startsWith("/wallpaper3d/api/theme-images/")) {
                image(ex, path.substring("/wallpaper3d/api/theme-images/".length()), q);
            } else if (path.startsWith("/wallpaper3d/api/theme-zip/v3/")) {
                themeZip(ex, path.substring("/wallpaper3d/api/theme-zip/v3/".length()));
            } else if (path.startsWith("/wallpaper3d/") && path.indexOf('/', "/wallpaper3d/".length()) < 0) {
                byUuid(ex, path.substring("/wallpaper3d/".length()));
            } else {
                send(ex, 404, "text/plain", bytes("not served: " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        // The feed URLs hold an empty pair ("&&channel="), which is skipped here.
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Items of page (1-based) of size from list; an out-of-range page is empty. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        List<T> out = new ArrayList<>();
        if (page < 1 || size < 1) {
            return out;
        }
        long from = (long) (page - 1) * size;
        for (long i = from; i < list.size() && i < from + size; i++) {
            out.add(list.get((int) i));
        }
        return out;
    }

    // ---- news (BaseModel<List<InformationBean>>) ----

    private static void news(HttpExchange ex, Map<String, String> q) throws IOException {
        String language = q.getOrDefault("language", "english");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject a : articles) {
            if (language.equalsIgnoreCase(a.get("language").getAsString())) {
                matching.add(a);
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject a : page(matching, intParam(q, "page", 1), intParam(q, "page_size", 20))) {
            String id = a.get("id").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("slug", a.get("slug").getAsString());
            o.addProperty("title", a.get("title").getAsString());
            o.addProperty("description", a.get("description").getAsString());
            o.addProperty("is_valid", a.get("is_valid").getAsBoolean());
            o.addProperty("image_url", baseUrl + "images/news-" + id + ".png?w=160&h=90");
            o.addProperty("link", baseUrl + "articles/" + id + ".html");
            o.addProperty("content_url", baseUrl + "articles/" + id + ".html");
            result.add(o);
        }
        sendJson(ex, 200, baseModel(result, matching.size()));
    }

    private static void article(HttpExchange ex, String id) throws IOException {
        for (JsonObject a : articles) {
            if (a.get("id").getAsString().equals(id)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(a.get("title").getAsString())
                        + "</title></head><body><h1>" + escape(a.get("title").getAsString()) + "</h1><img src=\"/images/news-" + id
                        + ".png?w=320&h=180\"><p>" + escape(a.get("description").getAsString()) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", bytes(html));
                return;
            }
        }
        send(ex, 404, "text/plain", bytes("no article " + id));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject baseModel(JsonArray result, int total) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("code", 200);
        o.addProperty("total", total);
        return o;
    }

    // ---- weather page ----

    /**
     * The icon URL (https...svg) and "21\u00b0C " between current-picto-and-temp and
     * current-description; the space ends the two characters the code takes after the degree sign.
     * The code takes an icon only from an https address, which this plain-HTTP server can't serve:
     * the icon stays unloaded, the temperature shows.
     */
    private static void weatherPage(HttpExchange ex) throws IOException {
        JsonObject weather = readObject(new File(dataDir(), "weather.json"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Weather</title></head><body>"
                + "<a class=\"current-picto-and-temp\"><img src=\"" + weather.get("icon").getAsString() + "\">"
                + "<div class=\"current-temp\">" + weather.get("temperature").getAsInt() + "\u00b0" + weather.get("unit").getAsString()
                + " </div></a><span class=\"current-description\">" + escape(weather.get("description").getAsString())
                + "</span></body></html>";
        send(ex, 200, "text/html; charset=utf-8", bytes(html));
    }

    // ---- curated grid (BaseModel<List<WallpaperImage>>) ----

    private static void entities(HttpExchange ex, Map<String, String> q) throws IOException {
        String type = q.getOrDefault("category_type", "wallpaper");
        String category = q.getOrDefault("category", "");
        List<JsonObject> matching = new ArrayList<>();
        if ("wallpaper".equals(type)) {
            for (JsonObject e : entities) {
                if (category.equalsIgnoreCase(e.get("category").getAsString())) {
                    matching.add(e);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject e : page(matching, intParam(q, "page", 1), intParam(q, "page_size", 20))) {
            int id = e.get("id").getAsInt();
            String full = baseUrl + "images/entity-" + id + ".png?w=360&h=640";
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("category", e.get("category").getAsString());
            o.addProperty("slug", e.get("slug").getAsString());
            o.addProperty("title", e.get("title").getAsString());
            o.addProperty("summary", e.get("summary").getAsString());
            o.addProperty("is_valid", e.get("is_valid").getAsBoolean());
            o.addProperty("cover_url", baseUrl + "images/entity-" + id + ".png?w=90&h=160");
            o.addProperty("content_url", full);
            o.addProperty("url", full);
            result.add(o);
        }
        sendJson(ex, 200, baseModel(result, matching.size()));
    }

    // ---- wallpaper feed (Utli.getData / getUuidData: plain maps) ----

    private static void pages(HttpExchange ex, Map<String, String> q) throws IOException {
        String tag = q.get("tags");
        String lwType = q.get("lw_type");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject w : wallpapers) {
            if (lwType != null && !lwType.equals(w.get("lw_type").getAsString())) {
                continue;
            }
            if (tag != null && !hasTag(w, tag)) {
                continue;
            }
            matching.add(w);
        }
        JsonArray out = new JsonArray();
        for (JsonObject w : page(matching, intParam(q, "page", 1), intParam(q, "pageSize", 20))) {
            out.add(w);
        }
        sendJson(ex, 200, out);
    }

    private static boolean hasTag(JsonObject w, String tag) {
        for (JsonElement t : w.getAsJsonArray("tags")) {
            if (t.getAsString().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    private static void byUuid(HttpExchange ex, String uuid) throws IOException {
        for (JsonObject w : wallpapers) {
            if (w.get("uuid").getAsString().equals(uuid)) {
                sendJson(ex, 200, w);
                return;
            }
        }
        // A JSON null makes SilentDataFetcher report an error, as for any failed lookup.
        sendJson(ex, 404, JsonNull.INSTANCE);
    }

    // ---- theme zips ----

    private static void themeZip(HttpExchange ex, String resource) throws IOException {
        JsonObject wp = null;
        for (JsonObject w : wallpapers) {
            if (w.has("resource") && w.get("resource").getAsString().equals(resource)) {
                wp = w;
                break;
            }
        }
        if (wp == null) {
            send(ex, 404, "text/plain", bytes("no theme " + resource));
            return;
        }
        int rgb = color(wp);
        String type = wp.get("lw_type").getAsString();
        Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        JsonObject config = new JsonObject();
        config.addProperty("engine", "unity".equals(type) ? "unity" : "libgdx");
        config.addProperty("label", wp.get("title").getAsString());
        config.addProperty("type", type);
        files.put("previewLW.jpg", png(360, 640, rgb));
        switch (type) {
            case "parallax2d":
            case "parallax3": {
                // Three layers, back to front, each with a depth map (ParallaxRenderer's keys).
                JsonObject inner = new JsonObject();
                inner.addProperty("version", 2);
                JsonArray layers = new JsonArray();
                for (int i = 0; i < 3; i++) {
                    JsonObject layer = new JsonObject();
                    layer.addProperty("filename", "layer_" + i + ".png");
                    layer.addProperty("oz", -20 + 10 * i);
                    layer.addProperty("steady", i == 0 ? 1 : 0);
                    layer.addProperty("scale", i == 0 ? 0 : 1);
                    layer.addProperty("rotation", 0);
                    JsonArray offset = new JsonArray();
                    offset.add(0);
                    offset.add(i * 40);
                    layer.add("offset", offset);
                    layer.addProperty("depthmapFilename", "layer_" + i + "_depth.png");
                    layers.add(layer);
                    files.put("layer_" + i + ".png", png(360 - 80 * i, 640 - 160 * i, shade(rgb, i)));
                    files.put("layer_" + i + "_depth.png", png(90, 160, gray(255 - 80 * i)));
                }
                inner.add("layers", layers);
                JsonObject camera = new JsonObject();
                camera.addProperty("oz", 40);
                camera.addProperty("cor", 20);
                camera.addProperty("angleview", 60);
                camera.addProperty("maxrotationangle_x", 8);
                camera.addProperty("maxrotationangle_y", 8);
                inner.add("camera", camera);
                JsonObject gyro = new JsonObject();
                gyro.addProperty("maxgyronangle_x", 15);
                gyro.addProperty("maxgyronangle_y", 15);
                inner.add("gyro", gyro);
                config.add("config", inner);
                break;
            }
            case "image3dmesh":
                // Image3dWallpaper: wallpaper.jpg plus depth/salience/background maps (.jpg or .png).
                files.put("wallpaper.jpg", png(360, 640, rgb));
                files.put("depth.png", png(90, 160, gray(160)));
                files.put("salience.png", png(90, 160, gray(220)));
                files.put("depthbg.png", png(90, 160, gray(90)));
                files.put("albedobg.png", png(360, 640, shade(rgb, 1)));
                files.put("borderbg.png", png(90, 160, gray(0)));
                break;
            case "unity":
                // UnityWallpaperEngine loads the bundle once config.json's status is 3 or more;
                // the bundle's bytes are a placeholder (the Unity player is a stand-in).
                config.addProperty("status", "3");
                files.put("wallpaperbundle", bytes("placeholder asset bundle " + resource));
                break;
            case "video":
                // VideoWallpaper plays movie.mp4; a placeholder file (MediaPlayer is the host's).
                files.put("movie.mp4", bytes("placeholder video " + resource));
                break;
            default:
                // 3dsccene takes its models from the APK assets.
                break;
        }
        if (wp.has("vfx_overlay") || wp.has("vfx_touch")) {
            // The feed item's effect presets, where the scenes read them: config.json's "vfx".
            JsonObject vfx = new JsonObject();
            vfx.addProperty("background", wp.has("vfx_overlay") ? wp.get("vfx_overlay").getAsString() : "");
            vfx.addProperty("touch", wp.has("vfx_touch") ? wp.get("vfx_touch").getAsString() : "");
            config.add("vfx", vfx);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            // Utli.unzip returns the first directory entry as the theme folder.
            zip.putNextEntry(new ZipEntry(resource + "/"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(resource + "/config.json"));
            zip.write(bytes(config.toString()));
            zip.closeEntry();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(resource + "/" + f.getKey()));
                zip.write(f.getValue());
                zip.closeEntry();
            }
        }
        send(ex, 200, "application/zip", buf.toByteArray());
    }

    // ---- images ----

    /**
     * name is "<uuid>.<ext>" (a feed item's colour), "entity-<id>.<ext>" (an entity's colour) or
     * anything else (a colour from the name). The bytes are a PNG whatever the extension; Android
     * and LibGDX decoders go by the content.
     */
    private static void image(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        int rgb = 0xFF000000 | (base.hashCode() & 0x00FFFFFF);
        for (JsonObject w : wallpapers) {
            if (w.get("uuid").getAsString().equals(base)) {
                rgb = color(w);
            }
        }
        for (JsonObject e : entities) {
            if (("entity-" + e.get("id").getAsInt()).equals(base)) {
                rgb = color(e);
            }
        }
        int w = Math.max(1, Math.min(1080, intParam(q, "w", 90)));
        int h = Math.max(1, Math.min(1920, intParam(q, "h", 160)));
        send(ex, 200, "image/png", png(w, h, rgb));
    }

    private static int color(JsonObject o) {
        return o.has("color") ? (int) Long.parseLong(o.get("color").getAsString().substring(1), 16) : 0x808080;
    }

    private static int shade(int rgb, int step) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        r += (255 - r) * step / 4;
        g += (255 - g) * step / 4;
        b += (255 - b) * step / 4;
        return (r << 16) | (g << 8) | b;
    }

    private static int gray(int v) {
        return (v << 16) | (v << 8) | v;
    }

    /** A solid-colour RGB PNG of w x h written by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0; // filter type None
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            idat.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    // ---- responses ----

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", bytes(body.toString()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
