/*
 * Part of the backend stand-in (see BackendServer): the circle and personal spaces (/api/v2/zlq/list,
 * /api/kongjian/*): posts with text and pictures, the feed of everyone's posts with a card for each open job and
 * each seeker's résumé, a user's space, likes, comments, the signature, and the space's messages (who liked or
 * commented on my posts or résumé) with the circle tab's badges.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class KongjianApi {

    private KongjianApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/v2/zlq/list", signed(s, (me, r) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : posts(s, null)) items.add(item(s, me, p));
            items.addAll(cards(s, me));
            items.sort(Comparator.comparingLong((JsonObject o) -> o.get("intime_unix").getAsLong()).reversed());
            seen(s, me).addProperty("time", System.currentTimeMillis());
            int size = 30;
            int from = Math.max(0, num(r.get("tm")));
            JsonArray data = new JsonArray();
            for (int i = from; i < items.size() && i < from + size; i++) data.add(items.get(i));
            JsonObject out = header(s, me);
            // the last page answers an empty tm: the app reads that as no next page
            out.addProperty("tm", from + data.size() < items.size() ? String.valueOf(from + data.size()) : "");
            out.addProperty("total_count", items.size());
            out.addProperty("page_size", size);
            out.addProperty("new_zlq_count", 0);
            out.add("data", data);
            return ok(out);
        }));
        server.route("/api/kongjian/get_top", signed(s, (me, r) -> ok(newestNote(s, me))));
        // how many posts by others came after the user last opened the feed
        server.route("/api/v2/zlq/get_top", signed(s, (me, r) -> {
            long seen = seen(s, me).get("time").getAsLong();
            int fresh = Db.rows(s, "posts", o -> !Db.uid(me).equals(str(o, "uid")) && o.get("time").getAsLong() > seen).size();
            return ok(new JsonPrimitive(fresh));
        }));
        server.route("/api/kongjian/kongjian", signed(s, (me, r) -> {
            String uid = r.get("id").isEmpty() || "0".equals(r.get("id")) ? Db.uid(me) : r.get("id");
            Store.Account who = Db.accountByUid(s, uid);
            if (who == null) return fail(0, "该用户不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : posts(s, uid)) items.add(item(s, me, p));
            JsonObject page = Db.page(s, items, r);
            JsonObject out = header(s, who);
            out.addProperty("eid", page.get("eid").getAsInt());
            out.addProperty("total_count", items.size());
            out.addProperty("page_size", page.get("page_size").getAsInt());
            out.add("kongjian_log", page.get("data"));
            out.addProperty("usex", num(str(who.info, "usex")));
            out.addProperty("qianming", str(who.info, "qianming"));
            out.addProperty("bianji", uid.equals(Db.uid(me)) ? 1 : 0);
            out.addProperty("zan", SpaceApi.count(s, "zans", uid));
            out.addProperty("flower", SpaceApi.count(s, "flowers", uid));
            out.add("pics", new JsonArray());
            return ok(out);
        }));
        server.route("/api/kongjian/add_jilu", signed(s, (me, r) -> {
            String txt = r.get("txt").trim();
            int max = num(str(s.settings(), "kongjian_txt_max"));
            if (txt.isEmpty() && r.files.isEmpty()) return fail(0, "请输入内容");
            if (max > 0 && txt.length() > max) return fail(0, "内容不能超过" + max + "字");
            JsonObject p = new JsonObject();
            p.addProperty("id", Db.nextId(s));
            p.addProperty("uid", Db.uid(me));
            p.addProperty("n_body", txt);
            p.addProperty("pics_str", Uploads.save(server, r.files.values()));
            p.addProperty("intime", Db.now());
            p.addProperty("time", System.currentTimeMillis());
            p.add("zan_uids", new JsonArray());
            Db.table(s, "posts").add(p);
            JsonObject data = new JsonObject();
            data.addProperty("id", str(p, "id"));
            return ok(data);
        }));
        server.route("/api/kongjian/edit_jilu", signed(s, (me, r) -> {
            JsonObject p = own(s, me, r.get("id").isEmpty() ? r.get("rid") : r.get("id"));
            if (p == null) return fail(0, "记录不存在");
            if (!r.get("txt").isEmpty()) p.addProperty("n_body", r.get("txt").trim());
            return ok(null);
        }));
        server.route("/api/kongjian/kongjian_log_del", signed(s, (me, r) -> {
            JsonObject p = own(s, me, r.get("rid"));
            if (p == null) return fail(0, "记录不存在");
            Db.remove(s, "posts", p);
            for (JsonObject c : Db.rows(s, "post_comments", o -> str(p, "id").equals(str(o, "rid")))) {
                Db.remove(s, "post_comments", c);
            }
            return ok(null);
        }));
        server.route("/api/kongjian/rizhi_view", signed(s, (me, r) -> {
            JsonObject p = Db.find(s, "posts", "id", r.get("id"));
            return p == null ? fail(0, "记录不存在") : ok(item(s, me, p).get("log_info"));
        }));
        // "刷新": the record moves to now (the top of the lists); its detail is answered
        server.route("/api/kongjian/rush_jilu", signed(s, (me, r) -> {
            JsonObject p = own(s, me, r.get("rid"));
            if (p == null) return fail(0, "记录不存在");
            p.addProperty("intime", Db.now());
            p.addProperty("time", System.currentTimeMillis());
            Db.remove(s, "posts", p);
            Db.table(s, "posts").add(p);
            return ok(item(s, me, p).get("log_info"));
        }));
        server.route("/api/kongjian/rizhi_zan", signed(s, (me, r) -> like(s, me, r.get("rid"), true)));
        server.route("/api/kongjian/rizhi_zan_quxiao", signed(s, (me, r) -> like(s, me, r.get("rid"), false)));
        server.route("/api/kongjian/add_pinglun", signed(s, (me, r) -> {
            JsonObject p = Db.find(s, "posts", "id", r.get("rid"));
            if (p == null) return fail(0, "记录不存在");
            String txt = r.get("txt").trim();
            int max = num(str(s.settings(), "pinglun_txt_max"));
            if (txt.isEmpty()) return fail(0, "请输入评论内容");
            if (max > 0 && txt.length() > max) return fail(0, "评论不能超过" + max + "字");
            JsonObject c = new JsonObject();
            c.addProperty("id", Db.nextId(s));
            c.addProperty("rid", str(p, "id"));
            c.addProperty("pid", r.get("pid"));
            c.addProperty("uid", Db.uid(me));
            c.addProperty("n_body", txt);
            c.addProperty("intime", Db.now());
            Db.table(s, "post_comments").add(c);
            note(s, me, str(p, "uid"), 1, "评论了你：" + txt, str(p, "id"), glimpse(p));
            JsonObject data = comment(s, c);
            return ok(data);
        }));
        server.route("/api/kongjian/del_pinglun", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "post_comments", "id", r.get("id"));
            if (c == null) return fail(0, "评论不存在");
            JsonObject p = Db.find(s, "posts", "id", str(c, "rid"));
            if (!Db.uid(me).equals(str(c, "uid")) && !Db.uid(me).equals(str(p, "uid"))) return fail(0, "无权删除该评论");
            Db.remove(s, "post_comments", c);
            return ok(null);
        }));
        server.route("/api/kongjian/rizhi_pinglun", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Db.rows(s, "post_comments", o -> r.get("id").equals(str(o, "rid")))) rows.add(comment(s, c));
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/kongjian/qianming", signed(s, (me, r) -> {
            me.info.addProperty("qianming", r.get("qianming").trim());
            return ok(null);
        }));
        // the space's messages, newest first, in MessageListBean's shape (mtype: 1 comment, 2 flower, 3 record
        // rewarded, 6 space liked, 7 record liked, 9 résumé comment, 11 résumé liked, 12 job rewarded, 13 résumé
        // rewarded; p1 the record, job or résumé id or flower count, p2 the record's picture or text, the flower, or
        // the amount)
        server.route("/api/kongjian/xiaoxi", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : Db.rows(s, "post_notes", o -> Db.uid(me).equals(str(o, "to_uid")))) {
                JsonObject m = new JsonObject();
                m.addProperty("mtype", num(str(n, "mtype")));
                m.addProperty("uid", num(str(n, "uid")));
                for (String k : new String[]{"realname", "avatar", "p1", "p2"}) m.addProperty(k, str(n, k));
                m.addProperty("uptime", str(n, "intime"));
                m.addProperty("txt", str(n, "n_body"));
                rows.add(0, m);
                n.addProperty("is_read", 1);
            }
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            return ok(data);
        }));
    }

    /** When the user last opened the feed (0 for never). */
    private static JsonObject seen(Store s, Store.Account me) {
        JsonObject row = Db.find(s, "feed_seen", "uid", Db.uid(me));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", Db.uid(me));
            row.addProperty("time", 0L);
            Db.table(s, "feed_seen").add(row);
        }
        return row;
    }

    /** The newest unread space message's sender ({uid: 0} when none), for the circle tab's badge. */
    private static JsonObject newestNote(Store s, Store.Account me) {
        List<JsonObject> unread = Db.rows(s, "post_notes", o -> Db.uid(me).equals(str(o, "to_uid")) && !"1".equals(str(o, "is_read")));
        JsonObject out = new JsonObject();
        out.addProperty("uid", unread.isEmpty() ? 0 : num(str(unread.get(unread.size() - 1), "uid")));
        out.addProperty("avatar", unread.isEmpty() ? "" : str(unread.get(unread.size() - 1), "avatar"));
        return out;
    }

    /** Posts, newest first; only this user's when uid is given. */
    private static List<JsonObject> posts(Store s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Db.rows(s, "posts", o -> uid == null || uid.equals(str(o, "uid")))) out.add(0, p);
        return out;
    }

    private static JsonObject own(Store s, Store.Account me, String id) {
        JsonObject p = Db.find(s, "posts", "id", id);
        return p != null && Db.uid(me).equals(str(p, "uid")) ? p : null;
    }

    /** The viewer's own header of a feed or space: name, picture, unread space messages. */
    private static JsonObject header(Store s, Store.Account who) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", num(Db.uid(who)));
        out.addProperty("realname", str(who.info, "realname"));
        out.addProperty("avatar", str(who.info, "avatar"));
        out.addProperty("background_img", SpaceApi.background(s, Db.uid(who), "kongjian"));
        out.addProperty("now_job_id", 0);
        List<JsonObject> unread = Db.rows(s, "post_notes", o -> Db.uid(who).equals(str(o, "to_uid")) && !"1".equals(str(o, "is_read")));
        out.addProperty("xiaoxi_count", unread.size());
        out.addProperty("xiaoxi_new", unread.size());
        out.addProperty("xiaoxi_avatar", unread.isEmpty() ? "" : str(unread.get(unread.size() - 1), "avatar"));
        return out;
    }

    /** One post as the feed and the space list it: k_type 0 (a text/picture post) and its "log_info". */
    private static JsonObject item(Store s, Store.Account me, JsonObject p) {
        Store.Account who = Db.accountByUid(s, str(p, "uid"));
        JsonObject log = new JsonObject();
        log.addProperty("id", num(str(p, "id")));
        log.addProperty("uid", num(str(p, "uid")));
        log.addProperty("realname", who == null ? "" : str(who.info, "realname"));
        log.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
        log.addProperty("hx_id", who == null ? "" : str(who.info, "ytx_id"));
        log.addProperty("usex", who == null ? 0 : num(str(who.info, "usex")));
        log.addProperty("n_body", str(p, "n_body"));
        log.addProperty("pics_str", str(p, "pics_str"));
        log.addProperty("intime", str(p, "intime"));
        log.addProperty("bianji", Db.uid(me).equals(str(p, "uid")) ? 1 : 0);
        JsonArray zanList = new JsonArray();
        boolean liked = false;
        for (JsonElement u : p.getAsJsonArray("zan_uids")) {
            Store.Account fan = Db.accountByUid(s, u.getAsString());
            if (fan == null) continue;
            liked |= u.getAsString().equals(Db.uid(me));
            JsonObject z = new JsonObject();
            z.addProperty("uid", num(u.getAsString()));
            z.addProperty("realname", str(fan.info, "realname"));
            z.addProperty("avatar", str(fan.info, "avatar"));
            zanList.add(z);
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : Db.rows(s, "post_comments", o -> str(p, "id").equals(str(o, "rid")))) comments.add(comment(s, c));
        log.addProperty("zan", zanList.size());
        log.addProperty("is_zan", liked ? 1 : 0);
        log.add("zan_list", zanList);
        log.addProperty("pl", comments.size());
        log.add("pinglun_list", comments);
        log.addProperty("shang", RewardApi.total(s, "kongjian", str(p, "id")));
        log.add("shang_list", RewardApi.payers(s, "kongjian", str(p, "id")));
        return feedRow(0, log, p.get("time").getAsLong(), str(p, "intime"));
    }

    /** A feed row of this k_type around its "log_info", dated at this time. */
    private static JsonObject feedRow(int kType, JsonObject log, long time, String intime) {
        JsonObject out = new JsonObject();
        out.addProperty("id", log.get("id").getAsInt());
        out.addProperty("k_type", kType);
        out.addProperty("intime", intime);
        out.addProperty("intime_unix", String.valueOf(time / 1000));
        Date d = new Date(time);
        out.addProperty("time_year", new SimpleDateFormat("yyyy").format(d));
        out.addProperty("time_month", new SimpleDateFormat("M").format(d));
        out.addProperty("time_day", new SimpleDateFormat("d").format(d));
        out.addProperty("hx_id", str(log, "hx_id"));
        out.add("log_info", log);
        return out;
    }

    /** The feed's cards: each shown seeker's résumé (k_type 1) and each open job (k_type 2), newest first. */
    private static List<JsonObject> cards(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject resume : Db.rows(s, "resumes", o -> !"0".equals(str(o, "is_show")))) {
            Store.Account who = Db.accountByUid(s, str(resume, "uid"));
            if (who == null || !JobApi.resumeDone(who)) continue;
            out.add(0, card(s, me, 1, "resume", CommentApi.resumeCard(s, resume), str(resume, "uptime"), ""));
        }
        for (JsonObject job : JobApi.open(s)) {
            JsonObject row = JobApi.row(s, me, job);
            JsonObject log = new JsonObject();
            log.addProperty("id", num(str(job, "id")));
            log.addProperty("uid", num(str(job, "uid")));
            log.addProperty("realname", str(row, str(row, "realname").isEmpty() ? "nick_name" : "realname"));
            for (String k : new String[]{"avatar", "hx_id", "job_name", "nianxian", "xueli", "diqu", "c_diqu"}) {
                log.addProperty(k, str(row, k));
            }
            log.addProperty("paylow", num(str(row, "paylow")));
            log.addProperty("payhight", num(str(row, "payhight")));
            out.add(card(s, me, 2, "job", log, str(job, "uptime"), str(row, "nick_name")));
        }
        return out;
    }

    /** A job or résumé card: its likes, rewards and comments (newest first), dated at its last update. */
    private static JsonObject card(Store s, Store.Account me, int kType, String kind, JsonObject log, String uptime, String other) {
        String id = str(log, "id");
        JsonArray zanList = CommentApi.people(s, CommentApi.likes(s, kind, id, null));
        List<JsonObject> comments = CommentApi.list(s, kind, id);
        Collections.reverse(comments);
        JsonArray pinglun = new JsonArray();
        comments.forEach(pinglun::add);
        log.addProperty("zan", zanList.size());
        log.addProperty("is_zan", CommentApi.likes(s, kind, id, Db.uid(me)).isEmpty() ? 0 : 1);
        log.add("zan_list", zanList);
        log.addProperty("shang", RewardApi.total(s, kind, id));
        log.add("shang_list", RewardApi.payers(s, kind, id));
        log.addProperty("pl", pinglun.size());
        log.add("pinglun_list", pinglun);
        log.addProperty("intime", uptime);
        long time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(uptime).getTime();
        } catch (java.text.ParseException e) {
            time = 0;
        }
        JsonObject out = feedRow(kType, log, time, uptime);
        out.addProperty("other_info", other);
        return out;
    }

    private static JsonObject comment(Store s, JsonObject c) {
        Store.Account who = Db.accountByUid(s, str(c, "uid"));
        JsonObject out = new JsonObject();
        out.addProperty("id", num(str(c, "id")));
        out.addProperty("uid", num(str(c, "uid")));
        out.addProperty("realname", who == null ? "" : str(who.info, "realname"));
        out.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
        out.addProperty("n_body", str(c, "n_body"));
        out.addProperty("intime", str(c, "intime"));
        return out;
    }

    private static JsonObject like(Store s, Store.Account me, String rid, boolean on) {
        JsonObject p = Db.find(s, "posts", "id", rid);
        if (p == null) return fail(0, "记录不存在");
        JsonArray uids = p.getAsJsonArray("zan_uids");
        boolean had = uids.contains(Db.p(Db.uid(me)));
        if (on && had) return fail(0, "您已赞过");
        if (on) {
            uids.add(Db.uid(me));
            note(s, me, str(p, "uid"), 7, "赞了你的动态", str(p, "id"), glimpse(p));
        } else {
            uids.remove(Db.p(Db.uid(me)));
        }
        SpaceApi.like(s, me, str(p, "uid"), str(p, "id"), on);
        return ok(null);
    }

    /** A record's first picture, or its text, as a space message shows it. */
    static String glimpse(JsonObject p) {
        String pics = str(p, "pics_str");
        return pics.isEmpty() ? str(p, "n_body") : com.google.gson.JsonParser.parseString(pics).getAsJsonArray().get(0)
                .getAsJsonObject().get("url").getAsString();
    }

    /** A space message to a user about what "me" did (see xiaoxi for mtype, p1 and p2). */
    static void note(Store s, Store.Account me, String toUid, int mtype, String what, String p1, String p2) {
        if (Db.uid(me).equals(toUid)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", Db.nextId(s));
        n.addProperty("to_uid", toUid);
        n.addProperty("uid", Db.uid(me));
        n.addProperty("mtype", mtype);
        n.addProperty("p1", p1);
        n.addProperty("p2", p2);
        n.addProperty("realname", str(me.info, "realname"));
        n.addProperty("avatar", str(me.info, "avatar"));
        n.addProperty("n_body", what);
        n.addProperty("intime", Db.now());
        Db.table(s, "post_notes").add(n);
    }
}
