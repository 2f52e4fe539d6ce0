/*
 * Part of the backend stand-in (see BackendServer): helpers the endpoint files share: tables of records kept in
 * the store's seed object (each a JSON array, created when first used), ids, the signed-in account of a request,
 * and one page of a list in the shape the app's lists read ({"eid": next cursor, "total_count", "page_size",
 * "data": [...]}, where the cursor the app sends back is the offset of the next page).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static zlserver.BackendServer.fail;

final class Db {

    private Db() {
    }

    /** An endpoint that needs a signed-in account. */
    interface Signed {
        JsonObject handle(Store.Account me, BackendServer.Request r);
    }

    /** Wraps an endpoint so that a missing or stale token answers 1008, which the app turns into a new login. */
    static BackendServer.Handler signed(Store s, Signed h) {
        return r -> {
            Store.Account me = s.session(r.get("token"));
            return me == null ? fail(1008, "登录已失效，请重新登录") : h.handle(me, r);
        };
    }

    static JsonArray table(Store s, String kind) {
        JsonArray a = s.seed.getAsJsonArray(kind);
        if (a == null) {
            a = new JsonArray();
            s.seed.add(kind, a);
        }
        return a;
    }

    static List<JsonObject> rows(Store s, String kind, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(s, kind)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject find(Store s, String kind, String key, String value) {
        for (JsonElement e : table(s, kind)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean remove(Store s, String kind, JsonObject row) {
        return table(s, kind).remove(row);
    }

    /** A new numeric id, above every seeded one. */
    static String nextId(Store s) {
        JsonElement n = s.seed.get("next_id");
        int id = n == null ? 20000 : n.getAsInt();
        s.seed.addProperty("next_id", id + 1);
        return String.valueOf(id);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String uid(Store.Account a) {
        return str(a.info, "uid");
    }

    static Store.Account accountByUid(Store s, String uid) {
        for (Store.Account a : s.accountsByPhone.values()) {
            if (uid.equals(uid(a))) return a;
        }
        return null;
    }

    /** The name of this id in an "id:name,id:name" list from the settings (xueli_str, nianxian_str, guimo_str...). */
    static String settingItem(Store s, String key, String id) {
        for (String item : str(s.settings(), key).split("[,;]")) {
            int colon = item.indexOf(':');
            if (colon > 0 && item.substring(0, colon).equals(id.trim())) return item.substring(colon + 1);
        }
        return "";
    }

    /** One page of rows from the offset in "eid", in the list shape the app reads. */
    static JsonObject page(Store s, List<JsonObject> all, BackendServer.Request r) {
        int size = Math.max(1, num(str(s.settings(), "page_size")));
        int from = Math.max(0, num(r.get("eid")));
        JsonArray data = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) data.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("eid", from + data.size());
        out.addProperty("total_count", all.size());
        out.addProperty("page_size", size);
        out.add("data", data);
        return out;
    }

    /** Makes these fields of the record numbers (an empty or bad one 0), as the app's beans read them as ints. */
    static void numbers(JsonObject o, String... keys) {
        for (String k : keys) o.addProperty(k, num(str(o, k)));
    }

    static JsonPrimitive p(String v) {
        return new JsonPrimitive(v);
    }

    /** Copies the request's fields (token left out) onto the record. */
    static void putFields(JsonObject into, BackendServer.Request r) {
        r.fields.forEach((k, v) -> {
            if (!"token".equals(k)) into.addProperty(k, v);
        });
    }
}
