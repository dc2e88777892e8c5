// Stand-in backend (test code) for the three hosts the app calls: the ticketing API (ITicketService,
// api/App/... and GetFile), the push registration API (IMessagingService, api/Register) and the portal
// (Content/json/config.js and the banner images). One HTTP server on one port serves all of them from
// stubs/server/seed.json, loaded into memory per instance and changed by the calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public class BackendServer {
    /** Raises config.js's versionCode (default: the seed's, 49) when set, e.g. -Dstubserver.versionCode=50. */
    public static final String VERSION_CODE_PROPERTY = "stubserver.versionCode";
    /** Another seed file than stubs/server/seed.json. */
    public static final String SEED_PROPERTY = "stubserver.seed";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject data;
    private final TicketingApi api;
    private final int versionCode;
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextRegistrationId = 1;

    private BackendServer(int port, int versionCode) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        api = new TicketingApi(data);
        this.versionCode = versionCode > 0 ? versionCode : data.getAsJsonObject("config").get("versionCode").getAsInt();
        for (JsonElement e : api.list("banners")) {
            JsonObject banner = e.getAsJsonObject();
            images.put("/" + TicketingApi.s(banner, "imageUrl").replaceAll("^/+", ""), png(banner));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        return start(port, Integer.getInteger(VERSION_CODE_PROPERTY, 0));
    }

    /** versionCode 0 keeps the seed's value; above 49 the app shows its update dialog. */
    public static BackendServer start(int port, int versionCode) {
        try {
            return new BackendServer(port, versionCode);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/ — the value for iso.ticketing.url, iso.push.url, iso.portal.url and iso.files.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: [port (default 8080)] [versionCode]. Serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int versionCode = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger(VERSION_CODE_PROPERTY, 0);
        BackendServer server = start(port, versionCode);
        System.out.println("Stand-in backend at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = Request.read(ex);
            String path = r.path;
            String lower = path.toLowerCase(Locale.US);
            synchronized (this) {
                if (lower.equals("/api/app/getfile")) {
                    JsonObject a = api.attachment(r.getInt("ATTIDX", -1));
                    if (a == null) send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                    else {
                        ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + TicketingApi.s(a, "FileName") + "\"");
                        send(ex, 200, TicketingApi.s(a, "ContentType"), TicketingApi.bytes(a));
                    }
                } else if (lower.startsWith("/api/app/")) {
                    JsonObject response = api.call(path.substring("/api/app/".length()), r);
                    if (response == null) send(ex, 404, "text/plain", "No such call".getBytes(StandardCharsets.UTF_8));
                    else sendJson(ex, response);
                } else if (lower.equals("/api/register")) {
                    sendJson(ex, register(r));
                } else if (lower.equals("/content/json/config.js")) {
                    sendJson(ex, config());
                } else if (images.containsKey(path)) {
                    send(ex, 200, "image/png", images.get(path));
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** api/Register: one row per app and device, updated when the same device registers again. */
    private JsonObject register(Request r) {
        JsonObject row = null;
        for (JsonElement e : api.list("registrations")) {
            JsonObject o = e.getAsJsonObject();
            if (TicketingApi.s(o, "AppID").equals(r.get("AppID")) && TicketingApi.s(o, "DeviceID").equals(r.get("DeviceID"))) row = o;
        }
        String now = TicketingApi.format(System.currentTimeMillis());
        if (isEmpty(r.get("AppID")) || isEmpty(r.get("DeviceID")) || isEmpty(r.get("Token"))) {
            row = new JsonObject();
            row.addProperty("ID", 0);
        } else if (row == null) {
            row = new JsonObject();
            row.addProperty("ID", nextRegistrationId++);
            row.addProperty("Created", now);
            api.list("registrations").add(row);
        }
        for (String key : new String[]{"UserID", "AppID", "DeviceID", "Token"}) row.addProperty(key, r.get(key));
        row.addProperty("Updated", now);
        if (!row.has("Created")) row.addProperty("Created", now);
        return row;
    }

    /** config.js: the update check's versionCode and the agent banners (models.Banner keys). */
    private JsonObject config() {
        JsonArray banners = new JsonArray();
        for (JsonElement e : api.list("banners")) {
            JsonObject view = new JsonObject();
            for (String key : new String[]{"imageUrl", "title", "actionLink"}) view.add(key, e.getAsJsonObject().get(key));
            banners.add(view);
        }
        JsonObject agent = new JsonObject();
        agent.add("banners", banners);
        JsonObject config = new JsonObject();
        config.addProperty("versionCode", versionCode);
        config.add("agent", agent);
        return config;
    }

    /** A banner image: its colour, darkening from left to right, at its size. */
    private static byte[] png(JsonObject banner) throws IOException {
        JsonArray size = banner.getAsJsonArray("size");
        int width = size.get(0).getAsInt(), height = size.get(1).getAsInt();
        int rgb = Integer.parseInt(TicketingApi.s(banner, "color").substring(1), 16);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            double shade = 1.0 - 0.4 * x / width;
            int color = ((int) (((rgb >> 16) & 0xff) * shade) << 16) | ((int) (((rgb >> 8) & 0xff) * shade) << 8) | (int) ((rgb & 0xff) * shade);
            for (int y = 0; y < height; y++) image.setRGB(x, y, color);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static File seedFile() {
        String configured = System.getProperty(SEED_PROPERTY);
        if (configured != null) return new File(configured);
        File fromWorkingDir = new File("stubs/server/seed.json");
        if (fromWorkingDir.isFile()) return fromWorkingDir;
        try {
            // target/test-classes -> the project root
            File classes = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return new File(classes.getParentFile().getParentFile(), "stubs/server/seed.json");
        } catch (Exception e) {
            return fromWorkingDir;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
