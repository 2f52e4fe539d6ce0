/*
 * Part of the backend stand-in (see BackendServer): the user's own ads (/api/ad_manage/*; its top-ups are PayApi's).
 * Ad positions are "ad_weizhi" in seed.json. A saved ad is "creating" (ad_status -1) until its link is chosen, then
 * waits for review (0); no reviewer runs here, so none is shown and nothing is spent: today's spend and every day
 * of an ad's statistics are 0, and the ad balance ("ad_jine") only grows by a paid top-up, which never comes.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class AdApi {

    private AdApi() {
    }

    /** The labels of the overview's counts and the statuses each counts (running is 3 and above). */
    private static final String[] LABELS = {"投放中", "已暂停", "未通过"};

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/ad_manage/ad_page_index", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            String jine = str(me.info, "ad_jine");
            data.addProperty("ad_jine", jine.isEmpty() ? 0 : Double.parseDouble(jine));
            data.addProperty("today_price", 0);
            JsonArray positions = new JsonArray();
            for (com.google.gson.JsonElement e : Db.table(s, "ad_weizhi")) {
                JsonObject wz = e.getAsJsonObject().deepCopy();
                JsonArray counts = new JsonArray();
                for (String label : LABELS) {
                    int n = 0;
                    for (JsonObject ad : mine(s, me, str(wz, "id"))) if (label.equals(label(ad))) n++;
                    JsonObject c = new JsonObject();
                    c.addProperty("ad_status", label);
                    c.addProperty("ad_num", n);
                    counts.add(c);
                }
                wz.add("weizhi_data", counts);
                positions.add(wz);
            }
            data.add("ad_weizhi_list", positions);
            return ok(data);
        }));
        server.route("/api/ad_manage/ad_weizhi_index", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            int running = 0;
            List<JsonObject> ads = mine(s, me, r.get("wz_id"));
            java.util.Collections.reverse(ads);
            for (JsonObject ad : ads) {
                if ("投放中".equals(label(ad))) running++;
                JsonObject row = new JsonObject();
                row.addProperty("id", num(str(ad, "id")));
                row.addProperty("ad_name", str(ad, "title"));
                row.addProperty("ad_status", num(str(ad, "ad_status")));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("sum_price", "0");
            data.addProperty("sum_count", String.valueOf(running));
            data.add("ad_list", list);
            return ok(data);
        }));
        server.route("/api/ad_manage/ad_edit", signed(s, (me, r) -> {
            if (Db.find(s, "ad_weizhi", "id", r.get("wz_id")) == null) return fail(0, "请选择广告位置");
            if (r.get("title").trim().isEmpty()) return fail(0, "请填写广告标题");
            int budget = num(r.get("price_day"));
            if (budget < 10 || budget > 1000) return fail(0, "每日预算金额为10元-1000元之间");
            JsonObject ad = r.get("id").isEmpty() ? null : Db.find(s, "ads", "id", r.get("id"));
            if (ad != null && !Db.uid(me).equals(str(ad, "uid"))) return fail(0, "广告不存在");
            if (ad == null) {
                ad = new JsonObject();
                ad.addProperty("id", Db.nextId(s));
                ad.addProperty("uid", Db.uid(me));
                ad.addProperty("ad_status", -1);
                ad.addProperty("intime", Db.now());
                Db.table(s, "ads").add(ad);
            }
            for (String k : new String[]{"wz_id", "title", "info", "pic_list", "ad_utype", "add_str", "time_str", "price_day"}) {
                ad.addProperty(k, r.get(k));
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", num(str(ad, "id")));
            return ok(data);
        }));
        server.route("/api/ad_manage/up_link_url", signed(s, (me, r) -> {
            JsonObject ad = Db.find(s, "ads", "id", r.get("id"));
            if (ad == null || !Db.uid(me).equals(str(ad, "uid"))) return fail(0, "广告不存在");
            if (r.get("url").trim().isEmpty()) return fail(0, "请填写URL地址");
            ad.addProperty("type_id", num(r.get("type_id")));
            ad.addProperty("url", r.get("url"));
            if (num(str(ad, "ad_status")) == -1) ad.addProperty("ad_status", 0);
            return ok(null);
        }));
        server.route("/api/ad_manage/ad_info", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            JsonObject wz = Db.find(s, "ad_weizhi", "id", str(ad, "wz_id"));
            JsonObject data = new JsonObject();
            data.addProperty("id", num(str(ad, "id")));
            data.addProperty("wz_id", num(str(ad, "wz_id")));
            data.addProperty("wz_name", str(wz, "weizhi_name"));
            data.addProperty("weizhi_price_str", str(wz, "weizhi_price"));
            for (String k : new String[]{"title", "info", "pic_list", "ad_utype", "add_str", "time_str", "url"}) {
                data.addProperty(k, str(ad, k));
            }
            data.addProperty("ad_type", 0);
            data.add("pic_array", new JsonArray());
            data.addProperty("price_day", Double.parseDouble(str(ad, "price_day")));
            data.addProperty("type_id", num(str(ad, "type_id")));
            data.addProperty("ad_status", num(str(ad, "ad_status")));
            data.addProperty("sh_txt", "");
            data.addProperty("add_txt", areas(str(ad, "add_str")));
            data.addProperty("time_txt", "");
            data.addProperty("show_count", 0);
            data.addProperty("show_price", 0);
            data.addProperty("day_show_count", 0);
            data.addProperty("day_show_price", 0);
            data.addProperty("del_show", 0);
            data.add("ad_tongji", stats(ad, 7));
            return ok(data);
        }));
        server.route("/api/ad_manage/ad_tongji", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            JsonObject data = new JsonObject();
            data.addProperty("tongji_date", r.get("day"));
            data.add("tongji", stats(ad, Math.max(1, num(r.get("day")))));
            return ok(data);
        }));
        server.route("/api/ad_manage/ad_del", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            Db.remove(s, "ads", ad);
            return ok(null);
        }));
    }

    private static JsonObject own(Store s, Store.Account me, String id) {
        JsonObject ad = Db.find(s, "ads", "id", id);
        return ad != null && Db.uid(me).equals(str(ad, "uid")) ? ad : null;
    }

    /** The province and city names of the chosen areas ([{area_name, c:[{area_name}]}]), as one line. */
    private static String areas(String json) {
        StringBuilder out = new StringBuilder();
        try {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (out.length() > 0) out.append("，");
                out.append(str(p, "area_name"));
                JsonArray cities = p.getAsJsonArray("c");
                if (cities != null) {
                    for (com.google.gson.JsonElement c : cities) out.append(' ').append(str(c.getAsJsonObject(), "area_name"));
                }
            }
        } catch (RuntimeException e) {
            return "";
        }
        return out.toString();
    }

    /** An ad's shows and spend for each of the last days: nothing is shown before review, so all are 0. */
    private static JsonObject stats(JsonObject ad, int days) {
        JsonArray list = new JsonArray();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("MM-dd");
        for (int i = days - 1; i >= 0; i--) {
            JsonObject d = new JsonObject();
            d.addProperty("wz_id", num(str(ad, "wz_id")));
            d.addProperty("time_str", f.format(new java.util.Date(System.currentTimeMillis() - i * 86400000L)));
            d.addProperty("sum_count", 0);
            d.addProperty("sum_price", 0);
            list.add(d);
        }
        JsonObject t = new JsonObject();
        t.addProperty("max_price", 0);
        t.addProperty("min_price", 0);
        t.addProperty("sum_count", 0);
        t.addProperty("sum_price", 0);
        t.add("tongji", list);
        return t;
    }

    /** The user's ads at a position. */
    private static List<JsonObject> mine(Store s, Store.Account me, String wzId) {
        return Db.rows(s, "ads", o -> Db.uid(me).equals(str(o, "uid")) && wzId.equals(str(o, "wz_id")));
    }

    /** The overview's label of an ad's status, as the position's list shows it. */
    private static String label(JsonObject ad) {
        int st = num(str(ad, "ad_status"));
        return st == 1 ? "未通过" : st == 2 ? "已暂停" : st >= 3 ? "投放中" : "";
    }
}
