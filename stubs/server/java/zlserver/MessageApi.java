/*
 * Part of the backend stand-in (see BackendServer): the message tab's own data (/api/xiaoxi/*, /api/jz_xiaoxi/*):
 * the page of counts (who viewed or saved my résumé or my jobs, notices), the lists behind those counts, notices,
 * greetings (say_hi, whose greeting ChatApi sends into the conversation, and the greeting templates), the in-app
 * push of notices, and the profile a chat shows with my own remark and tags about that user. The chats themselves go
 * through the IM stand-in, not this server.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class MessageApi {

    private MessageApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/xiaoxi/page", signed(s, (me, r) -> ok(page(s, me))));
        server.route("/api/jz_xiaoxi/page", signed(s, (me, r) -> ok(page(s, me))));
        BackendServer.Handler notices = signed(s, (me, r) -> ok(Db.page(s, Db.rows(s, "notices", o -> true), r)));
        server.route("/api/xiaoxi/gonggao", notices);
        server.route("/api/jz_xiaoxi/gonggao", notices);

        // the in-app push: each notice once to each user, then nothing
        server.route("/api/xiaoxi/get_push", signed(s, (me, r) -> {
            for (JsonObject n : Db.rows(s, "notices", o -> true)) {
                if (Db.rows(s, "pushed", o -> Db.uid(me).equals(str(o, "uid")) && str(n, "id").equals(str(o, "id"))).isEmpty()) {
                    JsonObject mark = new JsonObject();
                    mark.addProperty("uid", Db.uid(me));
                    mark.addProperty("id", str(n, "id"));
                    Db.table(s, "pushed").add(mark);
                    return ok(n);
                }
            }
            return ok(null);
        }));

        // who viewed or saved my jobs (recruiter) or my résumé (seeker); reading a list marks it read
        server.route("/api/xiaoxi/view_job_list", signed(s, (me, r) -> ok(Db.page(s, seekers(s, views(s, me)), r))));
        server.route("/api/xiaoxi/fav_job_list", signed(s, (me, r) -> ok(Db.page(s, seekers(s, jobFans(s, me)), r))));
        server.route("/api/jz_xiaoxi/view_job_list", signed(s, (me, r) -> ok(Db.page(s, seekers(s, views(s, me)), r))));
        server.route("/api/jz_xiaoxi/fav_job_list", signed(s, (me, r) -> ok(Db.page(s, seekers(s, jobFans(s, me)), r))));
        server.route("/api/xiaoxi/view_resume_list", signed(s, (me, r) -> ok(Db.page(s, recruiters(s, views(s, me)), r))));
        server.route("/api/xiaoxi/fav_resume_list", signed(s, (me, r) -> ok(Db.page(s, recruiters(s, resumeFans(s, me)), r))));
        server.route("/api/jz_xiaoxi/view_resume_list", signed(s, (me, r) -> ok(Db.page(s, recruiters(s, views(s, me)), r))));
        server.route("/api/jz_xiaoxi/fav_resume_list", signed(s, (me, r) -> ok(Db.page(s, recruiters(s, resumeFans(s, me)), r))));

        // the faces of who looked at my things lately (get_look_r) and of whose things I looked at (get_look)
        server.route("/api/xiaoxi/get_look_r", signed(s, (me, r) -> ok(faces(s, views(s, me), "uid"))));
        server.route("/api/xiaoxi/get_look", signed(s, (me, r) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject v : Db.rows(s, "views", o -> Db.uid(me).equals(str(o, "uid")))) mine.add(0, v);
            return ok(faces(s, mine, "to_uid"));
        }));

        // greetings
        BackendServer.Handler sayHi = signed(s, (me, r) -> {
            String to;
            // the part-time seeker's chat sends its job id in uid (the part-time employer's chat, the seeker's id)
            JsonObject partJob = r.path.startsWith("/api/jz_xiaoxi/") && "3".equals(str(me.info, "utype"))
                    ? Db.find(s, "jz_jobs", "id", r.get("uid")) : null;
            if (partJob != null) {
                if ("1".equals(str(partJob, "is_del"))) return fail(0, "该兼职已删除");
                to = str(partJob, "uid");
            } else if (!r.get("job_id").isEmpty()) {
                JsonObject job = Db.find(s, "jobs", "id", r.get("job_id"));
                if (job == null) return fail(0, "该职位已删除");
                to = str(job, "uid");
            } else if (!r.get("uid").isEmpty()) {
                if (Db.accountByUid(s, r.get("uid")) == null) return fail(0, "该用户不存在");
                to = r.get("uid");
            } else {
                JsonObject resume = Db.find(s, "resumes", "id", r.get("resume_id"));
                if (resume == null) return fail(0, "该简历不存在");
                to = str(resume, "uid");
            }
            JsonObject hi = new JsonObject();
            hi.addProperty("uid", Db.uid(me));
            hi.addProperty("to_uid", to);
            hi.addProperty("job_id", r.get("job_id"));
            hi.addProperty("jz_job_id", str(partJob, "id"));
            hi.addProperty("intime", Db.now());
            Db.table(s, "greetings").add(hi);
            // the greeting itself (msg_type 15, data the job's name) goes into both sides' conversation
            String about = partJob != null ? str(partJob, "title") : str(Db.find(s, "jobs", "id", r.get("job_id")), "job_name");
            ChatApi.send(me, Db.accountByUid(s, to), about.isEmpty() ? "您好，想和您聊聊" : "您好，我想了解「" + about + "」这个职位",
                    15, about, partJob != null ? str(partJob, "id") : r.get("job_id"), true);
            JsonObject data = new JsonObject();
            data.addProperty("default_txt", str(chosenHi(s, me), "title"));
            data.addProperty("xiangguan", about);
            return ok(data);
        });
        server.route("/api/xiaoxi/say_hi", sayHi);
        server.route("/api/jz_xiaoxi/say_hi", sayHi);
        server.route("/api/xiaoxi/hi_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : his(s, me)) list.add(h);
            // the phrases under hi_list, and how many more may be added (up to ten in all)
            JsonObject data = new JsonObject();
            data.add("hi_list", list);
            data.addProperty("add_num", Math.max(0, 10 - list.size()));
            return ok(data);
        }));
        server.route("/api/xiaoxi/hi_edit", signed(s, (me, r) -> {
            if (r.get("title").trim().isEmpty()) return fail(0, "请输入招呼语");
            JsonObject h = Db.find(s, "greeting_texts", "id", r.get("id"));
            if (h == null || !Db.uid(me).equals(str(h, "uid"))) {
                h = new JsonObject();
                h.addProperty("id", Db.nextId(s));
                h.addProperty("uid", Db.uid(me));
                h.addProperty("is_select", 0);
                Db.table(s, "greeting_texts").add(h);
            }
            h.addProperty("title", r.get("title").trim());
            return ok(null);
        }));
        server.route("/api/xiaoxi/hi_select", signed(s, (me, r) -> {
            boolean found = false;
            for (JsonObject h : his(s, me)) {
                boolean pick = r.get("id").equals(str(h, "id"));
                found |= pick;
                h.addProperty("is_select", pick ? 1 : 0);
            }
            return found ? ok(null) : fail(0, "招呼语不存在");
        }));
        server.route("/api/xiaoxi/hi_del", signed(s, (me, r) -> {
            for (String id : r.get("id_str").split(",")) {
                JsonObject h = Db.find(s, "greeting_texts", "id", id.trim());
                if (h != null && Db.uid(me).equals(str(h, "uid"))) Db.remove(s, "greeting_texts", h);
            }
            return ok(null);
        }));

        // the profile a chat shows
        BackendServer.Handler chatProfile = signed(s, (me, r) -> {
            Store.Account who = Db.accountByUid(s, r.get("uid"));
            if (who == null) return fail(0, "该用户不存在");
            JsonObject out = profile(s, who);
            JsonObject note = remark(s, me, Db.uid(who));
            for (String k : new String[]{"beizhu", "beizhu_desc", "tel_list", "tag_list"}) out.addProperty(k, str(note, k));
            out.addProperty("is_guanzhu", Db.rows(s, "follows", o -> Db.uid(me).equals(str(o, "uid"))
                    && Db.uid(who).equals(str(o, "to_uid"))).isEmpty() ? 0 : 1);
            out.addProperty("is_friend", 0);
            out.addProperty("is_hmd", Db.num(str(note, "is_hmd")));
            JsonObject resume = Db.find(s, "resumes", "uid", Db.uid(who));
            out.addProperty("is_show", resume == null ? 0 : Db.num(str(resume, "is_show")));
            List<String> jobs = new ArrayList<>();
            for (JsonObject job : JobApi.open(s)) if (Db.uid(who).equals(str(job, "uid"))) jobs.add(str(job, "job_name"));
            out.addProperty("job_list_str", String.join(",", jobs));
            List<String> wants = new ArrayList<>();
            for (JsonObject y : Db.rows(s, "yixiang", o -> Db.uid(who).equals(str(o, "uid")))) wants.add(str(y, "zhiwei"));
            out.addProperty("yixiang_list_str", String.join(",", wants));
            out.add("diqu", new JsonArray());
            out.add("kongjian_pic", new JsonArray());
            return ok(out);
        });
        server.route("/api/xiaoxi/user_info", chatProfile);
        server.route("/api/xiaoxi/beizhu_show", chatProfile);
        server.route("/api/jz_xiaoxi/beizhu_show", chatProfile);
        server.route("/api/xiaoxi/up_beizhu", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("uid")) == null) return fail(0, "该用户不存在");
            JsonObject note = remark(s, me, r.get("uid"));
            for (String k : new String[]{"beizhu", "beizhu_desc", "tel_list"}) if (r.fields.containsKey(k)) note.addProperty(k, r.get(k));
            return ok(null);
        }));
        server.route("/api/xiaoxi/up_tag_str", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("uid")) == null) return fail(0, "该用户不存在");
            remark(s, me, r.get("uid")).addProperty("tag_list", r.get("tag"));
            return ok(null);
        }));
        server.route("/api/xiaoxi/get_job_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : JobApi.open(s)) if (r.get("uid").equals(str(job, "uid"))) list.add(JobApi.row(s, me, job));
            return ok(list);
        }));
        // blacklist (a chat partner flagged is_hmd) and reports about a user
        server.route("/api/xiaoxi/heimingdan_add", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("id")) == null) return fail(0, "该用户不存在");
            remark(s, me, r.get("id")).addProperty("is_hmd", 1);
            return ok(null);
        }));
        server.route("/api/xiaoxi/heimingdan_del", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("id")) == null) return fail(0, "该用户不存在");
            remark(s, me, r.get("id")).addProperty("is_hmd", 0);
            return ok(null);
        }));
        server.route("/api/xiaoxi/jubao", signed(s, (me, r) -> {
            if (Db.accountByUid(s, r.get("uid")) == null) return fail(0, "该用户不存在");
            if (r.get("jubao_class").isEmpty()) return fail(0, "请选择举报类型");
            JsonObject report = new JsonObject();
            Db.putFields(report, r);
            report.addProperty("from_uid", Db.uid(me));
            report.addProperty("pics", r.files.size());
            report.addProperty("intime", Db.now());
            Db.table(s, "reports").add(report);
            return ok(null);
        }));
    }

    /** One entry per user named by the events' field, newest first: {uid, realname, avatar, ytx_id}. */
    private static JsonArray faces(Store s, List<JsonObject> events, String field) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject e : events) {
            Store.Account who = Db.accountByUid(s, str(e, field));
            if (who == null || !seen.add(Db.uid(who))) continue;
            JsonObject f = new JsonObject();
            f.addProperty("uid", Db.num(Db.uid(who)));
            f.addProperty("realname", str(who.info, "realname"));
            f.addProperty("avatar", str(who.info, "avatar"));
            f.addProperty("ytx_id", str(who.info, "ytx_id"));
            f.addProperty("now_job_id", Db.num(str(e, "job_id")));
            out.add(f);
        }
        return out;
    }

    /** My own notes about another user (remark, description, phones, tags). */
    private static JsonObject remark(Store s, Store.Account me, String uid) {
        for (JsonObject n : Db.rows(s, "remarks", o -> Db.uid(me).equals(str(o, "uid")) && uid.equals(str(o, "to_uid")))) return n;
        JsonObject n = new JsonObject();
        n.addProperty("uid", Db.uid(me));
        n.addProperty("to_uid", uid);
        Db.table(s, "remarks").add(n);
        return n;
    }

    /** Records that "me" looked at what belongs to toUid (a job of theirs, or their résumé). */
    static void viewed(Store s, Store.Account me, String toUid, String jobId) {
        if (toUid.isEmpty() || toUid.equals(Db.uid(me))) return;
        JsonObject v = new JsonObject();
        v.addProperty("uid", Db.uid(me));
        v.addProperty("to_uid", toUid);
        v.addProperty("job_id", jobId);
        v.addProperty("intime", Db.now());
        v.addProperty("time", System.currentTimeMillis() / 1000);
        v.addProperty("is_view", 0);
        Db.table(s, "views").add(v);
    }

    private static List<JsonObject> views(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Db.rows(s, "views", o -> Db.uid(me).equals(str(o, "to_uid")))) out.add(0, v);
        return out;
    }

    /** Saves of my jobs, as {uid: who saved, job_id}. */
    private static List<JsonObject> jobFans(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Db.rows(s, "fav_jobs", o -> true)) {
            JsonObject job = Db.find(s, "jobs", "id", str(f, "job_id"));
            if (job != null && Db.uid(me).equals(str(job, "uid"))) out.add(0, f);
        }
        return out;
    }

    /** Saves of my résumé, as {uid: who saved}. */
    private static List<JsonObject> resumeFans(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Db.rows(s, "fav_resumes", o -> Db.uid(me).equals(str(o, "resume_id")))) out.add(0, f);
        return out;
    }

    private static List<JsonObject> seekers(Store s, List<JsonObject> events) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : events) {
            JsonObject resume = Db.find(s, "resumes", "uid", str(e, "uid"));
            if (resume == null) continue;
            JsonObject row = new JsonObject();
            row.add("resume_info", CompanyApi.resumeRow(s, resume));
            row.addProperty("job_name", str(Db.find(s, "jobs", "id", str(e, "job_id")), "job_name"));
            row.addProperty("intime", str(e, "intime"));
            row.addProperty("is_view", str(e, "is_view").isEmpty() ? "1" : str(e, "is_view"));
            e.addProperty("is_view", 1);
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> recruiters(Store s, List<JsonObject> events) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : events) {
            Store.Account who = Db.accountByUid(s, str(e, "uid"));
            if (who == null) continue;
            JsonObject row = new JsonObject();
            row.add("zhaopin_info", profile(s, who));
            row.addProperty("uid", Db.uid(who));
            row.addProperty("utype", str(who.info, "utype"));
            row.addProperty("intime", str(e, "intime"));
            row.addProperty("is_view", str(e, "is_view").isEmpty() ? "1" : str(e, "is_view"));
            e.addProperty("is_view", 1);
            rows.add(row);
        }
        return rows;
    }

    /** What others see of a user: name, picture, IM id, post and company. */
    static JsonObject profile(Store s, Store.Account who) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Db.uid(who));
        out.addProperty("uid", Db.uid(who));
        for (String k : new String[]{"realname", "avatar", "zhiwei", "usex", "utype", "qianming", "cid"}) {
            if (who.info.has(k)) out.addProperty(k, str(who.info, k));
        }
        out.addProperty("hx_id", str(who.info, "ytx_id"));
        JsonObject c = CompanyApi.mine(s, who);
        out.addProperty("c_name", str(c, "company_name"));
        out.addProperty("nick_name", str(c, "nick_name"));
        return out;
    }

    private static JsonObject page(Store s, Store.Account me) {
        List<JsonObject> views = views(s, me);
        List<JsonObject> favs = "2".equals(str(me.info, "utype")) ? jobFans(s, me) : resumeFans(s, me);
        JsonObject out = new JsonObject();
        out.addProperty("is_view_count", views.size());
        out.addProperty("view_no_click", unread(views));
        out.addProperty("last_view_time", views.isEmpty() ? 0 : views.get(0).get("time").getAsLong());
        out.addProperty("is_fav_count", favs.size());
        out.addProperty("fav_no_click", unread(favs));
        out.addProperty("last_fav_time", 0);
        List<JsonObject> notices = Db.rows(s, "notices", o -> true);
        out.addProperty("last_gonggao_num", notices.size());
        out.add("gonggao", notices.isEmpty() ? new JsonObject() : notices.get(0));
        out.addProperty("last_g_time", 0);
        out.addProperty("gbook_count", 0);
        out.addProperty("now_job_id", 0);
        return out;
    }

    private static int unread(List<JsonObject> events) {
        int n = 0;
        for (JsonObject e : events) if (!"1".equals(str(e, "is_view"))) n++;
        return n;
    }

    private static List<JsonObject> his(Store s, Store.Account me) {
        List<JsonObject> mine = Db.rows(s, "greeting_texts", o -> Db.uid(me).equals(str(o, "uid")));
        if (mine.isEmpty()) {
            JsonObject h = new JsonObject();
            h.addProperty("id", Db.nextId(s));
            h.addProperty("uid", Db.uid(me));
            h.addProperty("title", "2".equals(str(me.info, "utype"))
                    ? "您好，看了您的简历，觉得很合适，方便聊聊吗？" : "您好，我对这个职位很感兴趣，期待与您沟通。");
            h.addProperty("is_select", 1);
            Db.table(s, "greeting_texts").add(h);
            mine.add(h);
        }
        return mine;
    }

    private static JsonObject chosenHi(Store s, Store.Account me) {
        List<JsonObject> list = his(s, me);
        for (JsonObject h : list) if ("1".equals(str(h, "is_select"))) return h;
        return list.get(0);
    }
}
