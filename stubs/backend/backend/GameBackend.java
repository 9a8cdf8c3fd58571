// Stand-in for the game's backend server, on loopback: the config (with a fresh token), pay
// orders (the token is checked; without it the answer is 406), payment queries (nothing is paid
// through the stand-in, so each answers unpaid) and log uploads. Every answer carries a Date header.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.AesCodec;
import app.net.ParamKeys;

import static app.config.AppConfig.settingValue;

public class GameBackend {
    /** The countries whose installs take AppsFlyer's attribution. */
    public final List<String> attributedCountries = new CopyOnWriteArrayList<>();
    /** The products on sale, by commodity id 1, 2, … */
    public final List<String> products = new CopyOnWriteArrayList<>(List.of("coins_100", "coins_500"));
    public final String facebookKey = "fb-app-1234";
    /** The names of the log files received. */
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = new CopyOnWriteArraySet<>();
    private final AtomicInteger orders = new AtomicInteger();
    private HttpServer server;

    /** Starts the server and returns its base address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            try {
                if (path.equals(settingValue("10079"))) {
                    reply(exchange, 200, AesCodec.encryptPayload(config().toString()));
                } else if (path.equals(settingValue("10080"))) {
                    reply(exchange, 200, AesCodec.encryptPayload(order(new JSONObject(AesCodec.decryptPayload(body))).toString()));
                } else if (path.equals(settingValue("10082"))) {
                    reply(exchange, 200, paymentQuery(new JSONObject(body)).toString());
                } else if (path.equals(settingValue("10081"))) {
                    reply(exchange, 200, upload(body));
                } else {
                    reply(exchange, path.isEmpty() ? 200 : 404, "");
                }
            } catch (Exception e) {
                reply(exchange, 400, String.valueOf(e.getMessage()));
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject config() throws Exception {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JSONObject appInfo = new JSONObject()
                .put(ParamKeys.keyFacebookKey, facebookKey)
                .put(ParamKeys.keyCountry, new JSONArray(attributedCountries))
                .put(ParamKeys.keyProductId, new JSONArray(products));
        return new JSONObject().put(settingValue("10099"), 200)
                .put(ParamKeys.keyData, new JSONObject().put(ParamKeys.keyToken, token).put(ParamKeys.keyAppInfo, appInfo));
    }

    private JSONObject order(JSONObject request) throws Exception {
        if (!tokens.contains(request.optString(settingValue("10040")))) {
            return new JSONObject().put(settingValue("10099"), 406);
        }
        int commodity = request.optInt(settingValue("10067"));
        if (commodity < 1 || commodity > products.size()) {
            return new JSONObject().put(settingValue("10099"), 404);
        }
        return new JSONObject().put(settingValue("10099"), 200).put(ParamKeys.keyData, new JSONObject()
                .put(settingValue("10103"), orders.incrementAndGet())
                .put(settingValue("10104"), products.get(commodity - 1)));
    }

    private JSONObject paymentQuery(JSONObject request) throws Exception {
        boolean query = "paymentTransQry".equals(request.optString("bizType"));
        return new JSONObject().put("bizCode", query ? "4000" : "1000").put("message", query ? "unpaid" : "unknown api")
                .put("orderId", request.optString("orderId")).put("tradeNo", "");
    }

    /** A multipart form: the token must be one this server gave, and a file must come with it. */
    private String upload(String body) {
        String token = field(body, "token");
        Matcher file = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(body);
        if (token == null || !tokens.contains(token) || !file.find() || field(body, "key") == null) {
            return "401";
        }
        uploads.add(file.group(1));
        return "200";
    }

    private static String field(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)\\r\\n").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
