/*
 * Part of the backend stand-in (see BackendServer): comments and likes on jobs (/api/job_list/add_pinglun,
 * job_pinglun, del_pinglun, job_zan, job_zan_quxiao) and on résumés (the same under /api/resume_list/, with
 * resume_zan). A comment may answer another's author ("pid": the uid of the person answered); its author or the
 * owner of the job or résumé may delete it. A job's comment screen reads job_pinglun as the job card and a page of
 * comments (PinglindeBean); the résumé's page (resume_pinglun) carries the résumé card. A comment or like on a
 * résumé is a circle message to its owner (mtype 9 comment, 11 like; see KongjianApi.note).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class CommentApi {

    private CommentApi() {
    }

    static void register(BackendServer server) {
        on(server, "/api/job_list/", "job", "jobs", "uid");
        on(server, "/api/resume_list/", "resume", "resumes", "uid");
    }

    /** The comment and like endpoints of one kind of target, kept in the table "<kind>_comments" / "<kind>_likes". */
    private static void on(BackendServer server, String prefix, String kind, String targets, String ownerField) {
        Store s = server.store;
        server.route(prefix + "add_pinglun", signed(s, (me, r) -> {
            JsonObject target = Db.find(s, targets, "id", r.get("id"));
            if (target == null) return fail(0, "内容不存在");
            String txt = r.get("txt").trim();
            int max = num(str(s.settings(), "pinglun_txt_max"));
            if (txt.isEmpty()) return fail(0, "请输入评论内容");
            if (max > 0 && txt.length() > max) return fail(0, "评论不能超过" + max + "字");
            JsonObject c = new JsonObject();
            c.addProperty("id", Db.nextId(s));
            c.addProperty("target", r.get("id"));
            c.addProperty("pid", Db.accountByUid(s, r.get("pid")) == null ? "0" : r.get("pid"));
            c.addProperty("uid", Db.uid(me));
            c.addProperty("n_body", txt);
            c.addProperty("intime", Db.now());
            Db.table(s, kind + "_comments").add(c);
            if ("resume".equals(kind)) KongjianApi.note(s, me, str(target, ownerField), 9, "评论了你的简历：" + txt, r.get("id"), "");
            return ok(view(s, c));
        }));
        server.route(prefix + kind + "_pinglun", signed(s, (me, r) -> "resume".equals(kind) ? resumePage(s, r) : jobPage(s, me, r)));
        server.route(prefix + "del_pinglun", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, kind + "_comments", "id", r.get("id"));
            if (c == null) return fail(0, "评论不存在");
            JsonObject target = Db.find(s, targets, "id", str(c, "target"));
            if (!Db.uid(me).equals(str(c, "uid")) && !Db.uid(me).equals(str(target, ownerField))) return fail(0, "无权删除该评论");
            Db.remove(s, kind + "_comments", c);
            return ok(null);
        }));
        server.route(prefix + kind + "_zan", signed(s, (me, r) -> {
            JsonObject target = Db.find(s, targets, "id", r.get("id"));
            if (target == null) return fail(0, "内容不存在");
            if (!likes(s, kind, r.get("id"), Db.uid(me)).isEmpty()) return fail(0, "您已赞过");
            JsonObject like = new JsonObject();
            like.addProperty("target", r.get("id"));
            like.addProperty("uid", Db.uid(me));
            Db.table(s, kind + "_likes").add(like);
            if ("resume".equals(kind)) KongjianApi.note(s, me, str(target, ownerField), 11, "赞了你的简历", r.get("id"), "");
            return ok(null);
        }));
        server.route(prefix + kind + "_zan_quxiao", signed(s, (me, r) -> {
            List<JsonObject> mine = likes(s, kind, r.get("id"), Db.uid(me));
            if (mine.isEmpty()) return fail(0, "您还没有赞过");
            for (JsonObject like : mine) Db.remove(s, kind + "_likes", like);
            return ok(null);
        }));
    }

    /** A job's comment screen: the job card with its likes and payers, a page of comments newest first (eid 0: no more). */
    private static JsonObject jobPage(Store s, Store.Account me, BackendServer.Request r) {
        JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
        if (job == null) return fail(0, "职位不存在");
        JsonObject card = JobApi.row(s, me, job);
        JsonArray zans = people(s, likes(s, "job", r.get("id"), null));
        card.addProperty("zan", zans.size());
        card.add("zan_list", zans);
        card.addProperty("shang", RewardApi.total(s, "job", r.get("id")));
        card.add("shang_list", RewardApi.payers(s, "job", r.get("id")));
        JsonObject page = commentPage(s, "job", r);
        card.addProperty("pl", page.get("total_count").getAsInt());
        JsonObject data = new JsonObject();
        data.add("job_info", card);
        data.add("pinglun_page_list", page);
        return ok(data);
    }

    /** A page of the comments on the target r names, newest first, as a comment screen's pinglun_page_list (eid 0: no more). */
    private static JsonObject commentPage(Store s, String kind, BackendServer.Request r) {
        List<JsonObject> comments = list(s, kind, r.get("id"));
        Collections.reverse(comments);
        JsonObject page = Db.page(s, comments, r);
        if (page.get("eid").getAsInt() >= comments.size()) page.addProperty("eid", 0);
        page.add("pinglun_data", page.remove("data"));
        return page;
    }

    /** The comments on one target, oldest first, as the app's comment rows. */
    static List<JsonObject> list(Store s, String kind, String targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.rows(s, kind + "_comments", o -> targetId.equals(str(o, "target")))) out.add(view(s, c));
        return out;
    }

    /** Likes of one target, by one user when uid is given. */
    static List<JsonObject> likes(Store s, String kind, String targetId, String uid) {
        return Db.rows(s, kind + "_likes", o -> targetId.equals(str(o, "target")) && (uid == null || uid.equals(str(o, "uid"))));
    }

    /** The résumé's comment screen: the résumé card and a page of its comments, newest first (eid 0: no more). */
    private static JsonObject resumePage(Store s, BackendServer.Request r) {
        JsonObject resume = Db.find(s, "resumes", "id", r.get("id"));
        if (resume == null) return fail(0, "该简历不存在");
        JsonObject data = new JsonObject();
        JsonObject card = resumeCard(s, resume);
        card.add("zan_list", people(s, likes(s, "resume", str(resume, "id"), null)));
        card.add("shang_list", RewardApi.payers(s, "resume", str(resume, "id")));
        data.add("resume_info", card);
        data.add("pinglun_page_list", commentPage(s, "resume", r));
        return ok(data);
    }

    /** A résumé as its cards show it: the seeker, age, education, years and intentions (each caller adds likes and rewards). */
    static JsonObject resumeCard(Store s, JsonObject resume) {
        JsonObject row = CompanyApi.resumeRow(s, resume);
        JsonObject out = new JsonObject();
        out.addProperty("id", num(str(row, "id")));
        out.addProperty("uid", num(str(row, "uid")));
        out.addProperty("age", row.get("age").getAsInt());
        for (String k : new String[]{"realname", "avatar", "hx_id", "uptime", "xueli", "nianxian"}) out.addProperty(k, str(row, k));
        JsonArray yixiang = new JsonArray();
        for (com.google.gson.JsonElement e : row.getAsJsonArray("yixiang")) {
            JsonObject y = new JsonObject();
            for (String k : new String[]{"zhiwei", "add_str"}) y.addProperty(k, str(e.getAsJsonObject(), k));
            for (String k : new String[]{"paylow", "payhight"}) y.addProperty(k, num(str(e.getAsJsonObject(), k)));
            yixiang.add(y);
        }
        out.add("yixiang", yixiang);
        return out;
    }

    /** The users of these rows (likes, rewards) as the app's zan_list / shang_list rows. */
    static JsonArray people(Store s, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            Store.Account who = Db.accountByUid(s, str(o, "uid"));
            if (who == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("uid", num(str(o, "uid")));
            p.addProperty("realname", str(who.info, "realname"));
            p.addProperty("avatar", str(who.info, "avatar"));
            out.add(p);
        }
        return out;
    }

    /** A comment row; an answer names the person answered before its text, as the rows show only name and text. */
    private static JsonObject view(Store s, JsonObject c) {
        Store.Account who = Db.accountByUid(s, str(c, "uid"));
        Store.Account answered = Db.accountByUid(s, str(c, "pid"));
        JsonObject out = new JsonObject();
        out.addProperty("id", num(str(c, "id")));
        out.addProperty("uid", num(str(c, "uid")));
        out.addProperty("pid", num(str(c, "pid")));
        out.addProperty("realname", who == null ? "" : str(who.info, "realname"));
        out.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
        out.addProperty("n_body", (answered == null ? "" : "回复" + str(answered.info, "realname") + "：") + str(c, "n_body"));
        out.addProperty("intime", str(c, "intime"));
        return out;
    }
}
