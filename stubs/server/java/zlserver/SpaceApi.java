/*
 * Part of the backend stand-in (see BackendServer): what a personal space gives and gets besides its records
 * (/api/kongjian/*): flowers from the flower shop (seed "flower_shop"; a flower that costs coins needs the wallet
 * password's one-time key and enough coins), likes of a user's records or space (who liked me, whom I liked), and
 * background pictures (of the settings, the space, the résumé and a job).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class SpaceApi {

    private SpaceApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/kongjian/flower_list", signed(s, (me, r) -> ok(Db.table(s, "flower_shop"))));
        server.route("/api/kongjian/send_flower", signed(s, (me, r) -> {
            Store.Account to = Db.accountByUid(s, r.get("sid"));
            if (to == null) return fail(0, "该用户不存在");
            if (to == me) return fail(0, "不能给自己送花");
            JsonObject flower = null, price = null;
            for (JsonElement f : Db.table(s, "flower_shop")) {
                for (JsonElement p : f.getAsJsonObject().getAsJsonArray("fl")) {
                    if (r.get("fid").equals(str(p.getAsJsonObject(), "id"))) {
                        flower = f.getAsJsonObject();
                        price = p.getAsJsonObject();
                    }
                }
            }
            if (flower == null) return fail(0, "请选择鲜花");
            int cost = num(str(price, "jine"));
            if (cost > 0) {
                if (!PayApi.useKey(s, me, r.get("hash_str"))) return fail(0, "请输入支付密码");
                if (num(str(me.info, "zlb")) < cost) return fail(0, "余额不足");
                me.info.addProperty("zlb", num(str(me.info, "zlb")) - cost);
                JsonObject log = new JsonObject();
                log.addProperty("id", num(Db.nextId(s)));
                log.addProperty("uid", Db.uid(me));
                log.addProperty("bz", "送花");
                log.addProperty("num", cost);
                log.addProperty("fx", 0);
                log.addProperty("intime", Db.now());
                Db.table(s, "zlb_log").add(log);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("id", Db.nextId(s));
            sent.addProperty("uid", Db.uid(me));
            sent.addProperty("to_uid", r.get("sid"));
            sent.addProperty("flower_name", str(flower, "flower_name"));
            sent.addProperty("f_pic", str(flower, "flower_pic"));
            sent.addProperty("intime", Db.now());
            Db.table(s, "flowers").add(sent);
            KongjianApi.note(s, me, r.get("sid"), 2, "送给你1朵" + str(flower, "flower_name"), "1", str(flower, "flower_pic"));
            return ok(null);
        }));
        // the flowers a user got (sid, or the signed-in user): each flower, and each giver with how many
        server.route("/api/kongjian/flower_list_get", signed(s, (me, r) -> {
            String uid = r.get("sid").isEmpty() ? Db.uid(me) : r.get("sid");
            JsonArray flowers = new JsonArray();
            Map<String, JsonObject> givers = new LinkedHashMap<>();
            for (JsonObject f : Db.rows(s, "flowers", o -> uid.equals(str(o, "to_uid")))) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", num(str(f, "id")));
                pic.addProperty("f_pic", str(f, "f_pic"));
                flowers.add(pic);
                JsonObject g = givers.computeIfAbsent(str(f, "uid"), k -> person(s, k));
                g.addProperty("num", g.get("num").getAsInt() + 1);
                g.addProperty("f_pic", str(f, "f_pic"));
                g.addProperty("uptime", str(f, "intime"));
            }
            JsonObject data = new JsonObject();
            data.add("flowers", flowers);
            JsonArray list = new JsonArray();
            givers.values().forEach(list::add);
            data.add("f_list", list);
            return ok(data);
        }));
        // the flowers the signed-in user gave, newest first
        server.route("/api/kongjian/flower_list_to", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.rows(s, "flowers", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject row = person(s, str(f, "to_uid"));
                row.addProperty("f_pic", str(f, "f_pic"));
                row.addProperty("uptime", str(f, "intime"));
                rows.add(0, row);
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/kongjian/zan", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("zid")) == null) return fail(0, "该用户不存在");
            if (!Db.rows(s, "zans", o -> Db.uid(me).equals(str(o, "uid")) && r.get("zid").equals(str(o, "to_uid"))
                    && str(o, "rid").isEmpty()).isEmpty()) return fail(0, "您已赞过");
            like(s, me, r.get("zid"), "", true);
            KongjianApi.note(s, me, r.get("zid"), 6, "赞了你的空间", "", "");
            return ok(null);
        }));
        server.route("/api/kongjian/zan_list_get", signed(s, (me, r) -> ok(Db.page(s, likes(s, "to_uid", Db.uid(me), "uid"), r))));
        server.route("/api/kongjian/zan_list_to", signed(s, (me, r) -> ok(Db.page(s, likes(s, "uid", Db.uid(me), "to_uid"), r))));
        // backgrounds: the catalog (seed "backgrounds", each picture a plain colour served by URL), and a picture
        // chosen from it or uploaded, for the settings ("setting"), the space ("kongjian"), the résumé and a job
        // (seeded company products get their pictures the same way)
        for (String kind : new String[]{"backgrounds", "products"}) {
            for (JsonElement group : Db.table(s, kind)) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("pic_list")) {
                    JsonObject pic = e.getAsJsonObject();
                    if (!pic.has("color")) continue;
                    String url = Uploads.url(server, solid(Integer.parseInt(str(pic, "color"), 16)));
                    for (String k : new String[]{"pic_url", "thumb_url", "url", "thumb"}) pic.addProperty(k, url);
                }
            }
        }
        server.route("/api/setting/beijing_list", signed(s, (me, r) -> ok(Db.table(s, "backgrounds"))));
        for (String kind : new String[]{"setting", "kongjian", "resume", "job"}) {
            server.route("/api/" + kind + "/set_beijing", signed(s, (me, r) -> {
                for (JsonElement group : Db.table(s, "backgrounds")) {
                    for (JsonElement e : group.getAsJsonObject().getAsJsonArray("pic_list")) {
                        if (r.get("id").equals(str(e.getAsJsonObject(), "id"))) {
                            return setBackground(s, me, kind, r.get("job_id"), str(e.getAsJsonObject(), "pic_url"));
                        }
                    }
                }
                return fail(0, "请选择背景");
            }));
            server.route("/api/" + kind + "/up_beijing", signed(s, (me, r) -> r.files.isEmpty() ? fail(0, "请选择图片")
                    : setBackground(s, me, kind, r.get("job_id"), Uploads.url(server, r.files.values().iterator().next()))));
        }
    }

    private static JsonObject setBackground(Store s, Store.Account me, String kind, String jobId, String url) {
        if ("job".equals(kind)) {
            JsonObject job = Db.find(s, "jobs", "id", jobId);
            if (job == null || !Db.uid(me).equals(str(job, "uid"))) return fail(0, "该职位不存在");
            job.addProperty("background_img", url);
        } else {
            me.info.addProperty("background_" + kind, url);
        }
        return ok(Db.p(url));
    }

    /** A user's background of this kind ("" for none). */
    static String background(Store s, String uid, String kind) {
        Store.Account a = Db.accountByUid(s, uid);
        return a == null ? "" : str(a.info, "background_" + kind);
    }

    /** A plain picture of one colour, as PNG bytes. */
    static byte[] solid(int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Adds or takes back the like of "me" to a user (of one record when rid is given). */
    static void like(Store s, Store.Account me, String toUid, String rid, boolean on) {
        if (!on) {
            Db.rows(s, "zans", o -> Db.uid(me).equals(str(o, "uid")) && rid.equals(str(o, "rid"))).forEach(z -> Db.remove(s, "zans", z));
            return;
        }
        JsonObject z = new JsonObject();
        z.addProperty("uid", Db.uid(me));
        z.addProperty("to_uid", toUid);
        z.addProperty("rid", rid);
        z.addProperty("intime", Db.now());
        Db.table(s, "zans").add(z);
    }

    static int count(Store s, String kind, String uid) {
        return Db.rows(s, kind, o -> uid.equals(str(o, "to_uid"))).size();
    }

    /** The likes where field "key" is uid, one row per user on the other side ("other") with how many, newest first. */
    private static List<JsonObject> likes(Store s, String key, String uid, String other) {
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject z : Db.rows(s, "zans", o -> uid.equals(str(o, key)))) {
            JsonObject p = byUser.remove(str(z, other));
            if (p == null) p = person(s, str(z, other));
            p.addProperty("num", p.get("num").getAsInt() + 1);
            p.addProperty("intime", str(z, "intime"));
            byUser.put(str(z, other), p);
        }
        List<JsonObject> out = new ArrayList<>(byUser.values());
        java.util.Collections.reverse(out);
        return out;
    }

    /** A user as the flower and like lists show one. */
    private static JsonObject person(Store s, String uid) {
        Store.Account a = Db.accountByUid(s, uid);
        JsonObject p = new JsonObject();
        p.addProperty("uid", num(uid));
        p.addProperty("realname", a == null ? "" : str(a.info, "realname"));
        p.addProperty("avatar", a == null ? "" : str(a.info, "avatar"));
        p.addProperty("usex", a == null ? 0 : num(str(a.info, "usex")));
        p.addProperty("age", a == null ? 0 : num(str(a.info, "age")));
        p.addProperty("xingzuo", a == null ? "" : str(a.info, "xingzuo"));
        p.addProperty("qianming", a == null ? "" : str(a.info, "qianming"));
        p.addProperty("num", 0);
        return p;
    }
}
