/*
 * Replacement for the reward server (stubs/): a small working server on the JDK's HTTP server. It
 * checks the signature of each request, keeps each device's balance, plays, claims, redemptions,
 * syncs, uploads and feedback in memory, and serves the events, goods, currencies and AB config
 * of a plain data file (reward-server.json beside this file).
 */
package luckydog.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RewardServer {
    // the response codes that the SDK knows
    static final int SUCCESS = 10000;
    static final int LOTTERY_EXPIRED = 10001;
    static final int HIT_AWARD = 10003;
    static final int TASK_DAILY_LIMITATION_REACHED = 10005;
    static final int MONEY_NOT_ENOUGH = 10007;
    static final int DUPLICATED_SYNC = 10009;
    static final int DUPLICATED_CLAIM = 10010;
    static final int TOKEN_NOT_ENOUGH = 10011;
    static final int STOCK_NOT_ENOUGH = 10013;
    // event groups whose awards the raffle itself credits
    static final int GROUP_CUSTOM = 9;
    static final int TYPE_CASH = 4;
    static final int TYPE_TOKEN = 5;

    public static final String DATA_FILE = "stubs/luckydog/server/reward-server.json";

    private final String mApiKey;
    private final String mApiSecret;
    private final String mUploadKey;
    private final String mUploadSecret;
    private final JsonObject mData;
    private final Map<Integer, Integer> mStock = new HashMap<>();
    private final Map<String, User> mUsers = new HashMap<>();
    private final AtomicLong mIds = new AtomicLong(1000);
    private final Random mRandom = new Random();
    private final Gson mGson = new Gson();
    private HttpServer mServer;

    /** One device's account. */
    static class User {
        BigDecimal cash = BigDecimal.ZERO;
        int point;
        boolean synced;
        final Map<Long, Play> plays = new HashMap<>();
        final Map<String, Integer> todayCounts = new HashMap<>();
        final List<JsonObject> redemptions = new ArrayList<>();
        final List<String> uploads = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    /** The awards that one raffle drew, and whether they were credited. */
    static class Play {
        final JsonArray awards;
        boolean claimed;

        Play(JsonArray awards) {
            this.awards = awards;
        }
    }

    /** A request that the server refuses with an HTTP status. */
    static class Refused extends Exception {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A request that the server answers with one of the SDK's error codes. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public RewardServer(String apiKey, String apiSecret, String uploadKey, String uploadSecret, String dataFile) throws IOException {
        mApiKey = apiKey;
        mApiSecret = apiSecret;
        mUploadKey = uploadKey;
        mUploadSecret = uploadSecret;
        mData = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement goods : mData.getAsJsonArray("goods")) {
            JsonObject g = goods.getAsJsonObject();
            mStock.put(g.get("id").getAsInt(), g.get("stock").getAsInt());
        }
    }

    /** Listens on 127.0.0.1 at the port; 0 picks a free one. */
    public RewardServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The balance of a device, as "cash,point". */
    public synchronized String getBalance(String did) {
        User user = mUsers.get(did);
        return user == null ? null : balance(user).get("cash").getAsString() + "," + user.point;
    }

    /** The feedback that a device sent, each as its JSON. */
    public synchronized List<String> getFeedback(String did) {
        List<String> feedback = new ArrayList<>();
        User user = mUsers.get(did);
        if (user != null) {
            for (JsonObject one : user.feedback) {
                feedback.add(one.toString());
            }
        }
        return feedback;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = readAll(exchange.getRequestBody());
        int status = 200;
        String response;
        try {
            if (path.equals("/api/v1/ab")) {
                response = mGson.toJson(abConfig());
            } else if (path.equals("/api/v1/upload")) {
                response = mGson.toJson(upload(exchange, path, query, body));
            } else {
                response = mGson.toJson(api(exchange, path, query, body));
            }
        } catch (Refused e) {
            status = e.status;
            response = e.getMessage();
        } catch (RuntimeException e) {
            status = 400;
            response = String.valueOf(e);
        }
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject abConfig() {
        JsonObject infos = new JsonObject();
        JsonArray cfgs = new JsonArray();
        cfgs.add(mData.getAsJsonObject("ab"));
        infos.add("cfgs", cfgs);
        JsonObject datas = new JsonObject();
        datas.add("infos", infos);
        JsonObject ab = new JsonObject();
        ab.addProperty("status", 200);
        ab.add("datas", datas);
        return ab;
    }

    /**
     * Stores the file part of an uploaded form; signed with the upload secret over the method, path
     * and query.
     */
    private synchronized JsonObject upload(HttpExchange exchange, String path, String query, byte[] body) throws Refused {
        Map<String, String> params = parseQuery(query);
        if (!mUploadKey.equals(params.get("api_key"))) {
            throw new Refused(403, "Unknown api key");
        }
        verify(mUploadSecret, exchange.getRequestMethod(), path, query, "", exchange.getRequestHeaders().getFirst("X-Auth-Token"));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data")
                || !new String(body, StandardCharsets.ISO_8859_1).contains("Content-Disposition: form-data; name=\"file\"")) {
            throw new Refused(400, "Expected a form with a file part");
        }
        User user = user(params);
        String url = "http://127.0.0.1:" + getPort() + "/uploads/" + params.get("dir") + "/" + mIds.incrementAndGet() + "-" + body.length;
        user.uploads.add(url);
        JsonObject resp = new JsonObject();
        resp.addProperty("url", url);
        return resp;
    }

    /** The signed reward actions: {"code", "msg", "timestamp", "data"}. */
    private synchronized JsonObject api(HttpExchange exchange, String path, String query, byte[] body) throws Refused {
        Map<String, String> params = parseQuery(query);
        if (!mApiKey.equals(params.get("api_key"))) {
            throw new Refused(403, "Unknown api key");
        }
        String bodyText = new String(body, StandardCharsets.UTF_8);
        verify(mApiSecret, exchange.getRequestMethod(), path, query, bodyText, exchange.getRequestHeaders().getFirst("Authorization"));
        JsonObject request = bodyText.isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
        User user = user(params);
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject resp = new JsonObject();
        int code = SUCCESS;
        JsonElement data = null;
        try {
            if (path.equals("/api/v1/lottery") && !post) {
                data = mData.get("events");
            } else if (path.equals("/api/v1/lottery")) {
                data = raffle(user, params.get("lottery_ids"));
                code = HIT_AWARD;
            } else if (path.equals("/api/v2/claim")) {
                data = claim(user, Long.parseLong(params.get("play_id")));
            } else if (path.equals("/api/v2/user/info")) {
                data = userInfo(user, params);
            } else if (path.equals("/api/v2/user/sync")) {
                data = sync(user, request);
            } else if (path.equals("/api/v1/currency")) {
                data = currency(params);
            } else if (path.equals("/api/v1/goods")) {
                data = goods();
            } else if (path.equals("/api/v2/redeem")) {
                data = redeem(user, request);
            } else if (path.equals("/api/v1/feedback")) {
                user.feedback.add(request);
            } else {
                throw new Refused(404, "No such path: " + path);
            }
        } catch (ApiError e) {
            code = e.code;
            resp.addProperty("msg", e.getMessage());
        }
        resp.addProperty("code", code);
        resp.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) {
            resp.add("data", data);
        }
        return resp;
    }

    /** Draws one award from each event; the awards of a custom event are credited at once. */
    private JsonObject raffle(User user, String lotteryIds) throws ApiError {
        JsonArray awards = new JsonArray();
        boolean custom = false;
        String today = LocalDate.now().toString();
        for (String idText : lotteryIds.split(",")) {
            JsonObject event = event(Integer.parseInt(idText.trim()));
            if (event == null) {
                throw new ApiError(LOTTERY_EXPIRED, "No such event: " + idText);
            }
            String countKey = today + "/" + event.get("id").getAsInt();
            int count = user.todayCounts.getOrDefault(countKey, 0);
            if (count >= event.get("max_lottery_count_per_day").getAsInt()) {
                throw new ApiError(TASK_DAILY_LIMITATION_REACHED, "Daily limit reached");
            }
            user.todayCounts.put(countKey, count + 1);
            JsonArray eventAwards = event.getAsJsonArray("awards");
            JsonObject drawn = eventAwards.get(mRandom.nextInt(eventAwards.size())).getAsJsonObject();
            JsonObject award = new JsonObject();
            award.addProperty("id", drawn.get("id").getAsInt());
            award.addProperty("lottery_id", event.get("id").getAsInt());
            award.addProperty("type", drawn.get("type").getAsInt());
            award.addProperty("content", drawn.get("content").getAsString());
            awards.add(award);
            custom |= event.get("group").getAsInt() == GROUP_CUSTOM;
        }
        long playId = mIds.incrementAndGet();
        Play play = new Play(awards);
        user.plays.put(playId, play);
        if (custom) {
            credit(user, play);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("play_id", playId);
        resp.add("awards", awards);
        return resp;
    }

    private JsonObject claim(User user, long playId) throws ApiError {
        Play play = user.plays.get(playId);
        if (play == null) {
            throw new ApiError(LOTTERY_EXPIRED, "No such play: " + playId);
        }
        if (play.claimed) {
            throw new ApiError(DUPLICATED_CLAIM, "Already claimed");
        }
        credit(user, play);
        return balance(user);
    }

    private static void credit(User user, Play play) {
        for (JsonElement element : play.awards) {
            JsonObject award = element.getAsJsonObject();
            if (award.get("type").getAsInt() == TYPE_CASH) {
                user.cash = user.cash.add(new BigDecimal(award.get("content").getAsString()));
            } else if (award.get("type").getAsInt() == TYPE_TOKEN) {
                user.point += Integer.parseInt(award.get("content").getAsString());
            }
        }
        play.claimed = true;
    }

    private JsonObject sync(User user, JsonObject request) throws ApiError {
        if (user.synced) {
            throw new ApiError(DUPLICATED_SYNC, "Already synced");
        }
        user.synced = true;
        user.cash = user.cash.add(new BigDecimal(request.get("cash").getAsString()));
        user.point += request.get("point").getAsInt();
        return balance(user);
    }

    private JsonObject redeem(User user, JsonObject request) throws ApiError {
        int goodsId = request.get("goods_id").getAsInt();
        JsonObject goods = null;
        for (JsonElement element : mData.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsInt() == goodsId) {
                goods = element.getAsJsonObject();
            }
        }
        if (goods == null || mStock.get(goodsId) <= 0) {
            throw new ApiError(STOCK_NOT_ENOUGH, "Out of stock");
        }
        // cost type 1 pays in cash, 2 in tokens; 0 follows the goods: the gift card list (way 1)
        // is paid in tokens, cash out (way 2) in cash
        int costType = request.get("cost_type").getAsInt();
        if (costType == 0) {
            costType = goods.get("redeem_way").getAsInt() == 1 ? 2 : 1;
        }
        if (costType == 2) {
            int price = goods.get("point_price").getAsInt();
            if (user.point < price) {
                throw new ApiError(TOKEN_NOT_ENOUGH, "Not enough tokens");
            }
            user.point -= price;
        } else {
            BigDecimal price = new BigDecimal(goods.get("price").getAsString());
            if (user.cash.compareTo(price) < 0) {
                throw new ApiError(MONEY_NOT_ENOUGH, "Not enough cash");
            }
            user.cash = user.cash.subtract(price);
        }
        mStock.put(goodsId, mStock.get(goodsId) - 1);
        user.redemptions.add(request);
        return balance(user);
    }

    private JsonObject userInfo(User user, Map<String, String> params) {
        JsonObject info = balance(user);
        JsonObject device = device(params);
        JsonObject currency = currency(params);
        info.addProperty("nick_name", "");
        info.addProperty("email", "");
        info.addProperty("gender", 0);
        info.addProperty("country", device.has("country") ? device.get("country").getAsString() : "US");
        info.addProperty("avatar", "");
        info.addProperty("currency", currency.get("symbol").getAsString());
        return info;
    }

    /** The currency of the device's country, or the first one in the data file. */
    private JsonObject currency(Map<String, String> params) {
        JsonObject device = device(params);
        String country = device.has("country") ? device.get("country").getAsString() : "";
        JsonArray currencies = mData.getAsJsonArray("currencies");
        for (JsonElement element : currencies) {
            if (element.getAsJsonObject().get("country").getAsString().equals(country)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return currencies.get(0).getAsJsonObject().deepCopy();
    }

    private JsonArray goods() {
        JsonArray goods = mData.getAsJsonArray("goods").deepCopy();
        for (JsonElement element : goods) {
            JsonObject g = element.getAsJsonObject();
            g.addProperty("stock", mStock.get(g.get("id").getAsInt()));
        }
        return goods;
    }

    private JsonObject event(int id) {
        for (JsonElement element : mData.getAsJsonArray("events")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject balance(User user) {
        JsonObject balance = new JsonObject();
        balance.addProperty("cash", user.cash.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        balance.addProperty("point", user.point);
        return balance;
    }

    /** The device that the SDK describes in the "device" parameter, as URL-safe Base64 JSON. */
    private static JsonObject device(Map<String, String> params) {
        String device = params.get("device");
        if (device == null) {
            return new JsonObject();
        }
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(device), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private User user(Map<String, String> params) throws Refused {
        JsonObject device = device(params);
        if (!device.has("did")) {
            throw new Refused(400, "No device id");
        }
        return mUsers.computeIfAbsent(device.get("did").getAsString(), did -> new User());
    }

    /** The signature is URL-safe Base64 of HMAC-SHA256(secret, "METHOD\npath\nquery\nbody"). */
    static void verify(String secret, String method, String path, String query, String body, String signature) throws Refused {
        String content = method + "\n" + path + "\n" + query + "\n" + body;
        if (signature == null || !signature.equals(sign(secret, content))) {
            throw new Refused(401, "Bad signature");
        }
    }

    static String sign(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Arguments: port, api key, api secret, upload key, upload secret, and optionally the data file.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 5) {
            System.err.println("usage: RewardServer <port> <api key> <api secret> <upload key> <upload secret> [data file]");
            System.exit(2);
        }
        RewardServer server = new RewardServer(args[1], args[2], args[3], args[4], args.length > 5 ? args[5] : DATA_FILE)
                .start(Integer.parseInt(args[0]));
        System.out.println("Reward server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
