/*
 * Part of the backend stand-in (see BackendServer): the part-time sides. The part-time seeker (utype 3): own info
 * and intentions (/api/jz_resume/*), the part-time job list, detail, applying and favourites (/api/jianzhi/*,
 * /api/jz_setting/*). The part-time employer (utype 4): the organisation (/api/jz_company/add_company_info),
 * publishing and managing part-time jobs (/api/jz_company/jz_edit, jz_list, jz_del), browsing seekers'
 * intentions, saving them, and the applications received; joining an organisation on file, a seeker's phone on request,
 * and both sides' communications (from the greetings a part-time chat sends).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class PartApi {

    private PartApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/jianzhi/jz_class", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Db.table(s, "jz_classes")) list.add(e);
            return ok(list);
        }));

        // part-time seeker
        server.route("/api/jz_resume/info", signed(s, (me, r) -> {
            if (r.get("realname").trim().length() < 2) return fail(0, "请填写名字，最少两个字");
            me.info.addProperty("realname", r.get("realname").trim());
            me.info.addProperty("usex", r.get("sex"));
            if (!r.get("y").isEmpty()) me.info.addProperty("birthday", r.get("y") + "-" + r.get("m") + "-" + r.get("d"));
            me.info.addProperty("by_school", r.get("school"));
            me.info.addProperty("shengao", num(r.get("shengao")));
            me.info.addProperty("jz_nianxian", num(r.get("nianxian")));
            IdentityApi.done(me, "jz_u_xinxi");
            return ok(me.info);
        }));
        // the school the info form starts with: the newest school of the user's résumé education, or none
        server.route("/api/jz_resume/school_list", signed(s, (me, r) -> {
            List<JsonObject> schools = Db.rows(s, "jiaoyu", o -> Db.uid(me).equals(str(o, "uid")));
            return ok(new com.google.gson.JsonPrimitive(schools.isEmpty() ? "" : str(schools.get(schools.size() - 1), "school")));
        }));
        server.route("/api/jz_resume/yx_list", signed(s, (me, r) -> ok(Db.page(s, intentions(s, me), r))));
        server.route("/api/jz_resume/yx_edit", signed(s, (me, r) -> {
            JsonObject cls = jzClass(s, r.get("yixiang"));
            if (cls == null) return fail(0, "请选择兼职类型");
            JsonObject row = Db.find(s, "jz_yixiang", "id", r.get("id"));
            if (row == null || !Db.uid(me).equals(str(row, "uid"))) {
                row = new JsonObject();
                row.addProperty("id", Db.nextId(s));
                row.addProperty("uid", Db.uid(me));
                row.addProperty("is_stop", 0);
                row.addProperty("intime", Db.now());
                Db.table(s, "jz_yixiang").add(row);
            }
            row.addProperty("yx_id", num(r.get("yixiang")));
            row.addProperty("class_name", str(cls, "class_name"));
            row.addProperty("yx_class", str(cls, "class_name"));
            row.addProperty("add_p", num(r.get("p")));
            row.addProperty("add_c", num(r.get("c")));
            row.addProperty("add_q", num(r.get("q")));
            row.addProperty("add_str", str(Db.find(s, "cities", "id", r.get("c")), "name"));
            row.addProperty("jz_time", r.get("jz_time"));
            row.addProperty("yx_info", r.get("jz_content"));
            row.addProperty("uptime", Db.now());
            JsonObject data = new JsonObject();
            data.addProperty("id", str(row, "id"));
            return ok(data);
        }));
        server.route("/api/jz_resume/yx_del", signed(s, (me, r) -> {
            JsonObject row = Db.find(s, "jz_yixiang", "id", r.get("id"));
            if (row == null || !Db.uid(me).equals(str(row, "uid"))) return fail(0, "记录不存在");
            Db.remove(s, "jz_yixiang", row);
            return ok(null);
        }));
        server.route("/api/jz_setting/my_resume", signed(s, (me, r) -> {
            JsonObject out = mine(me, Db.rows(s, "jz_fav_jobs", o -> Db.uid(me).equals(str(o, "uid"))).size(),
                    Db.rows(s, "jz_toudi", o -> Db.uid(me).equals(str(o, "uid"))).size());
            JsonArray list = new JsonArray();
            for (JsonObject y : intentions(s, me)) list.add(y);
            out.add("yixiang", list);
            out.addProperty("jiaoliu", talks(s, me).size());
            return ok(out);
        }));
        server.route("/api/jianzhi/job_list", signed(s, (me, r) -> {
            String key = r.get("key").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : openJobs(s)) {
                if (!key.isEmpty() && !str(job, "title").contains(key) && !str(job, "class_name").contains(key)) continue;
                if (num(r.get("yx_id")) > 0 && num(r.get("yx_id")) != num(str(job, "yx_id"))) continue;
                if (num(r.get("pay")) > 0 && num(str(job, "pay_num")) < num(r.get("pay"))) continue;
                rows.add(listRow(s, job));
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/jianzhi/job_show", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jz_jobs", "id", r.get("id"));
            if (job == null || "1".equals(str(job, "is_del"))) return fail(0, "该兼职已删除");
            JsonObject out = job.deepCopy();
            out.add("job_user_info", employer(s, str(job, "uid")));
            out.addProperty("is_fav", mark(s, "jz_fav_jobs", me, "job_id", str(job, "id")) == null ? 0 : 1);
            out.addProperty("is_toudi", mark(s, "jz_toudi", me, "job_id", str(job, "id")) == null ? 0 : 1);
            out.addProperty("is_guanzhu", 0);
            out.addProperty("is_jiaoliu", 0);
            return ok(out);
        }));
        server.route("/api/jianzhi/toudi", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jz_jobs", "id", r.get("id"));
            if (job == null || "1".equals(str(job, "is_del"))) return fail(0, "该兼职已删除");
            if ("1".equals(str(job, "is_stop"))) return fail(0, "该兼职已停止招聘");
            if (!"1".equals(str(me.info.getAsJsonObject("wancheng"), "jz_u_xinxi"))) return fail(0, "请先完善个人信息");
            if (mark(s, "jz_toudi", me, "job_id", str(job, "id")) != null) return fail(0, "您已报名过该兼职");
            JsonObject a = new JsonObject();
            a.addProperty("id", Db.nextId(s));
            a.addProperty("uid", Db.uid(me));
            a.addProperty("job_id", str(job, "id"));
            a.addProperty("hr_uid", str(job, "uid"));
            a.addProperty("is_view", 0);
            a.addProperty("intime", Db.now());
            Db.table(s, "jz_toudi").add(a);
            return ok(null);
        }));
        server.route("/api/jianzhi/job_add_fav", signed(s, (me, r) -> {
            if (Db.find(s, "jz_jobs", "id", r.get("id")) == null) return fail(0, "该兼职已删除");
            return toggle(s, "jz_fav_jobs", me, "job_id", r.get("id"));
        }));
        server.route("/api/jz_setting/shoucang_job_list", signed(s, (me, r) ->
                ok(Db.page(s, boxes(s, "jz_fav_jobs", me, "uid", "job_id", "job"), r))));
        server.route("/api/jz_setting/del_shoucang_job", signed(s, (me, r) -> removeAll(s, "jz_fav_jobs", me, r.get("id_str"))));
        server.route("/api/jz_setting/jiaoliu", signed(s, (me, r) -> ok(Db.page(s, talks(s, me), r))));
        server.route("/api/jz_setting/toudi_list", signed(s, (me, r) ->
                ok(Db.page(s, boxes(s, "jz_toudi", me, "uid", "job_id", "job_box"), r))));

        // part-time employer
        server.route("/api/jz_company/check_company_name", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "jz_companies", "company_name", r.get("company_name").trim());
            return ok(Db.p(c == null ? "0" : str(c, "id")));
        }));
        server.route("/api/jz_company/get_cname", signed(s, (me, r) -> ok(CompanyApi.names(s, "jz_companies", r.get("c_name")))));
        server.route("/api/jz_company/add_company_info", signed(s, (me, r) -> {
            if (r.get("company_name").trim().isEmpty()) return fail(0, "请填写机构名称");
            if (r.get("add_str").trim().isEmpty()) return fail(0, "请填写地址");
            JsonObject c = Db.find(s, "jz_companies", "id", str(me.info, "jz_cid"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", Db.nextId(s));
                c.addProperty("uid", Db.uid(me));
                Db.table(s, "jz_companies").add(c);
            }
            Db.putFields(c, r);
            me.info.addProperty("jz_cid", str(c, "id"));
            IdentityApi.done(me, "jz_c_info");
            return ok(me.info);
        }));
        server.route("/api/jz_setting/my_company", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "jz_companies", "id", str(me.info, "jz_cid"));
            if (c == null) return fail(0, "请先填写机构信息");
            // the certification sent (vip_shenqing) waits for a review that no one makes here: 5, under review
            me.info.addProperty("jz_c_sh_status", Db.find(s, "vip_requests", "uid", Db.uid(me)) == null ? 0 : 5);
            JsonObject out = mine(me, Db.rows(s, "jz_fav_resumes", o -> Db.uid(me).equals(str(o, "uid"))).size(),
                    Db.rows(s, "jz_toudi", o -> Db.uid(me).equals(str(o, "hr_uid"))).size());
            JsonObject info = new JsonObject();
            info.addProperty("id", num(str(c, "id")));
            info.addProperty("c_name", str(c, "company_name"));
            info.addProperty("c_add", str(c, "add_str"));
            info.addProperty("bd_lat", str(c, "bd_lat"));
            info.addProperty("bd_lng", str(c, "bd_lng"));
            info.addProperty("sh", 1);
            out.add("company_info", info);
            out.addProperty("jiaoliu", talks(s, me).size());
            return ok(out);
        }));
        // joining an organisation already on file: the licence ("zz") and ID ("sfz") pictures go with the request,
        // which waits for the organisation's review, made by no one here (sh_status 1, under review; 0 none sent)
        for (String up : new String[]{"bind_sh_up_zz", "bind_sh_up_sfz"}) {
            server.route("/api/jz_company/" + up, signed(s, (me, r) -> r.files.isEmpty() ? fail(0, "请选择图片")
                    : ok(com.google.gson.JsonParser.parseString(Uploads.save(server, r.files.values())))));
        }
        server.route("/api/jz_company/bind_sh_new", signed(s, (me, r) -> {
            if (Db.find(s, "jz_companies", "id", r.get("cid")) == null) return fail(0, "该机构不存在");
            if (num(r.get("sfz")) == 0 && num(r.get("zz")) == 0) return fail(0, "请上传认证图片");
            JsonObject req = Db.find(s, "jz_bind_requests", "uid", Db.uid(me));
            if (req == null) {
                req = new JsonObject();
                req.addProperty("uid", Db.uid(me));
                Db.table(s, "jz_bind_requests").add(req);
            }
            req.addProperty("cid", r.get("cid"));
            req.addProperty("sfz", num(r.get("sfz")));
            req.addProperty("zz", num(r.get("zz")));
            req.addProperty("sh_status", 1);
            req.addProperty("intime", Db.now());
            return ok(null);
        }));
        server.route("/api/jz_company/bind_sh_status", signed(s, (me, r) -> {
            JsonObject req = Db.find(s, "jz_bind_requests", "uid", Db.uid(me));
            JsonObject data = new JsonObject();
            data.addProperty("sh_status", req == null ? 0 : num(str(req, "sh_status")));
            data.addProperty("about", req == null ? "您还没有提交加入机构的申请" : "您加入" + str(Db.find(s, "jz_companies", "id",
                    str(req, "cid")), "company_name") + "的申请正在审核中");
            return ok(data);
        }));
        // a seeker's phone number, shown to an employer who asks for it from the résumé or the chat
        server.route("/api/jianzhi/view_tel", signed(s, (me, r) -> {
            Store.Account who = Db.accountByUid(s, r.get("id"));
            if (who == null) return fail(0, "该用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("utel", str(who.info, "utel"));
            return ok(data);
        }));
        server.route("/api/jz_company/jz_edit", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "jz_companies", "id", str(me.info, "jz_cid"));
            if (c == null) return fail(0, "请先填写机构信息");
            if (r.get("title").trim().isEmpty()) return fail(0, "请填写兼职标题");
            JsonObject cls = jzClass(s, r.get("yixiang_id"));
            if (cls == null) return fail(0, "请选择兼职类型");
            JsonObject job = Db.find(s, "jz_jobs", "id", r.get("job_id"));
            if (job != null && !Db.uid(me).equals(str(job, "uid"))) return fail(0, "无权修改该兼职");
            if (job == null) {
                job = new JsonObject();
                job.addProperty("id", Db.nextId(s));
                job.addProperty("is_stop", 0);
                job.addProperty("is_del", 0);
                job.addProperty("sh", 1);
                Db.table(s, "jz_jobs").add(job);
            }
            job.addProperty("uid", Db.uid(me));
            job.addProperty("cid", str(c, "id"));
            job.addProperty("c_name", str(c, "company_name"));
            job.addProperty("title", r.get("title").trim());
            job.addProperty("yx_id", num(r.get("yixiang_id")));
            job.addProperty("class_name", str(cls, "class_name"));
            job.addProperty("j_sex", num(r.get("jz_sex")));
            job.addProperty("j_num", num(r.get("jz_num")));
            job.addProperty("pay_type", r.get("pay_type"));
            job.addProperty("pay_num", num(r.get("pay_num")));
            job.addProperty("w_pay", r.get("pay_num") + payUnit(r.get("pay_type")));
            job.addProperty("is_changqi", num(r.get("jz_cq")));
            job.addProperty("job_time_str", r.get("jz_time"));
            job.addProperty("work_time_str", r.get("worktime").isEmpty() ? r.get("jz_wt") : r.get("worktime"));
            job.addProperty("jz_wt", num(r.get("jz_wt")));
            job.addProperty("xiangguan", r.get("xiangguan"));
            job.addProperty("xiangxi", r.get("xiangxi"));
            job.addProperty("add_p", num(r.get("p")));
            job.addProperty("add_c", num(r.get("c")));
            job.addProperty("add_q", num(r.get("q")));
            job.addProperty("add_str", str(c, "add_str"));
            job.addProperty("uptime", Db.now());
            job.addProperty("uptime_unix", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject data = new JsonObject();
            data.addProperty("id", str(job, "id"));
            return ok(data);
        }));
        server.route("/api/jz_company/jz_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : Db.rows(s, "jz_jobs", o -> Db.uid(me).equals(str(o, "uid")) && !"1".equals(str(o, "is_del")))) {
                JsonObject row = job.deepCopy();
                row.addProperty("toudi_count", Db.rows(s, "jz_toudi", o -> str(job, "id").equals(str(o, "job_id"))).size());
                // the edit form reads the job back under the names it posts them (jz_cq, jz_wt as jz_sb)
                row.addProperty("jz_cq", str(job, "is_changqi"));
                row.addProperty("jz_sb", num(str(job, "jz_wt")));
                row.addProperty("job_time", str(job, "job_time_str"));
                row.addProperty("work_time", str(job, "work_time_str"));
                rows.add(0, row);
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/jz_company/jz_del", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jz_jobs", "id", r.get("id"));
            if (job == null || !Db.uid(me).equals(str(job, "uid"))) return fail(0, "兼职不存在");
            job.addProperty("is_del", 1);
            return ok(null);
        }));
        // one user's part-time jobs (an employer's) or intentions (a seeker's)
        server.route("/api/jianzhi/u_job_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : openJobs(s)) if (r.get("id").equals(str(job, "uid"))) list.add(job);
            return ok(list);
        }));
        server.route("/api/jianzhi/yixiang_list", signed(s, (me, r) -> {
            Store.Account who = Db.accountByUid(s, r.get("id"));
            if (who == null) return fail(0, "该用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject y : intentions(s, who)) list.add(y);
            return ok(list);
        }));
        server.route("/api/jianzhi/resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : Db.rows(s, "jz_yixiang", o -> !"1".equals(str(o, "is_stop")))) {
                if (num(r.get("yx_id")) > 0 && num(r.get("yx_id")) != num(str(y, "yx_id"))) continue;
                Store.Account who = Db.accountByUid(s, str(y, "uid"));
                if (who == null) continue;
                JsonObject row = seeker(who);
                row.addProperty("id", str(y, "id"));
                row.addProperty("yx_class", str(y, "yx_class"));
                row.addProperty("add_str", str(y, "add_str"));
                rows.add(0, row);
            }
            JsonObject data = Db.page(s, rows, r);
            data.addProperty("now_job_id", 0);
            return ok(data);
        }));
        server.route("/api/jianzhi/resume_show", signed(s, (me, r) -> {
            JsonObject y = Db.find(s, "jz_yixiang", "id", r.get("id"));
            Store.Account who = y == null ? null : Db.accountByUid(s, str(y, "uid"));
            if (who == null) return fail(0, "该简历不存在");
            for (JsonObject a : Db.rows(s, "jz_toudi", o -> str(y, "uid").equals(str(o, "uid")) && Db.uid(me).equals(str(o, "hr_uid")))) {
                a.addProperty("is_view", 1);
            }
            JsonObject out = y.deepCopy();
            out.add("yx_u_info", seeker(who));
            out.addProperty("utel", "");
            out.addProperty("jz_jingyan", num(str(who.info, "jz_nianxian")));
            out.addProperty("is_fav", mark(s, "jz_fav_resumes", me, "resume_id", str(y, "id")) == null ? 0 : 1);
            out.addProperty("is_guanzhu", 0);
            out.addProperty("sh", 1);
            return ok(out);
        }));
        server.route("/api/jianzhi/resume_add_fav", signed(s, (me, r) -> {
            JsonObject y = Db.find(s, "jz_yixiang", "id", r.get("id"));
            // the employer's chat sends the seeker's user id instead: then their newest intention
            if (y == null) for (JsonObject o : Db.rows(s, "jz_yixiang", o -> r.get("id").equals(str(o, "uid")))) y = o;
            if (y == null) return fail(0, "该简历不存在");
            return toggle(s, "jz_fav_resumes", me, "resume_id", str(y, "id"));
        }));
        server.route("/api/jz_setting/shoucang_resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.rows(s, "jz_fav_resumes", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject y = Db.find(s, "jz_yixiang", "id", str(f, "resume_id"));
                Store.Account who = y == null ? null : Db.accountByUid(s, str(y, "uid"));
                if (who == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(f, "id"));
                item.add("resume", resumeBox(who, y));
                rows.add(0, item);
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/jz_setting/del_shoucang_resume", signed(s, (me, r) -> removeAll(s, "jz_fav_resumes", me, r.get("id_str"))));
        server.route("/api/jz_setting/resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Db.rows(s, "jz_toudi", o -> Db.uid(me).equals(str(o, "hr_uid")))) {
                if (num(r.get("job_id")) > 0 && !r.get("job_id").equals(str(a, "job_id"))) continue;
                Store.Account who = Db.accountByUid(s, str(a, "uid"));
                if (who == null) continue;
                // the applicant's intention for the job's kind of work, else their newest one
                JsonObject job = Db.find(s, "jz_jobs", "id", str(a, "job_id"));
                List<JsonObject> theirs = intentions(s, who);
                JsonObject y = theirs.isEmpty() ? null : theirs.get(theirs.size() - 1);
                for (JsonObject o : theirs) if (str(o, "yx_id").equals(str(job, "yx_id"))) y = o;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(a, "id"));
                item.addProperty("job_id", str(a, "job_id"));
                item.addProperty("intime", str(a, "intime"));
                item.addProperty("is_view", str(a, "is_view"));
                item.add("resume_box", resumeBox(who, y));
                rows.add(0, item);
            }
            JsonObject data = Db.page(s, rows, r);
            JsonArray jobs = new JsonArray();
            for (JsonObject job : Db.rows(s, "jz_jobs", o -> Db.uid(me).equals(str(o, "uid")) && !"1".equals(str(o, "is_del")))) {
                JsonObject j = new JsonObject();
                j.addProperty("id", str(job, "id"));
                j.addProperty("job_name", str(job, "title"));
                j.addProperty("count", Db.rows(s, "jz_toudi", o -> str(job, "id").equals(str(o, "job_id"))).size());
                jobs.add(j);
            }
            data.add("job_list", jobs);
            return ok(data);
        }));
    }

    private static JsonObject jzClass(Store s, String id) {
        for (JsonElement e : Db.table(s, "jz_classes")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("jz_list")) {
                if (id.equals(str(sub.getAsJsonObject(), "id"))) return sub.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> intentions(Store s, Store.Account me) {
        return Db.rows(s, "jz_yixiang", o -> Db.uid(me).equals(str(o, "uid")));
    }

    private static List<JsonObject> openJobs(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : Db.rows(s, "jz_jobs", o -> !"1".equals(str(o, "is_del")) && !"1".equals(str(o, "is_stop")))) {
            out.add(0, job);
        }
        return out;
    }

    /** A part-time job as the seeker's list shows it: its employer and the job under "job_info". */
    private static JsonObject listRow(Store s, JsonObject job) {
        JsonObject out = employer(s, str(job, "uid"));
        out.addProperty("id", str(job, "id"));
        out.add("job_info", job.deepCopy());
        return out;
    }

    private static JsonObject employer(Store s, String uid) {
        Store.Account who = Db.accountByUid(s, uid);
        JsonObject out = new JsonObject();
        out.addProperty("id", uid);
        out.addProperty("uid", uid);
        out.addProperty("realname", who == null ? "" : str(who.info, "realname"));
        out.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
        out.addProperty("hx_id", who == null ? "" : str(who.info, "ytx_id"));
        out.addProperty("usex", who == null ? 0 : num(str(who.info, "usex")));
        JsonObject c = who == null ? null : Db.find(s, "jz_companies", "id", str(who.info, "jz_cid"));
        out.addProperty("cname", str(c, "company_name"));
        return out;
    }

    /** The "mine" page of either side: the login info and its counts (favourites, applications sent or received). */
    private static JsonObject mine(Store.Account me, int favourites, int applications) {
        JsonObject out = new JsonObject();
        out.add("u_info", me.info);
        out.addProperty("shoucang", favourites);
        out.addProperty("toudi", applications);
        out.addProperty("jiaoliu", 0);
        out.addProperty("daoju", 0);
        out.addProperty("background_img", "");
        return out;
    }

    /** The part-time seeker as employers see them. */
    private static JsonObject seeker(Store.Account who) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Db.uid(who));
        out.addProperty("uid", Db.uid(who));
        out.addProperty("realname", str(who.info, "realname"));
        out.addProperty("avatar", str(who.info, "avatar"));
        out.addProperty("hx_id", str(who.info, "ytx_id"));
        out.addProperty("usex", num(str(who.info, "usex")));
        out.addProperty("shengao", num(str(who.info, "shengao")));
        out.addProperty("jz_nianxian", num(str(who.info, "jz_nianxian")));
        out.addProperty("nianxian", str(who.info, "jz_nianxian"));
        out.addProperty("by_school", str(who.info, "by_school"));
        return out;
    }

    /**
     * The people the user has talked with (a part-time chat greets on opening: jz_xiaoxi/say_hi keeps a greeting),
     * newest first: an employer sees the seekers' intentions, a seeker the job greeted about (else the employer's
     * newest open job).
     */
    private static List<JsonObject> talks(Store s, Store.Account me) {
        String uid = Db.uid(me);
        List<JsonObject> rows = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        List<JsonObject> greetings = Db.rows(s, "greetings", o -> uid.equals(str(o, "uid")) || uid.equals(str(o, "to_uid")));
        for (int i = greetings.size() - 1; i >= 0; i--) {
            JsonObject g = greetings.get(i);
            String other = uid.equals(str(g, "uid")) ? str(g, "to_uid") : str(g, "uid");
            Store.Account who = Db.accountByUid(s, other);
            if (who == null || !seen.add(other)) continue;
            JsonObject row = new JsonObject();
            if ("4".equals(str(me.info, "utype"))) {
                List<JsonObject> theirs = intentions(s, who);
                if (theirs.isEmpty()) continue;
                JsonObject y = theirs.get(theirs.size() - 1);
                row.addProperty("resume_id", num(str(y, "id")));
                row.addProperty("uptime", str(g, "intime"));
                row.add("resume_info", resumeBox(who, y));
            } else {
                JsonObject job = Db.find(s, "jz_jobs", "id", str(g, "jz_job_id"));
                for (JsonObject j : openJobs(s)) if (job == null && other.equals(str(j, "uid"))) job = j;
                if (job == null) continue;
                row.addProperty("id", str(job, "id"));
                row.add("job_box", listRow(s, job));
                row.addProperty("is_view", 1);
                row.addProperty("intime", str(g, "intime"));
            }
            rows.add(row);
        }
        return rows;
    }

    /** A seeker's intention as the employer's lists show it (it opens with resume_show): the intention's id, kind and place. */
    private static JsonObject resumeBox(Store.Account who, JsonObject y) {
        JsonObject out = seeker(who);
        out.addProperty("id", y == null ? 0 : num(str(y, "id")));
        out.addProperty("yx_class", str(y, "yx_class"));
        out.addProperty("yx_class_id", num(str(y, "yx_id")));
        out.addProperty("add_str", str(y, "add_str"));
        out.addProperty("nianxian", num(str(who.info, "jz_nianxian")));
        return out;
    }

    /** The pay unit's words for the code the job form sends (h, d, m, c), as the app's lists spell them. */
    private static String payUnit(String code) {
        switch (code) {
            case "h": return "元/小时";
            case "m": return "元/月";
            case "c": return "元/每次";
            default: return "元/天";
        }
    }

    private static JsonObject mark(Store s, String kind, Store.Account me, String key, String value) {
        for (JsonObject o : Db.rows(s, kind, o -> value.equals(str(o, key)))) {
            if (Db.uid(me).equals(str(o, "uid"))) return o;
        }
        return null;
    }

    private static JsonObject toggle(Store s, String kind, Store.Account me, String key, String value) {
        JsonObject had = mark(s, kind, me, key, value);
        if (had != null) {
            Db.remove(s, kind, had);
            JsonObject out = ok(null);
            out.addProperty("result_str", "已取消收藏");
            return out;
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", Db.nextId(s));
        f.addProperty("uid", Db.uid(me));
        f.addProperty(key, value);
        Db.table(s, kind).add(f);
        return ok(null);
    }

    private static JsonObject removeAll(Store s, String kind, Store.Account me, String ids) {
        for (String id : ids.split(",")) {
            JsonObject f = Db.find(s, kind, "id", id.trim());
            if (f != null && Db.uid(me).equals(str(f, "uid"))) Db.remove(s, kind, f);
        }
        return ok(null);
    }

    /** Rows {id, job or job_box (as the list's bean names it)} for the user's favourites or applications. */
    private static List<JsonObject> boxes(Store s, String kind, Store.Account me, String owner, String key, String box) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Db.rows(s, kind, o -> Db.uid(me).equals(str(o, owner)))) {
            JsonObject job = Db.find(s, "jz_jobs", "id", str(f, key));
            if (job == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(f, "id"));
            item.addProperty("is_view", num(str(f, "is_view")));
            item.add(box, listRow(s, job));
            rows.add(0, item);
        }
        return rows;
    }
}
