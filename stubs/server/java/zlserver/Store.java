/*
 * Part of the backend stand-in (see BackendServer): the in-memory store, seeded from stubs/server/seed.json
 * (system property zlapp.seed overrides the path). Holds accounts, sessions, sent SMS codes (the outbox that the
 * start command prints and tests read) and the seed records.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** One account: its public info (what the app stores as "tel_login") and its secrets. */
    public static final class Account {
        public final JsonObject info;
        String password;
        String token;

        Account(JsonObject info) {
            this.info = info;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final JsonObject seed;
    final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    final Map<String, Account> accountsByToken = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private int nextUid = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store seeded() throws IOException {
        String path = System.getProperty("zlapp.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public JsonObject settings() {
        return seed.getAsJsonObject("settings");
    }

    /** The rows of a kind as they stand now, or null: a copy of the list taken under the lock that the server's
     *  handlers hold (BackendServer.serve), so that a reader on another thread walks it while the server adds rows. */
    public JsonArray records(String kind) {
        synchronized (this) {
            JsonArray rows = seed.getAsJsonArray(kind);
            if (rows == null) return null;
            JsonArray copy = new JsonArray();
            copy.addAll(rows);
            return copy;
        }
    }

    // --- SMS codes ---

    /** Makes a new code for this phone and purpose, puts it in the outbox and returns it. */
    String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        synchronized (outbox) {
            outbox.add(phone + " " + code);
        }
        return code;
    }

    /** True once for the code last sent to this phone for this purpose; a used code is gone. */
    boolean useCode(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    /** The SMS messages sent so far, "phone code" each, oldest first. */
    public List<String> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    /** The code in the newest outbox message to this phone, or null. */
    public String lastCodeFor(String phone) {
        List<String> sent = outbox();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).startsWith(phone + " ")) return sent.get(i).substring(phone.length() + 1);
        }
        return null;
    }

    // --- accounts ---

    public Account account(String phone) {
        return accountsByPhone.get(phone);
    }

    Account session(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    Account createAccount(String phone, String password) {
        JsonObject info = new JsonObject();
        String uid = String.valueOf(nextUid++);
        info.addProperty("uid", uid);
        info.addProperty("utel", phone);
        info.addProperty("utype", "0");
        info.addProperty("realname", "");
        info.addProperty("usex", "0");
        info.addProperty("birthday", "");
        info.addProperty("zhiwei", "");
        info.addProperty("avatar", "");
        info.addProperty("ytx_id", "zl" + uid);
        info.addProperty("cid", "0");
        info.addProperty("c_bind", "0");
        info.addProperty("jz_cid", "0");
        JsonObject shenfen = new JsonObject();
        shenfen.addProperty("ytx_id", "zl" + uid);
        shenfen.addProperty("ytx_sig", Long.toHexString(random.nextLong()));
        shenfen.addProperty("hx_id", "zl" + uid);
        shenfen.addProperty("jifen", "0");
        shenfen.addProperty("vip", "0");
        info.add("shenfen_info", shenfen);
        JsonObject wancheng = new JsonObject();
        for (String step : new String[]{"u_xinxi", "u_zhuangtai", "u_yixiang", "u_gongzuo", "u_jiaoyu", "c_xinxi",
                "jz_u_xinxi", "jz_c_info"}) {
            wancheng.addProperty(step, "0");
        }
        info.add("wancheng", wancheng);
        Account a = new Account(info);
        a.password = password;
        accountsByPhone.put(phone, a);
        return a;
    }

    /** Starts a new session for the account; the old token stops working. */
    String login(Account a) {
        if (a.token != null) accountsByToken.remove(a.token);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        a.token = sb.toString();
        accountsByToken.put(a.token, a);
        return a.token;
    }
}
