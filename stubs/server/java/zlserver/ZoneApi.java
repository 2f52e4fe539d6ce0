/*
 * Part of the backend stand-in (see BackendServer): the driving-restriction zone (/api/xx/*). The areas are
 * "xx_areas" in seed.json, each with its plate rule ("weekdays": the tail numbers barred on Sunday..Saturday, ""
 * for none), its text and its roads; the first area is the default one (area_id 0). Today's restriction and the
 * next days' are worked out from the rule and the date. The cities a user follows are kept as the JSON the app
 * saves (area_save), checked against the areas.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class ZoneApi {

    private ZoneApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        Map<String, String> saved = new HashMap<>();
        server.route("/api/xx/vouch_city", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Db.table(s, "xx_areas")) list.add(city(e.getAsJsonObject()));
            return ok(list);
        }));
        server.route("/api/xx/search_area", signed(s, (me, r) -> {
            String word = r.get("area_name").trim();
            if (word.isEmpty()) return fail(0, "请输入城市名称");
            JsonArray list = new JsonArray();
            for (JsonObject a : Db.rows(s, "xx_areas", o -> str(o, "area_name").contains(word)
                    || str(o, "p_name").contains(word))) {
                list.add(city(a));
            }
            return ok(list);
        }));
        server.route("/api/xx/user_area_list", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            data.addProperty("default_area_id", num(str(area(s, "0"), "area_id")));
            data.addProperty("josn_str", saved.getOrDefault(Db.uid(me), "[]"));
            return ok(data);
        }));
        server.route("/api/xx/area_save", signed(s, (me, r) -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("json_str")).getAsJsonArray()) {
                JsonObject a = area(s, str(e.getAsJsonObject(), "area_id"));
                if (a == null || "0".equals(str(e.getAsJsonObject(), "area_id"))) return fail(0, "城市不存在");
                cities.add(city(a));
            }
            saved.put(Db.uid(me), cities.toString());
            return ok(null);
        }));
        server.route("/api/xx/xx_info", signed(s, (me, r) -> {
            JsonObject a = area(s, r.get("area_id"));
            if (a == null) return fail(0, "城市不存在");
            Calendar day = Calendar.getInstance();
            JsonObject data = new JsonObject();
            data.addProperty("xx_info", str(a, "xx_info"));
            data.addProperty("other_info", str(a, "other_info"));
            data.addProperty("jc_info", "");
            data.addProperty("share_img", "");
            data.addProperty("share_qr", "");
            data.add("xx_box", box(a, day));
            JsonArray next = new JsonArray();
            for (int i = 0; i < 6; i++) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                next.add(box(a, day));
            }
            data.add("xx_list", next);
            return ok(data);
        }));
        // the app sends no token with this one
        server.route("/api/xx/xx_road_list", r -> {
            JsonObject a = area(s, r.get("add_c"));
            if (a == null) return fail(0, "城市不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("roads")) {
                JsonObject road = e.getAsJsonObject();
                if (!r.get("xx_type").isEmpty() && !r.get("xx_type").equals(str(road, "xx_type"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", num(str(road, "id")));
                row.addProperty("title", str(road, "title"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("xx_type", r.get("xx_type"));
            data.addProperty("add_c", num(str(a, "area_id")));
            data.addProperty("add_q", num(r.get("add_q")));
            data.add("xx_list", list);
            return ok(data);
        });
    }

    /** The area of this id; 0 (or none) is the default, the first one. */
    private static JsonObject area(Store s, String id) {
        JsonArray all = Db.table(s, "xx_areas");
        if (num(id) == 0) return all.size() == 0 ? null : all.get(0).getAsJsonObject();
        return Db.find(s, "xx_areas", "area_id", id.trim());
    }

    /** An area as JosnStrBean reads it. */
    private static JsonObject city(JsonObject a) {
        JsonObject c = new JsonObject();
        c.addProperty("area_id", num(str(a, "area_id")));
        for (String k : new String[]{"area_name", "p_name", "c_name"}) c.addProperty(k, str(a, k));
        return c;
    }

    /** The restriction of one day as XxBoxBean reads it: the tail numbers barred by the area's weekday rule. */
    private static JsonObject box(JsonObject a, Calendar day) {
        JsonObject b = new JsonObject();
        b.addProperty("area_id", num(str(a, "area_id")));
        b.addProperty("area_name", str(a, "area_name"));
        b.addProperty("xx_type", str(a, "xx_type"));
        b.addProperty("xx_date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        b.addProperty("xx_num", a.getAsJsonArray("weekdays").get(day.get(Calendar.DAY_OF_WEEK) - 1).getAsString());
        b.addProperty("waibu", num(str(a, "waibu")));
        b.addProperty("xx_time", str(a, "xx_time"));
        return b;
    }
}
