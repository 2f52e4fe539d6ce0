/*
 * Part of the backend stand-in (see BackendServer): the user's own ads (/api/ad_manage/*; its top-ups are PayApi's).
 * Ad positions are "ad_weizhi" in seed.json. A saved ad is "creating" (ad_status -1) until its link is chosen (a
 * web address, one of a recruiter's open positions, or an own template of uploaded pictures and text), then
 * waits for review (0); no reviewer runs here, so none is shown and nothing is spent: today's spend and every day
 * of an ad's statistics are 0, and the ad balance ("ad_jine") only grows by a paid top-up, which never comes.
 * A running ad (3 and above, set by a reviewer) can be paused (2) and resumed. The statistics can be asked for
 * by month from the month of the first ad ("year/month").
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
            double budget; // in yuan, up to two decimals as the budget screen takes it
            try {
                budget = Double.parseDouble(r.get("price_day"));
            } catch (NumberFormatException e) {
                budget = 0;
            }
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
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            if (r.get("url").trim().isEmpty()) return fail(0, "请填写URL地址");
            ad.addProperty("url", r.get("url"));
            return linked(ad, 2);
        }));
        // the recruiter's own open positions, one of which an ad may show
        server.route("/api/ad_manage/job_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : Db.rows(s, "jobs", o -> openJobOf(me, o))) list.add(JobApi.row(s, me, job));
            return ok(list);
        }));
        server.route("/api/ad_manage/up_link_id", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            JsonObject job = Db.find(s, "jobs", "id", r.get("job_id"));
            if (job == null || !openJobOf(me, job)) return fail(0, "请选择推广职位");
            ad.addProperty("job_id", num(str(job, "id")));
            return linked(ad, 1);
        }));
        // pictures for an ad or its template: stored, answered with their ids
        for (String path : new String[]{"/api/ad_manage/up_img", "/api/ad_manage/up_moban_img"}) {
            server.route(path, signed(s, (me, r) -> {
                if (r.files.isEmpty()) return fail(0, "请选择图片");
                return ok(com.google.gson.JsonParser.parseString(Uploads.save(server, r.files.values())));
            }));
        }
        server.route("/api/ad_manage/up_link_muban", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            if (pictures(server, r.get("pic1")).size() == 0) return fail(0, "请上传模板主图");
            if (r.get("txt").trim().isEmpty()) return fail(0, "请填写详细内容");
            JsonObject muban = new JsonObject();
            muban.addProperty("ad_id", num(str(ad, "id")));
            for (String k : new String[]{"pic1", "txt", "pic2"}) muban.addProperty(k, r.get(k));
            ad.add("muban", muban);
            return linked(ad, 3);
        }));
        // the user's ads at a position, newest first, of one status (zt: 1 refused, 2 paused, 9 running; none: all)
        server.route("/api/ad_manage/ad_list", signed(s, (me, r) -> {
            List<JsonObject> ads = mine(s, me, r.get("wz_id"));
            java.util.Collections.reverse(ads);
            String zt = r.get("zt");
            ads.removeIf(ad -> !zt.isEmpty() && !label(ad).equals(num(zt) == 1 ? "未通过" : num(zt) == 2 ? "已暂停" : "投放中"));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject ad : ads) {
                JsonObject row = new JsonObject();
                row.addProperty("id", num(str(ad, "id")));
                row.addProperty("title", str(ad, "title"));
                row.addProperty("ad_status", num(str(ad, "ad_status")));
                JsonObject info = new JsonObject();
                info.addProperty("info", str(ad, "info"));
                info.add("pic_array", pictures(server, str(ad, "pic_list")));
                row.add("ad_info", info);
                rows.add(row);
            }
            JsonObject data = Db.page(s, rows, r);
            if (num(str(data, "eid")) >= rows.size()) data.addProperty("eid", 0);
            return ok(data);
        }));
        // the switch of a running or paused ad: 1 runs it, 0 pauses it
        server.route("/api/ad_manage/ad_status", signed(s, (me, r) -> {
            JsonObject ad = own(s, me, r.get("id"));
            if (ad == null) return fail(0, "广告不存在");
            int st = num(str(ad, "ad_status"));
            if (st != 2 && st < 3) return fail(0, "广告未在投放");
            if ("1".equals(r.get("is_stop"))) {
                if (st == 2) ad.addProperty("ad_status", Math.max(3, num(str(ad, "run_status"))));
            } else if (st >= 3) {
                ad.addProperty("run_status", st);
                ad.addProperty("ad_status", 2);
            }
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
            JsonArray pics = pictures(server, str(ad, "pic_list"));
            data.addProperty("ad_type", pics.size() == 1 ? 1 : 0); // 1: the single-picture style
            data.add("pic_array", pics);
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
            data.addProperty("job_id", num(str(ad, "job_id")));
            if (ad.has("muban")) {
                JsonObject muban = ad.getAsJsonObject("muban").deepCopy();
                muban.add("pic1_list", pictures(server, str(muban, "pic1")));
                muban.add("pic2_list", pictures(server, str(muban, "pic2")));
                data.add("muban", muban);
            }
            data.add("ad_tongji", stats(days(7), "MM-dd"));
            return ok(data);
        }));
        // an ad's (id) or a position's (wz_id) statistics: the last days (day), or the days of one month (year, month)
        server.route("/api/ad_manage/ad_tongji", signed(s, (me, r) -> {
            List<JsonObject> ads;
            if (r.get("wz_id").isEmpty()) {
                JsonObject ad = own(s, me, r.get("id"));
                if (ad == null) return fail(0, "广告不存在");
                ads = java.util.Collections.singletonList(ad);
            } else {
                ads = mine(s, me, r.get("wz_id"));
            }
            String first = Db.now();
            for (JsonObject ad : ads) if (str(ad, "intime").compareTo(first) < 0) first = str(ad, "intime");
            List<java.util.Date> days;
            if (num(r.get("day")) > 0) {
                days = days(num(r.get("day")));
            } else {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.clear();
                c.set(num(r.get("year")), num(r.get("month")) - 1, 1);
                days = new java.util.ArrayList<>();
                for (int m = c.get(java.util.Calendar.MONTH); c.get(java.util.Calendar.MONTH) == m
                        && c.getTimeInMillis() <= System.currentTimeMillis(); c.add(java.util.Calendar.DATE, 1)) {
                    days.add(c.getTime());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("tongji_date", first.substring(0, 4) + "/" + num(first.substring(5, 7)));
            data.add("tongji", stats(days, "yyyy-MM-dd"));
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

    /** The last n days, oldest first. */
    private static List<java.util.Date> days(int n) {
        List<java.util.Date> out = new java.util.ArrayList<>();
        for (int i = n - 1; i >= 0; i--) out.add(new java.util.Date(System.currentTimeMillis() - i * 86400000L));
        return out;
    }

    /** Shows and spend on each of these days: nothing is shown before review, so all are 0. */
    private static JsonObject stats(List<java.util.Date> days, String format) {
        JsonArray list = new JsonArray();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(format);
        for (java.util.Date day : days) {
            JsonObject d = new JsonObject();
            d.addProperty("time_str", f.format(day));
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

    /** Sets the ad's kind of link; a new ad then waits for review. */
    private static JsonObject linked(JsonObject ad, int typeId) {
        ad.addProperty("type_id", typeId);
        if (num(str(ad, "ad_status")) == -1) ad.addProperty("ad_status", 0);
        return ok(null);
    }

    private static boolean openJobOf(Store.Account me, JsonObject job) {
        return Db.uid(me).equals(str(job, "uid")) && !"1".equals(str(job, "is_del")) && !"1".equals(str(job, "is_stop"));
    }

    /** The uploaded pictures of these ids ("1,2"), as {id, url, thumb}; ids of no upload are left out. */
    private static JsonArray pictures(BackendServer server, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty() || !server.uploads.containsKey(id.trim() + ".jpg")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", num(id));
            p.addProperty("url", server.baseUrl() + "/upload/" + id.trim() + ".jpg");
            p.addProperty("thumb", server.baseUrl() + "/upload/" + id.trim() + ".jpg");
            out.add(p);
        }
        return out;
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
