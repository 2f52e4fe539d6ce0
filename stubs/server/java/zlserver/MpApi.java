/*
 * Part of the backend stand-in (see BackendServer): the user's public accounts (/api/mp_manage/*) and their
 * materials (/api/mp_edit/*). Accounts are "mp" in seed.json, owned by the phone in "utel"; a new or edited account
 * waits for review (sh 0) and no reviewer runs here, so only a seeded one is approved (sh 1). The mp_edit calls
 * name no account: they work on the approved account the user last opened (/api/mp_manage/mp), else their first
 * approved one. Articles are "mp_news", article groups "mp_tuwen" (news_ids in order), pictures "mp_pics".
 * Followers are the dates in the account's "fans"; the statistics count them and the materials.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class MpApi {

    private MpApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        Map<String, String> opened = new HashMap<>();
        server.route("/api/mp_manage/my_mp_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject mp : mine(s, me)) list.add(box(mp));
            JsonObject data = new JsonObject();
            data.addProperty("mp_max", num(str(s.settings(), "mp_max")));
            data.add("mp_list", list);
            return ok(data);
        }));
        server.route("/api/mp_manage/up_logo", signed(s, (me, r) -> {
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            JsonObject data = new JsonObject();
            data.addProperty("url", Uploads.url(server, r.files.values().iterator().next()));
            return ok(data);
        }));
        server.route("/api/mp_manage/edit_mp", signed(s, (me, r) -> {
            JsonObject mp = r.get("id").isEmpty() ? null : own(s, me, r.get("id"));
            if (!r.get("id").isEmpty() && mp == null) return fail(0, "直聊号不存在");
            String code = r.get("mp_code").trim();
            if (r.get("mp_logo").isEmpty()) return fail(0, "请上传头像");
            if (r.get("mp_name").trim().isEmpty() || code.isEmpty()) return fail(0, "请填写直聊号名称和直聊号");
            if (code.length() < 3 || !Character.isLetter(code.charAt(0))) return fail(0, "直聊号最短三位，以字母开头");
            JsonObject taken = Db.find(s, "mp", "mp_code", code);
            if (taken != null && taken != mp) return fail(0, "该直聊号已被使用");
            if (mp == null) {
                if (mine(s, me).size() >= num(str(s.settings(), "mp_max"))) return fail(0, "直聊号数量已达上限");
                mp = new JsonObject();
                mp.addProperty("id", Db.nextId(s));
                mp.addProperty("utel", str(me.info, "utel"));
                mp.addProperty("is_s", 1);
                mp.addProperty("watermark_type", 1);
                mp.add("fans", new JsonArray());
                Db.table(s, "mp").add(mp);
            }
            for (String k : new String[]{"mp_logo", "mp_name", "mp_info", "mp_kefu"}) mp.addProperty(k, r.get(k));
            mp.addProperty("mp_code", code);
            mp.addProperty("sh", 0);
            mp.addProperty("sh_txt", "审核中");
            return ok(box(mp));
        }));
        server.route("/api/mp_manage/mp", signed(s, (me, r) -> {
            JsonObject mp = own(s, me, r.get("id"));
            if (mp == null || num(str(mp, "sh")) != 1) return fail(0, "直聊号不存在或未通过审核");
            opened.put(Db.uid(me), str(mp, "id"));
            JsonObject data = new JsonObject();
            data.add("mp_box", box(mp));
            data.addProperty("guanzhu", fans(mp, null));
            data.addProperty("new_guanzhu", fans(mp, Db.now().substring(0, 10)));
            data.addProperty("xiaoxi", 0);
            return ok(data);
        }));
        server.route("/api/mp_manage/mp_user_tongji", signed(s, (me, r) -> {
            JsonObject mp = current(s, me, opened);
            if (mp == null) return fail(0, "请先开通直聊号");
            JsonObject data = new JsonObject();
            if ("2".equals(r.get("day"))) {
                data.addProperty("图文素材", Db.rows(s, "mp_tuwen", o -> same(o, mp)).size());
                data.addProperty("图片素材", Db.rows(s, "mp_pics", o -> same(o, mp)).size());
            } else {
                data.addProperty("关注总数", fans(mp, null));
                data.addProperty("今日新增", fans(mp, Db.now().substring(0, 10)));
            }
            return ok(data);
        }));
        server.route("/api/mp_edit/mp_setting_is_s", mpCall(s, opened, (mp, r) -> set(mp, "is_s", r.get("is_s"))));
        server.route("/api/mp_edit/mp_setting_w", mpCall(s, opened, (mp, r) -> set(mp, "watermark_type", r.get("wm"))));
        server.route("/api/mp_edit/tuwen_list", mpCall(s, opened, (mp, r) -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : Db.rows(s, "mp_tuwen", o -> same(o, mp))) groups.add(group(s, g));
            Collections.reverse(groups);
            return ok(Db.page(s, groups, r));
        }));
        server.route("/api/mp_edit/get_tuwen", mpCall(s, opened, (mp, r) -> {
            JsonObject n = Db.find(s, "mp_news", "id", r.get("id"));
            return n == null || !same(n, mp) ? fail(0, "图文素材不存在") : ok(news(n));
        }));
        server.route("/api/mp_edit/add_tuwen", mpCall(s, opened, (mp, r) -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", Db.nextId(s));
            n.addProperty("mp_id", str(mp, "id"));
            return saveNews(s, n, r);
        }));
        server.route("/api/mp_edit/edit_tuwen", mpCall(s, opened, (mp, r) -> {
            JsonObject n = Db.find(s, "mp_news", "id", r.get("id"));
            return n == null || !same(n, mp) ? fail(0, "图文素材不存在") : saveNews(s, n, r);
        }));
        server.route("/api/mp_edit/edit_tuwen_info", mpCall(s, opened, (mp, r) -> {
            List<String> ids = new ArrayList<>();
            for (String id : r.get("sucai_str").split(",")) {
                JsonObject n = Db.find(s, "mp_news", "id", id.trim());
                if (n != null && same(n, mp)) ids.add(id.trim());
            }
            if (ids.isEmpty()) return fail(0, "请发布图文素材");
            JsonObject g = "0".equals(r.get("id")) ? null : Db.find(s, "mp_tuwen", "id", r.get("id"));
            if (g != null && !same(g, mp)) return fail(0, "图文素材不存在");
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", Db.nextId(s));
                g.addProperty("mp_id", str(mp, "id"));
                Db.table(s, "mp_tuwen").add(g);
            }
            g.addProperty("news_ids", String.join(",", ids));
            g.addProperty("uptime", Db.now());
            JsonObject reply = ok(group(s, g));
            reply.addProperty("result_str", "保存成功");
            return reply;
        }));
        server.route("/api/mp_edit/del_tuwen_info", mpCall(s, opened, (mp, r) -> {
            for (String id : r.get("id_str").split(",")) {
                JsonObject g = Db.find(s, "mp_tuwen", "id", id.trim());
                if (g != null && same(g, mp)) Db.remove(s, "mp_tuwen", g);
            }
            return ok(null);
        }));
        server.route("/api/mp_edit/add_info_pic", mpCall(s, opened, (mp, r) -> {
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            JsonArray info = new JsonArray();
            for (byte[] file : r.files.values()) {
                JsonObject p = new JsonObject();
                p.addProperty("id", Db.nextId(s));
                p.addProperty("mp_id", str(mp, "id"));
                p.addProperty("class_id", num(r.get("class_id")));
                p.addProperty("img_url", Uploads.url(server, file));
                Db.table(s, "mp_pics").add(p);
                info.add(pic(p));
            }
            JsonObject item = new JsonObject();
            item.add("info_data", info);
            JsonArray data = new JsonArray();
            data.add(item);
            return ok(data);
        }));
        server.route("/api/mp_edit/pic_list", mpCall(s, opened, (mp, r) -> {
            List<JsonObject> pics = Db.rows(s, "mp_pics", o -> same(o, mp)
                    && (r.get("class_id").isEmpty() || r.get("class_id").equals(str(o, "class_id"))));
            Collections.reverse(pics);
            int size = Math.max(1, num(str(s.settings(), "page_size")));
            int from = Math.max(0, num(r.get("eid")));
            JsonArray list = new JsonArray();
            for (int i = from; i < pics.size() && i < from + size; i++) list.add(pic(pics.get(i)));
            JsonObject data = new JsonObject();
            data.addProperty("eid", from + size < pics.size() ? from + size : 0);
            data.add("class_list", new JsonArray());
            data.add("data", list);
            return ok(data);
        }));
    }

    /** An mp_edit endpoint: the user's current approved account and the request. */
    interface MpHandler {
        JsonObject handle(JsonObject mp, BackendServer.Request r);
    }

    private static BackendServer.Handler mpCall(Store s, Map<String, String> opened, MpHandler h) {
        return signed(s, (me, r) -> {
            JsonObject mp = current(s, me, opened);
            return mp == null ? fail(0, "请先开通直聊号") : h.handle(mp, r);
        });
    }

    private static JsonObject current(Store s, Store.Account me, Map<String, String> opened) {
        JsonObject last = own(s, me, opened.getOrDefault(Db.uid(me), ""));
        if (last != null && num(str(last, "sh")) == 1) return last;
        for (JsonObject mp : mine(s, me)) if (num(str(mp, "sh")) == 1) return mp;
        return null;
    }

    private static List<JsonObject> mine(Store s, Store.Account me) {
        return Db.rows(s, "mp", o -> str(me.info, "utel").equals(str(o, "utel")));
    }

    private static JsonObject own(Store s, Store.Account me, String id) {
        JsonObject mp = Db.find(s, "mp", "id", id);
        return mp != null && str(me.info, "utel").equals(str(mp, "utel")) ? mp : null;
    }

    private static boolean same(JsonObject row, JsonObject mp) {
        return str(mp, "id").equals(str(row, "mp_id"));
    }

    private static JsonObject set(JsonObject mp, String key, String value) {
        if (!"0".equals(value) && !"1".equals(value)) return fail(0, "设置有误");
        mp.addProperty(key, num(value));
        return ok(null);
    }

    /** Followers, all of them or those of one day (yyyy-MM-dd). */
    private static int fans(JsonObject mp, String day) {
        int n = 0;
        for (JsonElement e : mp.getAsJsonArray("fans")) if (day == null || e.getAsString().startsWith(day)) n++;
        return n;
    }

    /** The account as ZlhpdataBean reads it. */
    private static JsonObject box(JsonObject mp) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"mp_name", "mp_code", "mp_logo", "mp_kefu", "mp_info", "sh_txt"}) {
            b.addProperty(k, str(mp, k));
        }
        for (String k : new String[]{"id", "sh", "is_s", "watermark_type"}) b.addProperty(k, num(str(mp, k)));
        b.addProperty("u_count", fans(mp, null));
        return b;
    }

    /** Saves an article from the editor's fields (title, defaultpic, body, body_json) and answers it. */
    private static JsonObject saveNews(Store s, JsonObject n, BackendServer.Request r) {
        if (r.get("title").trim().isEmpty()) return fail(0, "请输入标题");
        if (r.get("defaultpic").isEmpty()) return fail(0, "请选择封面");
        if (r.get("body").isEmpty()) return fail(0, "请添加内容");
        n.addProperty("title", r.get("title").trim());
        n.addProperty("default_pic", r.get("defaultpic"));
        n.addProperty("txt_info", r.get("body").replaceAll("<[^>]*>", " ").trim());
        n.addProperty("txt_json", r.get("body_json"));
        if (!Db.table(s, "mp_news").contains(n)) Db.table(s, "mp_news").add(n);
        return ok(news(n));
    }

    /** An article as NewsListBean reads it. */
    private static JsonObject news(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(str(n, "id")));
        for (String k : new String[]{"title", "txt_info", "default_pic", "news_url", "txt_json"}) {
            o.addProperty(k, str(n, k));
        }
        return o;
    }

    /** A group of articles as ZlhTpicGroupBean reads it. */
    private static JsonObject group(Store s, JsonObject g) {
        JsonArray list = new JsonArray();
        for (String id : str(g, "news_ids").split(",")) {
            JsonObject n = Db.find(s, "mp_news", "id", id);
            if (n != null) list.add(news(n));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", num(str(g, "id")));
        o.addProperty("uptime", str(g, "uptime"));
        o.add("news_list", list);
        return o;
    }

    private static JsonObject pic(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(str(p, "id")));
        o.addProperty("img_url", str(p, "img_url"));
        return o;
    }
}
