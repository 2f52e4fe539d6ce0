/*
 * Part of the backend stand-in (see BackendServer): the job seeker's side of jobs: the job list with its filters
 * and search (/api/v2/job_list/so_new, /api/job_list/so_key), job and company detail, applying (toudi), favourite
 * jobs, following a recruiter, company reviews, and the seeker's lists of favourites and applications (/api/setting/*).
 * An application is stored with the job's recruiter, who sees it in the company side's lists (CompanyApi).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class JobApi {

    private JobApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/v2/job_list/so_new", signed(s, (me, r) -> search(s, me, r)));
        server.route("/api/job_list/so_key", signed(s, (me, r) -> search(s, me, r)));
        server.route("/api/job_list/c_name_so", signed(s, (me, r) -> {
            JsonArray names = new JsonArray();
            for (JsonObject c : companies(s, r.get("key").trim())) {
                JsonObject n = new JsonObject();
                n.addProperty("id", str(c, "id"));
                n.addProperty("c_id", str(c, "id"));
                n.addProperty("c_name", str(c, "company_name"));
                names.add(n);
            }
            return ok(names);
        }));
        server.route("/api/job_list/job_show", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null || "1".equals(str(job, "is_del"))) return fail(0, "该职位已删除");
            MessageApi.viewed(s, me, str(job, "uid"), str(job, "id"));
            return ok(detail(s, me, job));
        }));
        server.route("/api/job_list/hr_job_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : open(s)) if (r.get("hr_id").equals(str(job, "uid"))) rows.add(row(s, me, job));
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/xiaoxi/toudi", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null || "1".equals(str(job, "is_del"))) return fail(0, "该职位已删除");
            if ("1".equals(str(job, "is_stop"))) return fail(0, "该职位已停止招聘");
            if (!resumeDone(me)) return fail(0, "请先完善简历");
            if (applied(s, me, job) != null) return fail(0, "您已投递过该职位");
            JsonObject a = new JsonObject();
            a.addProperty("id", Db.nextId(s));
            a.addProperty("uid", Db.uid(me));
            a.addProperty("resume_id", Db.uid(me));
            a.addProperty("job_id", str(job, "id"));
            a.addProperty("hr_uid", str(job, "uid"));
            a.addProperty("is_view", "0");
            a.addProperty("intime", Db.now());
            Db.table(s, "toudi").add(a);
            return ok(null);
        }));
        server.route("/api/xiaoxi/add_shoucang_job", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null) return fail(0, "该职位已删除");
            JsonObject fav = favourite(s, me, str(job, "id"));
            JsonObject data = new JsonObject();
            if (fav != null) {
                Db.remove(s, "fav_jobs", fav);
                data.addProperty("fav_status", 0);
                JsonObject out = ok(data);
                out.addProperty("result_str", "已取消收藏");
                return out;
            }
            fav = new JsonObject();
            fav.addProperty("id", Db.nextId(s));
            fav.addProperty("uid", Db.uid(me));
            fav.addProperty("job_id", str(job, "id"));
            Db.table(s, "fav_jobs").add(fav);
            data.addProperty("fav_status", 1);
            return ok(data);
        }));
        server.route("/api/setting/shoucang_job_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fav : Db.rows(s, "fav_jobs", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject job = Db.find(s, "jobs", "id", str(fav, "job_id"));
                if (job == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(fav, "id"));
                item.add("job_box", row(s, me, job));
                rows.add(item);
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/setting/del_shoucang_job", signed(s, (me, r) -> {
            for (String id : r.get("id_str").split(",")) {
                JsonObject fav = Db.find(s, "fav_jobs", "id", id.trim());
                if (fav != null && Db.uid(me).equals(str(fav, "uid"))) Db.remove(s, "fav_jobs", fav);
            }
            return ok(null);
        }));
        server.route("/api/setting/toudi_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Db.rows(s, "toudi", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject job = Db.find(s, "jobs", "id", str(a, "job_id"));
                if (job == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(a, "id"));
                item.addProperty("is_view", str(a, "is_view"));
                item.add("job_box", row(s, me, job));
                rows.add(0, item);
            }
            return ok(Db.page(s, rows, r));
        }));
        // following: a seeker follows recruiters, a recruiter follows seekers; the list shows whom I follow
        for (String on : new String[]{"guanzhu_hr", "guanzhu_hr_jz", "guanzhu_resume", "guanzhu_resume_jz"}) {
            server.route("/api/xiaoxi/" + on, signed(s, (me, r) -> follow(s, me, r.get("uid"), true)));
        }
        for (String off : new String[]{"guanzhu_quit_hr", "guanzhu_quit_hr_jz", "guanzhu_quit", "guanzhu_quit_jz"}) {
            server.route("/api/xiaoxi/" + off, signed(s, (me, r) -> follow(s, me, r.get("uid"), false)));
        }
        server.route("/api/xiaoxi/guanzhu_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.rows(s, "follows", o -> Db.uid(me).equals(str(o, "uid")))) {
                Store.Account who = Db.accountByUid(s, str(f, "to_uid"));
                if (who == null) continue;
                JsonObject row = new JsonObject();
                row.add("zhaopin_info", MessageApi.profile(s, who));
                row.addProperty("uid", num(Db.uid(who)));
                row.addProperty("utype", num(str(who.info, "utype")));
                row.addProperty("intime", str(f, "intime"));
                row.addProperty("is_yq", 0);
                rows.add(0, row);
            }
            return ok(Db.page(s, rows, r));
        }));

        server.route("/api/job_list/company_list", signed(s, (me, r) -> ok(Db.page(s, companies(s, ""), r))));
        server.route("/api/job_list/company_so", signed(s, (me, r) -> ok(Db.page(s, companies(s, r.get("key")), r))));
        server.route("/api/job_list/company_info", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "companies", "id", r.get("id"));
            return c == null ? fail(0, "该公司不存在") : ok(companyDetail(s, me, c));
        }));

        // company reviews: a score of 1 to 5 and a text, one per user and company; others may vouch for one
        server.route("/api/v2/job_list/add_company_pinglun", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "companies", "id", r.get("id"));
            if (c == null) return fail(0, "该公司不存在");
            int score = num(r.get("jifen"));
            if (score < 1 || score > 5) return fail(0, "请为公司评分");
            if (r.get("pinglun").trim().isEmpty()) return fail(0, "请输入评价内容");
            if (!Db.rows(s, "reviews", o -> Db.uid(me).equals(str(o, "uid")) && str(c, "id").equals(str(o, "cid"))).isEmpty()) {
                return fail(0, "您已评价过该公司");
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", Db.nextId(s));
            v.addProperty("cid", str(c, "id"));
            v.addProperty("uid", Db.uid(me));
            v.addProperty("jifen", score);
            v.addProperty("pl_body", r.get("pinglun").trim());
            v.addProperty("intime", Db.now());
            v.add("vouch_uids", new JsonArray());
            Db.table(s, "reviews").add(v);
            return ok(null);
        }));
        server.route("/api/v2/job_list/company_pinglun_list", signed(s, (me, r) ->
                ok(Db.page(s, reviews(s, me, r.get("id").isEmpty() ? null : r.get("id")), r))));
        server.route("/api/v2/job_list/pinglun_vouch", signed(s, (me, r) -> {
            JsonObject v = Db.find(s, "reviews", "id", r.get("id"));
            if (v == null) return fail(0, "评价不存在");
            JsonArray uids = v.getAsJsonArray("vouch_uids");
            boolean had = uids.contains(Db.p(Db.uid(me)));
            if (had) uids.remove(Db.p(Db.uid(me)));
            else uids.add(Db.uid(me));
            JsonObject data = new JsonObject();
            data.addProperty("id", num(str(v, "id")));
            data.addProperty("vouch", uids.size());
            data.addProperty("is_vouch", had ? 0 : 1);
            return ok(data);
        }));
    }

    /** A company's page: its info, open jobs, products, pictures and reviews. */
    static JsonObject companyDetail(Store s, Store.Account me, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("company_info", company(s, c));
        JsonArray jobs = new JsonArray();
        for (JsonObject job : open(s)) if (str(c, "id").equals(str(job, "cid"))) jobs.add(row(s, me, job));
        out.add("job_list", jobs);
        out.add("product_list", RecruiterApi.productList(s, str(c, "id")));
        out.add("company_jifen", new JsonArray());
        out.add("company_xingxiang", c.has("pics") ? c.getAsJsonArray("pics") : new JsonArray());
        JsonArray reviews = new JsonArray();
        double total = 0;
        for (JsonObject v : reviews(s, me, str(c, "id"))) {
            reviews.add(v);
            total += num(str(v, "jifen"));
        }
        out.add("pinglun_list", reviews);
        out.addProperty("pinglun_count", reviews.size());
        out.addProperty("pingfen", reviews.size() == 0 ? 0 : Math.round(total * 10 / reviews.size()) / 10.0);
        out.addProperty("company_tag", "");
        return out;
    }

    /** The reviews of a company (or of all when cid is null), newest first, with their authors. */
    private static List<JsonObject> reviews(Store s, Store.Account me, String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Db.rows(s, "reviews", o -> cid == null || cid.equals(str(o, "cid")))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "cid", "uid", "jifen", "pl_body", "intime"}) row.add(k, v.get(k));
            row.addProperty("intime_str", str(v, "intime"));
            Store.Account who = Db.accountByUid(s, str(v, "uid"));
            row.addProperty("realname", who == null ? "" : str(who.info, "realname"));
            row.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
            JsonArray uids = v.getAsJsonArray("vouch_uids");
            row.addProperty("zan", uids.size());
            row.addProperty("is_vouch", uids.contains(Db.p(Db.uid(me))) ? 1 : 0);
            out.add(0, row);
        }
        return out;
    }

    /** Jobs that are neither deleted nor stopped, newest first. */
    static List<JsonObject> open(Store s) {
        List<JsonObject> out = Db.rows(s, "jobs", o -> !"1".equals(str(o, "is_del")) && !"1".equals(str(o, "is_stop")));
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "uptime")).reversed());
        return out;
    }

    private static JsonObject search(Store s, Store.Account me, BackendServer.Request r) {
        String key = r.get("key").trim();
        int[] pay = payRange(Db.settingItem(s, "so_pay_str", r.get("pay")));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : open(s)) {
            JsonObject c = Db.find(s, "companies", "id", str(job, "cid"));
            if (!key.isEmpty() && !str(job, "job_name").contains(key) && !str(c, "company_name").contains(key)
                    && !str(c, "nick_name").contains(key) && !str(job, "class_name").contains(key)) continue;
            if (chosen(r.get("xueli")) && !r.get("xueli").equals(str(job, "xueli_id"))) continue;
            if (chosen(r.get("nianxian")) && !r.get("nianxian").equals(str(job, "nianxian_id"))) continue;
            if (chosen(r.get("guimo")) && !r.get("guimo").equals(str(c, "guimo_id"))) continue;
            if (pay != null && (num(str(job, "payhight")) < pay[0] || num(str(job, "paylow")) > pay[1])) continue;
            hits.add(job);
        }
        // the chosen intention ranks the jobs it names first
        List<JsonObject> intentions = IdentityApi.intentions(s, me);
        String yx = r.get("yx_id");
        JsonObject wanted = null;
        for (JsonObject i : intentions) if (yx.equals(str(i, "id"))) wanted = i;
        final String zhiwei = wanted == null ? "" : str(wanted, "zhiwei");
        if (!zhiwei.isEmpty()) {
            hits.sort(Comparator.comparing((JsonObject o) -> !(str(o, "job_name").contains(zhiwei)
                    || zhiwei.contains(str(o, "job_name")) || zhiwei.contains(str(o, "class_name")))));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : hits) rows.add(row(s, me, job));
        JsonObject data = Db.page(s, rows, r);
        JsonArray yixiang = new JsonArray();
        for (JsonObject i : intentions) {
            JsonObject y = i.deepCopy();
            y.addProperty("isSelect", i == wanted ? 1 : 0);
            yixiang.add(y);
        }
        data.add("yixiang", yixiang);
        data.add("top_info", new JsonArray());
        data.addProperty("key_str", key);
        return ok(data);
    }

    /** The seeker's basic info, status and intention are filled (what the app checks before applying). */
    static boolean resumeDone(Store.Account me) {
        JsonObject w = me.info.getAsJsonObject("wancheng");
        return "1".equals(str(w, "u_xinxi")) && "1".equals(str(w, "u_zhuangtai")) && "1".equals(str(w, "u_yixiang"));
    }

    private static boolean chosen(String filter) {
        return !filter.isEmpty() && !"-1".equals(filter) && !"0".equals(filter);
    }

    /** The pay range (in k) a label such as "8k以下", "8k-15k" or "25k以上" names, or null for none. */
    static int[] payRange(String label) {
        List<Integer> n = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(label);
        while (m.find()) n.add(Integer.parseInt(m.group()));
        if (n.isEmpty()) return null;
        if (label.contains("以下")) return new int[]{0, n.get(0)};
        if (label.contains("以上")) return new int[]{n.get(0), Integer.MAX_VALUE};
        return new int[]{n.get(0), n.get(n.size() - 1)};
    }

    /** A job as the lists show it: the job, its company's names and its recruiter. */
    static JsonObject row(Store s, Store.Account me, JsonObject job) {
        JsonObject out = job.deepCopy();
        JsonObject c = Db.find(s, "companies", "id", str(job, "cid"));
        out.addProperty("nick_name", str(c, "nick_name"));
        out.addProperty("c_name", str(c, "company_name"));
        out.addProperty("company_name", str(c, "company_name"));
        out.addProperty("guimo", str(c, "guimo"));
        out.addProperty("c_hangye", str(c, "hangye"));
        out.addProperty("c_diqu", str(c, "diqu"));
        Store.Account hr = Db.accountByUid(s, str(job, "uid"));
        out.addProperty("realname", hr == null ? "" : str(hr.info, "realname"));
        out.addProperty("avatar", hr == null ? "" : str(hr.info, "avatar"));
        out.addProperty("zhiwei", hr == null ? "" : str(hr.info, "zhiwei"));
        out.addProperty("hx_id", hr == null ? "" : str(hr.info, "ytx_id"));
        // the job detail reads fav_status and toudi_status 0 as "already saved / already applied"
        out.addProperty("fav_status", me != null && favourite(s, me, str(job, "id")) != null ? 0 : 1);
        out.addProperty("is_fav", me != null && favourite(s, me, str(job, "id")) != null ? 1 : 0);
        out.addProperty("toudi_status", me != null && applied(s, me, job) != null ? 0 : 1);
        out.addProperty("distance", 0);
        out.addProperty("share_url", BackendServer.start().baseUrl() + "/share/job/" + str(job, "id"));
        return out;
    }

    private static JsonObject detail(Store s, Store.Account me, JsonObject job) {
        JsonObject out = row(s, me, job);
        JsonObject c = Db.find(s, "companies", "id", str(job, "cid"));
        out.addProperty("hangye", str(c, "hangye"));
        out.addProperty("rongzi", str(c, "rongzi"));
        out.addProperty("c_info", str(c, "c_info"));
        out.addProperty("background_img", str(job, "background_img"));
        out.addProperty("show_company", 1);
        out.addProperty("is_guanzhu", followed(s, me, str(job, "uid")) ? 1 : 0);
        out.addProperty("is_jiaoliu", 0);
        JsonArray comments = new JsonArray();
        for (JsonObject row : CommentApi.list(s, "job", str(job, "id"))) comments.add(row);
        out.addProperty("pingluncount", comments.size());
        out.add("pinglunlist", comments);
        out.addProperty("zan", CommentApi.likes(s, "job", str(job, "id"), null).size());
        JsonArray others = new JsonArray();
        for (JsonObject o : open(s)) {
            if (str(o, "cid").equals(str(job, "cid")) && !str(o, "id").equals(str(job, "id"))) others.add(row(s, me, o));
        }
        out.add("other_jobs", others);
        out.addProperty("job_count", others.size() + 1);
        out.add("xiangguan_jobs", new JsonArray());
        return out;
    }

    /** A company as the app reads it, with its open jobs' count, pay range and names. */
    static JsonObject company(Store s, JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonArray jobs = new JsonArray();
        int low = 0;
        int high = 0;
        for (JsonObject job : open(s)) {
            if (!str(c, "id").equals(str(job, "cid"))) continue;
            JsonObject j = new JsonObject();
            j.addProperty("id", str(job, "id"));
            j.addProperty("job_name", str(job, "job_name"));
            jobs.add(j);
            low = low == 0 ? num(str(job, "paylow")) : Math.min(low, num(str(job, "paylow")));
            high = Math.max(high, num(str(job, "payhight")));
        }
        out.addProperty("job_count", jobs.size());
        out.add("job_list", jobs);
        out.addProperty("paylow", low);
        out.addProperty("payhight", high);
        out.addProperty("c_name", str(c, "company_name"));
        out.addProperty("c_logo", str(c, "c_logo"));
        return out;
    }

    private static List<JsonObject> companies(Store s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.rows(s, "companies", o -> true)) {
            if (key.isEmpty() || str(c, "company_name").contains(key) || str(c, "nick_name").contains(key)) {
                out.add(company(s, c));
            }
        }
        return out;
    }

    static JsonObject favourite(Store s, Store.Account me, String jobId) {
        for (JsonObject f : Db.rows(s, "fav_jobs", o -> jobId.equals(str(o, "job_id")))) {
            if (Db.uid(me).equals(str(f, "uid"))) return f;
        }
        return null;
    }

    static JsonObject applied(Store s, Store.Account me, JsonObject job) {
        for (JsonObject a : Db.rows(s, "toudi", o -> str(job, "id").equals(str(o, "job_id")))) {
            if (Db.uid(me).equals(str(a, "uid"))) return a;
        }
        return null;
    }

    private static boolean followed(Store s, Store.Account me, String uid) {
        return !Db.rows(s, "follows", o -> Db.uid(me).equals(str(o, "uid")) && uid.equals(str(o, "to_uid"))).isEmpty();
    }

    private static JsonObject follow(Store s, Store.Account me, String uid, boolean on) {
        if (Db.accountByUid(s, uid) == null) return fail(0, "该用户不存在");
        List<JsonObject> had = Db.rows(s, "follows", o -> Db.uid(me).equals(str(o, "uid")) && uid.equals(str(o, "to_uid")));
        if (on && had.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", Db.uid(me));
            f.addProperty("to_uid", uid);
            f.addProperty("intime", Db.now());
            Db.table(s, "follows").add(f);
        }
        if (!on) for (JsonObject f : had) Db.remove(s, "follows", f);
        return ok(null);
    }
}
