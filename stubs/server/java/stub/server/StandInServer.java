// Stand-in for the seller server (and its SMS gateway), for runs and tests on 127.0.0.1; see the class comment.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the seller app's back-end server (every call of RetrofitUtils) and, for the captcha
 * codes, for its SMS gateway: a code is printed on this console instead of being texted.
 * Runs on 127.0.0.1; stores, invited users, warehouse products and the app versions come from a
 * data file (stubs/server/data.json), and what the calls change is kept in memory only.
 *
 * Protocol: POST /seller/NAME with the form field param = Base64(JSON of the call's params plus
 * token and versionCode); the answer is {"result": Base64(JSON {msgCode, msg, entity})}: 1 success,
 * 2 no or unknown token, 3 versionCode below minVersionCode, 4 refused input (msg says why).
 *
 * Run: java stub.server.StandInServer [port, default 8080] [data file, default stubs/server/data.json]
 */
public class StandInServer {

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer http;

    private final Map<String, JsonObject> sessions = new HashMap<>();  // token -> store
    private final Map<String, String> captchas = new HashMap<>();      // mobile#type -> code
    private final Set<String> verified = new HashSet<>();              // mobiles allowed to reset
    private final Map<String, String> clientIds = new HashMap<>();     // mobile -> push client id
    private final List<JsonObject> allotOrders = new ArrayList<>();

    private StandInServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        for (JsonElement store : data.getAsJsonArray("stores")) {
            sessions.put(store.getAsJsonObject().get("token").getAsString(), store.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/seller/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
        // the app-download QR image that the invite popup loads (invite_2d_image_url)
        final Path imageFile = Paths.get(dataFile).resolveSibling("invite.png");
        http.createContext("/invite.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] image = Files.readAllBytes(imageFile);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            }
        });
        http.start();
    }

    /** Starts a server on the port (0: a free one) with the data of the file. */
    public static StandInServer start(int port, String dataFile) {
        try {
            return new StandInServer(port, dataFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to the mobile for the type (1 login, 2 find password), or null. */
    public synchronized String getCaptcha(String mobile, int type) {
        return captchas.get(mobile + "#" + type);
    }

    private void respond(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/seller/".length());
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String param = "";
            for (String pair : body.split("&")) {
                if (pair.startsWith("param=")) {
                    param = URLDecoder.decode(pair.substring(6), "UTF-8");
                }
            }
            String json = new String(Base64.getMimeDecoder().decode(param), StandardCharsets.UTF_8);
            JsonObject request = json.isEmpty() ? new JsonObject() : gson.fromJson(json, JsonObject.class);
            synchronized (this) {
                answer = answer(name, request);
            }
        } catch (RuntimeException e) {
            answer = msg(4, "请求参数错误", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", Base64.getEncoder().encodeToString(
                gson.toJson(answer).getBytes(StandardCharsets.UTF_8)));
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String name, JsonObject p) {
        // latestVersion is what an outdated app asks next, so it alone skips the version check
        if ("latestVersion".equals(name)) {
            return msg(1, "成功", data.get("latestVersion"));
        }
        if (number(p, "versionCode") < data.get("minVersionCode").getAsInt()) {
            return msg(3, "当前版本过低，请更新后使用", null);
        }
        switch (name) {
            case "sendCaptcha":
                return sendCaptcha(text(p, "mobile"), (int) number(p, "type"));
            case "login":
                return login(text(p, "mobile"), text(p, "code"));
            case "checkCode":
                return checkCode(text(p, "mobile"), text(p, "code"), (int) number(p, "type"));
            case "resetPassword":
                return resetPassword(text(p, "mobile"), text(p, "password"));
            default:
                break;
        }
        String token = text(p, "token");
        JsonObject store = sessions.get(token);
        if (store == null) {
            return msg(2, "登录已失效，请重新登录", null);
        }
        switch (name) {
            case "userInfo":
                return msg(1, "成功", storeInfo(store, token));
            case "updatePassword":
                return updatePassword(store, text(p, "oldPassword"), text(p, "password"));
            case "saveClientId":
                return saveClientId(store, text(p, "clientId"));
            case "invitationUsers":
                return invitationUsers(store);
            case "createAllotOrder":
                return createAllotOrder(store, p.get("allotInfo"), text(p, "allotNote"));
            default:
                return msg(4, "接口不存在：" + name, null);
        }
    }

    private JsonObject sendCaptcha(String mobile, int type) {
        if (type != 1 && type != 2) {
            return msg(4, "验证码类型错误", null);
        }
        if (findStore(mobile) == null) {
            return msg(4, "该手机号未注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile + "#" + type, code);
        System.out.println("[SMS] " + mobile + " type " + type + " code " + code);
        JsonObject time = new JsonObject();
        time.addProperty("remainClock", 60);
        return msg(1, "验证码已发送", time);
    }

    /** Code login: the code sent for type 1; answers the store with a new token. */
    private JsonObject login(String mobile, String code) {
        JsonObject store = findStore(mobile);
        if (store == null) {
            return msg(4, "该手机号未注册", null);
        }
        if (!useCode(mobile, code, 1)) {
            return msg(4, "验证码错误", null);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, store);
        return msg(1, "登录成功", storeInfo(store, token));
    }

    private JsonObject checkCode(String mobile, String code, int type) {
        if (!useCode(mobile, code, type)) {
            return msg(4, "验证码错误", null);
        }
        if (type == 2) {
            verified.add(mobile);
        }
        return msg(1, "验证成功", null);
    }

    private JsonObject resetPassword(String mobile, String password) {
        JsonObject store = findStore(mobile);
        if (store == null || !verified.contains(mobile)) {
            return msg(4, "请先验证手机号", null);
        }
        if (password == null || password.isEmpty()) {
            return msg(4, "密码不能为空", null);
        }
        verified.remove(mobile);
        store.addProperty("password", password);
        return msg(1, "密码已重置", null);
    }

    private JsonObject updatePassword(JsonObject store, String oldPassword, String password) {
        if (!store.get("password").getAsString().equals(oldPassword)) {
            return msg(4, "原密码错误", null);
        }
        if (password == null || password.isEmpty()) {
            return msg(4, "新密码不能为空", null);
        }
        store.addProperty("password", password);
        return msg(1, "密码修改成功", null);
    }

    private JsonObject saveClientId(JsonObject store, String clientId) {
        if (clientId == null || clientId.isEmpty()) {
            return msg(4, "clientId不能为空", null);
        }
        clientIds.put(store.get("mobile").getAsString(), clientId);
        return msg(1, "成功", null);
    }

    /** The store's invited users, mobiles masked as 139****5678. */
    private JsonObject invitationUsers(JsonObject store) {
        JsonArray users = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("invitedUsers")) {
            JsonObject invited = element.getAsJsonObject();
            String mobile = invited.get("mobile").getAsString();
            JsonObject user = new JsonObject();
            user.add("userName", invited.get("userName"));
            user.addProperty("userMaskMobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
            user.add("vipFlag", invited.get("vipFlag"));
            users.add(user);
        }
        return msg(1, "成功", users);
    }

    /** Each line {saleProductId, allotNum} is checked against the warehouse, then taken from it. */
    private JsonObject createAllotOrder(JsonObject store, JsonElement allotInfo, String allotNote) {
        if (allotInfo == null || !allotInfo.isJsonArray() || allotInfo.getAsJsonArray().size() == 0) {
            return msg(4, "请选择调拨商品", null);
        }
        for (JsonElement element : allotInfo.getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = findProduct(number(line, "saleProductId"));
            long num = number(line, "allotNum");
            if (product == null) {
                return msg(4, "商品不存在", null);
            }
            if (num <= 0) {
                return msg(4, "调拨数量错误：" + product.get("saleProductName").getAsString(), null);
            }
            if (num > product.get("warehouseCount").getAsLong()) {
                return msg(4, "仓库库存不足：" + product.get("saleProductName").getAsString(), null);
            }
        }
        long totalCount = 0;
        long totalAmount = 0;
        for (JsonElement element : allotInfo.getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = findProduct(number(line, "saleProductId"));
            long num = number(line, "allotNum");
            product.addProperty("warehouseCount", product.get("warehouseCount").getAsLong() - num);
            totalCount += num;
            totalAmount += num * product.get("basePrice").getAsLong();
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("allotOrderNo", String.format("DB%s%03d",
                new SimpleDateFormat("yyyyMMddHHmmss").format(now), allotOrders.size() + 1));
        order.addProperty("totalCount", totalCount);
        order.addProperty("totalAmount", totalAmount);
        order.addProperty("allotNote", allotNote);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("storeMobile", store.get("mobile").getAsString());
        allotOrders.add(order);
        return msg(1, "调拨单已创建", order);
    }

    /** Checks the last code sent for mobile and type; a matching code is used up. */
    private boolean useCode(String mobile, String code, int type) {
        String key = mobile + "#" + type;
        if (code == null || !code.equals(captchas.get(key))) {
            return false;
        }
        captchas.remove(key);
        return true;
    }

    /** What a store's caller sees: the store without its password and users, with the token. */
    private JsonObject storeInfo(JsonObject store, String token) {
        JsonObject info = store.deepCopy();
        info.remove("password");
        info.remove("invitedUsers");
        info.addProperty("token", token);
        return info;
    }

    private JsonObject findStore(String mobile) {
        for (JsonElement store : data.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return store.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findProduct(long id) {
        for (JsonElement product : data.getAsJsonObject("warehouse").getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("saleProductId").getAsLong() == id) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject p, String key) {
        JsonElement value = p.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject p, String key) {
        JsonElement value = p.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private JsonObject msg(int msgCode, String msg, JsonElement entity) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgCode", msgCode);
        answer.addProperty("msg", msg);
        answer.add("entity", entity);
        return answer;
    }
}
