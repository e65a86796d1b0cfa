/*
 * Stand-in for the app's four backend servers, which can't be had here: the main bike-share API
 * (api/ApiService), the help centre (data/api/HelpApi), issue tickets (data/api/IssuesApi) and
 * location telemetry (eyeball/api/EyeballApi). One small HTTP server on 127.0.0.1 built on the
 * JDK's com.sun.net.httpserver, with in-memory state seeded from stubs/stubserver/seed.json
 * (see Store), doing the work of each call the app makes (MainApi, SupportApi).
 *
 * The four APIs share one port under these base URLs, each read by the app through a system
 * property whose default is the real host:
 *   bikeshare.api.url     http://127.0.0.1:PORT/           (main API; its "/api/..." paths are host-root)
 *   bikeshare.help.url    http://127.0.0.1:PORT/faq/api/
 *   bikeshare.issues.url  http://127.0.0.1:PORT/issues/
 *   bikeshare.eyeball.url http://127.0.0.1:PORT/eyeball/
 *
 * Run alone: java -cp <classes>:<gson jar> stubserver.StubServer [port] [seed.json]
 * In a test: StubServer.start(0) starts it, sets the four properties, and returns the base URL;
 * StubServer.stop() stops it and clears them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** System property name and path under the base URL, one per API. */
    static final String[][] SETTINGS = {
            {"bikeshare.api.url", ""},
            {"bikeshare.help.url", SupportApi.HELP},
            {"bikeshare.issues.url", SupportApi.ISSUES},
            {"bikeshare.eyeball.url", SupportApi.EYEBALL},
    };

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final String baseUrl;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.baseUrl = baseUrl;
        new MainApi(store).register(this);
        new SupportApi(store).register(this);
        pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the port (0 picks a free one) and points the app's settings at it. */
    public static synchronized String start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized String start(int port, Path seed) throws IOException {
        if (running != null) {
            throw new IllegalStateException("already running at " + running.baseUrl);
        }
        running = new StubServer(port, Store.load(readSeed(seed)));
        for (String[] setting : SETTINGS) {
            System.setProperty(setting[0], running.baseUrl + setting[1]);
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
            for (String[] setting : SETTINGS) {
                System.clearProperty(setting[0]);
            }
        }
    }

    public static synchronized String baseUrl() {
        return running != null ? running.baseUrl : null;
    }

    /**
     * The bike's lock is a device: when the rider closes it, it tells the server, and a ride in
     * progress waits in "ending_rental" for the rider to hold the bike or end the ride.
     */
    public static synchronized void lockVehicle(int vehicleId) {
        synchronized (running.store) {
            for (Store.Rental rental : running.store.rentals) {
                if (rental.vehicleId == vehicleId && rental.status.equals("rented")) {
                    rental.status = "ending_rental";
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String base = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(base);
        for (String[] setting : SETTINGS) {
            System.out.println("  -D" + setting[0] + "=" + base + setting[1]);
        }
    }

    /** The seed: the given file, else the stubserver.seed property, the class path, or stubs/stubserver/seed.json. */
    private static String readSeed(Path seed) throws IOException {
        if (seed == null && System.getProperty("stubserver.seed") != null) {
            seed = Paths.get(System.getProperty("stubserver.seed"));
        }
        if (seed == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            seed = Paths.get("stubs", "stubserver", "seed.json");
        }
        return new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req, Matcher path);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** Adds a route; path is a regex over the request path without its leading "/". */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** An answer other than 200 with a JSON body. */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown anywhere in a handler to answer with an error status and body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(exchange);
            Object result = null;
            boolean pathFound = false;
            Route match = null;
            Matcher matcher = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(req.path);
                if (m.matches()) {
                    pathFound = true;
                    if (route.method.equals(req.method)) {
                        match = route;
                        matcher = m;
                        break;
                    }
                }
            }
            if (match == null) {
                throw new Fail(pathFound ? 405 : 404, Store.obj("error", pathFound ? "Method not allowed" : "Not found"));
            }
            synchronized (store) {
                result = match.handler.handle(req, matcher);
            }
            status = 200;
            if (result instanceof Reply) {
                status = ((Reply) result).status;
                result = ((Reply) result).body;
            }
            if (result == null) {
                body = new byte[0];
                status = status == 200 ? 204 : status;
            } else if (result instanceof String) {
                type = ((String) result).startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "text/markdown; charset=utf-8";
                body = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                body = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail fail) {
            status = fail.status;
            body = GSON.toJson(fail.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(Store.obj("error", "Internal error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- requests ----

    /** One multipart part: a text field or an uploaded file. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: path without its leading "/", query, form fields, JSON body or multipart parts. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        /** The JSON body; empty when the request sends none. */
        JsonObject json = new JsonObject();

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            headers = exchange.getRequestHeaders();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = headers.getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, headers.getFirst("Content-Type"));
            } else if (type.startsWith("application/json") && body.length > 0) {
                try {
                    JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = element.isJsonObject() ? element.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null) {
                    throw new Fail(400, Store.obj("error", "The request body is not a JSON object"));
                }
            }
        }

        /** The token of an "Authorization: Bearer X" (or bare "X") header, or null. */
        String token() {
            String auth = headers.getFirst("Authorization");
            if (auth == null || auth.isBlank()) {
                return null;
            }
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }

        /** A form field, or for JSON-less calls a query parameter. */
        String field(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        String part(String name) {
            for (Part part : parts) {
                if (part.name.equals(name) && part.fileName == null) {
                    return part.text();
                }
            }
            return null;
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.put(key, value);
            }
            return map;
        }

        private void parseMultipart(byte[] body, String contentType) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!boundary.find()) {
                throw new Fail(400, Store.obj("error", "Multipart body without a boundary"));
            }
            // ISO-8859-1 maps each byte to one char, so files survive the split unchanged.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary.group(1);
            for (String chunk : raw.split(Pattern.quote(delimiter))) {
                if (chunk.startsWith("--") || chunk.isBlank()) {
                    continue;
                }
                chunk = chunk.startsWith("\r\n") ? chunk.substring(2) : chunk;
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                Matcher typeLine = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                String partType = typeLine.find() ? typeLine.group(1).trim() : null;
                if (name != null) {
                    parts.add(new Part(name, fileName, partType, content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
        }

        private static String headerParam(String head, String param) {
            Matcher m = Pattern.compile("(?i)[; ]" + param + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
        }
    }
}
