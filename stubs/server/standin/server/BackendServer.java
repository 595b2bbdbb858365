/*
 * Stand-in for the app's REST backend (not in the tree): an HTTP server on 127.0.0.1, on a free port, that
 * keeps one user's state in memory (UserState) and answers the endpoints the app calls in the JSON shape of
 * the app's own response models, computed from the request and that state. Started by the tests and by the
 * start command; it hands its address and keys to the app through the settings that the keys stand-in
 * (stubs/libkeys) returns.
 *
 * Endpoints come in areas: one class per area (UserArea, ...), each registering its routes in register().
 * To add an area, write a class extending Area and add it to AREAS below.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pellator.domain.model.BaseResponseNw;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {

    /** The areas of endpoints the server answers. */
    static final Area[] AREAS = {
            new UserArea(),
            new LoginArea(),
            new MissionsArea(),
            new ReferralArea(),
            new EngagementArea(),
            new GoPayArea(),
            new GoldArea(),
            new GoldLoanArea(),
            new FundArea(),
            new StockIndexArea(),
            new WalletArea(),
            new PocketArea(),
            new RecurringArea(),
            new HomeArea(),
            new WatchlistArea(),
            new NotificationArea(),
            new ExploreArea(),
            new PriceAlertArea(),
            new SignalsArea(),
            new FeedArea(),
            new PortfolioArea(),
            new CryptoArea(),
            new GlobalStockArea(),
            new StockFinancialsArea(),
            new StockAnalysisArea(),
            new TechnicalsArea(),
            new ReportArea(),
            new HistoryArea(),
            new ProfileArea(),
            new AccountArea(),
            new SocialProfileArea(),
            new ChangeDataArea(),
            new KycArea(),
            new InvestorProfileArea(),
            new SiteArea(),
    };

    private static BackendServer running;

    public final UserState state = new UserState();
    public final ServerKeys keys = new ServerKeys();
    public final Gson gson = new Gson();
    /** The live feeds (Socket.IO): prices and the order book. */
    public final SocketFeed feed;
    /** Every request the server answered, as "METHOD path", in order (tests read it while the server adds to it). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    /** Answers one request; returns the response body object, or throws ApiError. */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    /** A group of endpoints that belong together; registers its routes on the server. */
    public abstract static class Area {
        public abstract void register(BackendServer server);
    }

    /** What a handler gets: the method, the path without its leading slash, query, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        /** The query as it came, for a list parameter that repeats its name (see queryAll). */
        String rawQuery;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Every value of a query parameter that repeats its name, as a Retrofit list query sends it. */
        public List<String> queryAll(String name) {
            List<String> values = new ArrayList<>();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                        values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            return values;
        }

        public JsonElement json() {
            return JsonParser.parseString(body);
        }

        /** The access token of the Authorization header, or null. */
        public String bearer() {
            String authorization = headers.get("authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        }
    }

    /** An answer that is not JSON (an image, a web page): sent as it is, with its content type. */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error answer, in the shape the app's ErrorHelper reads: {"code", "errorMessage"}. */
    public static final class ApiError extends RuntimeException {
        public final int status;
        public final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        feed = new SocketFeed();
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Starts the server once per class loader and points the app's settings at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
            running.http.start();
            String base = running.url("");
            System.setProperty("keys.serverBaseUrl", base);
            System.setProperty("keys.websiteBaseUrl", base);
            String feed = "http://127.0.0.1:" + running.feed.port() + "/";
            System.setProperty("keys.socketUrl", feed);
            System.setProperty("keys.orderbookSocketUrl", feed);
            System.setProperty("keys.domain", "127.0.0.1");
            System.setProperty("gopay.serviceUrl", base);
            // The remote config the app fetches: the Android settings the home screen reads (no beta
            // versions), unless a test has set its own.
            remoteConfig("ANDROID_SETTINGS", "{\"betaVersions\":[]}");
            // The time a fund buy paid by bank transfer leaves for its receipt: a day.
            remoteConfig("TIME_IN_MILIS_TO_UPLOAD_FUND_PAYMENT_BANK_RECEIPT", "86400000");
            // The flags the app reads only to show a job's entry: the account page's Community row, the home's
            // chat icon, the registration's social sign-in row.
            remoteConfig("SHOW_COMMUNITY_CODE", "true");
            remoteConfig("SHOW_CHAT_ICON_ON_HOME", "true");
            remoteConfig("SHOW_SOCIAL_SIGN_IN_REGISTRATION", "true");
            SiteArea.publishSettings(base);
            running.keys.publish();
        }
        return running;
    }

    /** Sets a remote config value the app fetches, unless a test has set its own. */
    static void remoteConfig(String key, String value) {
        if (System.getProperty("remoteconfig." + key) == null) {
            System.setProperty("remoteconfig." + key, value);
        }
    }

    /** Registers every area's routes again, in place of any that a test replaced with its own. */
    public synchronized void restoreRoutes() {
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address of one of this server's paths, as the app is pointed at it. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    /**
     * Registers a handler for a method and a path (as the app's Retrofit interfaces write it, e.g. "v3/user/me");
     * a "{}" segment stands for any segment there (a path parameter).
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The app's envelope for most answers: {"statusCode":200,"data":...}. */
    public static <T> BaseResponseNw<T> ok(T data) {
        BaseResponseNw<T> response = new BaseResponseNw<>();
        response.setData(data);
        response.setStatusCode(200);
        return response;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Request request = new Request(method, path, query(exchange.getRequestURI().getRawQuery()), headers, body);
        request.rawQuery = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String answer;
        Raw raw = null;
        synchronized (this) {
            requests.add(method + " " + path);
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                // A route registered as ".../{}" answers every last path segment under it.
                handler = routes.get(method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "{}");
            }
            if (handler == null) {
                handler = routeWithParameters(method + " " + path);
            }
            try {
                if (handler == null) {
                    throw new ApiError(404, "404", "No stand-in endpoint for " + method + " " + path);
                }
                Object result = handler.answer(request);
                raw = result instanceof Raw ? (Raw) result : null;
                answer = raw != null ? "" : gson.toJson(result);
            } catch (ApiError e) {
                status = e.status;
                Map<String, Object> error = new HashMap<>();
                error.put("code", e.code);
                error.put("errorMessage", e.getMessage());
                error.put("statusCode", e.status);
                answer = gson.toJson(error);
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":\"500\",\"errorMessage\":\"" + e + "\"}";
            }
        }
        byte[] bytes = raw != null ? raw.bytes : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The route whose "{}" segments (path parameters anywhere in the path) match the request's segments. */
    private Handler routeWithParameters(String key) {
        String[] wanted = key.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/");
            boolean matches = pattern.length == wanted.length;
            for (int i = 0; matches && i < pattern.length; i++) {
                matches = pattern[i].equals("{}") || pattern[i].equals(wanted[i]);
            }
            if (matches) {
                return route.getValue();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
