package standin;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's login server and billing server, which cannot be had here: one HTTP
 * server on 127.0.0.1, holding everything in memory. It serves each path the SDK calls and
 * computes every answer from the request and what it has stored: access tokens, one account per
 * device, one migrate id and password per account, migration to another device, billing tokens
 * per account and order numbers.
 */
public class SdkServer implements HttpHandler {

    private static class Account {
        String userId;
        String migrateId;
        String password;
        String ik;
        String lk;
        String bk;
    }

    private final HttpServer server;
    private final Random random = new Random();
    private final Set<String> accessTokens = new HashSet<String>();
    private final Map<String, Account> accountsByDevice = new HashMap<String, Account>();
    private final Map<String, Account> accountsByUserId = new HashMap<String, Account>();
    private final Map<String, Account> accountsByMigrateId = new HashMap<String, Account>();
    private final Map<String, Account> accountsByLk = new HashMap<String, Account>();
    private int lastUserId = 100000;
    private int lastOrder = 0;

    private SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static SdkServer start() throws IOException {
        return new SdkServer();
    }

    /** The value for HttpUtil.SERVER_PROPERTY: "http://127.0.0.1:port". */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = answer(exchange);
        } catch (JSONException e) {
            answer = "{\"status\":400,\"message\":\"bad request\"}";
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, answer.isEmpty() ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized String answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String body = read(exchange.getRequestBody());

        if (path.equals("/oauth/token")) {
            return token(authorization, parseQuery(body));
        }
        if (path.startsWith("/user/")) {
            if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                return status(401, "invalid access token");
            }
            if (path.equals("/user/guestLogin")) {
                return guestLogin(query.get("udid"));
            }
            if (path.equals("/user/getMigrateid")) {
                return getMigrateId(query.get("udid"), query.get("userId"));
            }
            if (path.equals("/user/setMigratePass")) {
                JSONObject request = new JSONObject(body);
                return setMigratePass(request.getString("udid"), request.getString("migrateId"),
                        request.getString("pass"), request.getString("pass2"));
            }
            if (path.equals("/user/migratedevice")) {
                JSONObject request = new JSONObject(body);
                return migrateDevice(request.get("id").toString(), request.getString("migratePass"),
                        request.getString("deviceId"));
            }
        }
        if (path.equals("/mobile/getalltokens")) {
            return billingTokens(query.get("rid"), query.get("uid"));
        }
        if (path.equals("/mobile/rechargenew")) {
            return createOrder(query.get("lk"));
        }
        return "";
    }

    /** OAuth client credentials: Basic "id:secret" and grant_type=client_credentials. */
    private String token(String authorization, Map<String, String> form) {
        String credentials = "";
        if (authorization != null && authorization.startsWith("Basic ")) {
            credentials = new String(Base64.decode(authorization.substring(6), Base64.DEFAULT));
        }
        if (!credentials.matches("[^:]+:.+") || !"client_credentials".equals(form.get("grant_type"))) {
            return "{\"error\":\"invalid_client\"}";
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        return "{\"access_token\":\"" + accessToken + "\",\"token_type\":\"bearer\",\"expires_in\":3600}";
    }

    /** The device's account, made on its first login. */
    private String guestLogin(String udid) {
        if (udid == null || udid.isEmpty()) {
            return status(400, "udid missing");
        }
        Account account = accountsByDevice.get(udid);
        if (account == null) {
            account = new Account();
            account.userId = String.valueOf(++lastUserId);
            accountsByDevice.put(udid, account);
            accountsByUserId.put(account.userId, account);
        }
        return "{\"status\":200,\"userId\":\"" + account.userId + "\",\"isPassSet\":"
                + (account.password == null ? 0 : 1) + "}";
    }

    private String getMigrateId(String udid, String userId) {
        Account account = accountsByUserId.get(userId);
        if (account == null || account != accountsByDevice.get(udid)) {
            return status(404, "no such user on this device");
        }
        if (account.migrateId == null) {
            do {
                account.migrateId = (1 + random.nextInt(9)) + String.format("%011d", (long) (random.nextDouble() * 1e11));
            } while (accountsByMigrateId.containsKey(account.migrateId));
            accountsByMigrateId.put(account.migrateId, account);
        }
        return "{\"status\":200,\"migrateId\":\"" + account.migrateId + "\"}";
    }

    private String setMigratePass(String udid, String migrateId, String pass, String pass2) {
        Account account = accountsByMigrateId.get(migrateId);
        if (account == null || account != accountsByDevice.get(udid)) {
            return status(404, "no such migrate id on this device");
        }
        if (pass == null || pass.isEmpty() || !pass.equals(pass2)) {
            return status(302, "passwords differ");
        }
        account.password = pass;
        return status(200, "ok");
    }

    /** Hands the account to the calling device when the migrate id and password match. */
    private String migrateDevice(String migrateId, String password, String deviceId) {
        Account account = accountsByMigrateId.get(migrateId);
        if (account == null || account.password == null || !account.password.equals(password)) {
            return status(403, "wrong migrate id or password");
        }
        for (Iterator<Account> it = accountsByDevice.values().iterator(); it.hasNext(); ) {
            if (it.next() == account) {
                it.remove();
            }
        }
        accountsByDevice.put(deviceId, account);
        return "{\"status\":200,\"userId\":\"" + account.userId + "\",\"migrateId\":\"" + account.migrateId + "\"}";
    }

    private String billingTokens(String rid, String uid) {
        Account account = accountsByUserId.get(uid);
        if (account == null || account != accountsByDevice.get(rid)) {
            return "{\"code\":1,\"msg\":\"no such user on this device\"}";
        }
        if (account.lk == null) {
            account.ik = UUID.randomUUID().toString();
            account.lk = UUID.randomUUID().toString();
            account.bk = UUID.randomUUID().toString();
            accountsByLk.put(account.lk, account);
        }
        return "{\"code\":0,\"data\":{\"ik\":\"" + account.ik + "\",\"lk\":\"" + account.lk + "\",\"bk\":\""
                + account.bk + "\"}}";
    }

    private String createOrder(String lk) {
        if (lk == null || !accountsByLk.containsKey(lk)) {
            return "{\"code\":2,\"msg\":\"unknown lk\"}";
        }
        String orderNumber = System.currentTimeMillis() + String.format("%04d", ++lastOrder);
        return "{\"code\":0,\"data\":{\"out_trade_no\":\"" + orderNumber + "\"}}";
    }

    private static String status(int status, String message) {
        return "{\"status\":" + status + ",\"message\":\"" + message + "\"}";
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
