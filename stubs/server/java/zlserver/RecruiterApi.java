/*
 * Part of the backend stand-in (see BackendServer): the recruiter's side as its screens read it, where their shape
 * differs from CompanyApi's first answer: the industry tree (/api/company/get_hangye_list: each industry with its
 * small classes, as HangyeBean reads it); the position categories that match a position's name
 * (/api/job/get_fenlei_auto_c: each category with its matching small classes, as ReleaseTypeBean reads it).
 * Also the company's own page and products (table "products": id, cid, p_name, p_info, p_web, pic_list), the
 * position-category contacts (/api/touch/*: a recruiter with a position of a category joins it and sees the
 * seekers who want that category), the company's HR users (/api/bind/*: bound by the SMS code sent to their
 * phone; an unbound user's positions wait to be claimed), asking to join an existing company (bind_sh_*: pending,
 * as no one reviews it here), and résumé packages (/api/v_resume/*: bought only by payment, which stays unpaid;
 * sharing a position earns free ones once a day; fav_resume, which favourites a résumé, is CompanyApi's).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class RecruiterApi {

    private RecruiterApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/company/get_hangye_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Db.table(s, "industries")) {
                JsonObject big = industry(e.getAsJsonObject());
                JsonArray small = new JsonArray();
                if (e.getAsJsonObject().has("small")) {
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("small")) small.add(industry(c.getAsJsonObject()));
                }
                big.add("small_class", small);
                list.add(big);
            }
            return ok(list);
        }));
        server.route("/api/job/get_fenlei_auto_c", signed(s, (me, r) -> {
            String key = r.get("fenlei_name").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.table(s, "job_classes")) {
                JsonObject big = e.getAsJsonObject().deepCopy();
                JsonArray small = new JsonArray();
                for (JsonElement p : big.getAsJsonArray("p_class")) {
                    String title = str(p.getAsJsonObject(), "title");
                    if (!key.isEmpty() && (title.contains(key) || key.contains(title))) small.add(p);
                }
                big.add("p_class", small);
                if (small.size() > 0) out.add(big);
            }
            return ok(out);
        }));

        // the company's own page, as a seeker sees it; a custom industry
        server.route("/api/company/homepage", signed(s, (me, r) -> {
            JsonObject c = CompanyApi.mine(s, me);
            return c == null ? fail(0, "请先创建公司") : ok(JobApi.companyDetail(s, me, c));
        }));
        server.route("/api/company/add_hangye", signed(s, (me, r) -> {
            String name = r.get("hangye").trim();
            if (name.isEmpty()) return fail(0, "请输入行业名称");
            JsonObject row = Db.find(s, "industries", "name", name);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", Db.nextId(s));
                row.addProperty("name", name);
                Db.table(s, "industries").add(row);
            }
            return ok(Db.p(str(row, "id")));
        }));

        // products: a picture is uploaded first, then the product is saved with its id
        server.route("/api/company/up_product_pic", signed(s, (me, r) -> {
            if (CompanyApi.mine(s, me) == null) return fail(0, "请先创建公司");
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            String url = Uploads.url(server, r.files.values().iterator().next());
            JsonObject pic = new JsonObject();
            pic.addProperty("id", num(url.replaceAll(".*/(\\d+)\\.jpg$", "$1")));
            pic.addProperty("url", url);
            pic.addProperty("thumb", url);
            return ok(pic);
        }));
        server.route("/api/company/product_edit", signed(s, (me, r) -> {
            JsonObject c = CompanyApi.mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            if (r.get("p_name").trim().isEmpty()) return fail(0, "请填写产品名称");
            JsonObject p = Db.find(s, "products", "id", r.get("id"));
            if (p != null && !str(c, "id").equals(str(p, "cid"))) return fail(0, "产品不存在");
            if (p == null) {
                if (r.get("pic_list").isEmpty()) return fail(0, "请上传产品图片");
                int max = num(str(CompanyApi.info(s, c), "product_max"));
                if (products(s, str(c, "id")).size() >= max) return fail(0, "最多添加" + max + "个产品");
                p = new JsonObject();
                p.addProperty("id", num(Db.nextId(s)));
                p.addProperty("cid", str(c, "id"));
                Db.table(s, "products").add(p);
            }
            for (String k : new String[]{"p_name", "p_info", "p_web"}) if (r.fields.containsKey(k)) p.addProperty(k, r.get(k).trim());
            if (!r.get("pic_list").isEmpty()) {
                JsonArray pics = new JsonArray();
                for (String id : r.get("pic_list").split(",")) {
                    if (!server.uploads.containsKey(id.trim() + ".jpg")) continue;
                    JsonObject pic = new JsonObject();
                    pic.addProperty("id", num(id));
                    pic.addProperty("url", server.baseUrl() + "/upload/" + id.trim() + ".jpg");
                    pic.addProperty("thumb", server.baseUrl() + "/upload/" + id.trim() + ".jpg");
                    pics.add(pic);
                }
                p.add("pic_list", pics);
            }
            return ok(null);
        }));
        server.route("/api/company/product_info", signed(s, (me, r) -> {
            JsonObject c = CompanyApi.mine(s, me);
            JsonObject p = Db.find(s, "products", "id", r.get("id"));
            if (c == null || p == null || !str(c, "id").equals(str(p, "cid"))) return fail(0, "产品不存在");
            JsonObject out = p.deepCopy();
            JsonArray pics = p.getAsJsonArray("pic_list");
            out.addProperty("thumb", pics == null || pics.size() == 0 ? "" : str(pics.get(0).getAsJsonObject(), "thumb"));
            return ok(out);
        }));

        // position-category contacts: the categories are the positions' small classes
        server.route("/api/touch/class_list", signed(s, (me, r) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.table(s, "job_classes")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("p_class")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("class_id", num(str(p.getAsJsonObject(), "id")));
                    t.addProperty("t_name", str(p.getAsJsonObject(), "title"));
                    out.add(t);
                }
            }
            return ok(out);
        }));
        server.route("/api/touch/add_to_class", signed(s, (me, r) -> {
            String name = className(s, r.get("class_id"));
            if (name == null) return fail(0, "该分类不存在");
            if (classJobs(s, me, r.get("class_id")).isEmpty()) return fail(1288, "您还没有发布" + name + "职位");
            if (touch(s, me, r.get("class_id")) == null) {
                JsonObject t = new JsonObject();
                t.addProperty("uid", Db.uid(me));
                t.addProperty("class_id", r.get("class_id"));
                Db.table(s, "touches").add(t);
            }
            return ok(null);
        }));
        server.route("/api/touch/del_from_class", signed(s, (me, r) -> {
            JsonObject t = touch(s, me, r.get("class_id"));
            if (t == null) return fail(0, "您未加入该分类");
            Db.remove(s, "touches", t);
            return ok(null);
        }));
        server.route("/api/touch/get_list", signed(s, (me, r) -> {
            String name = className(s, r.get("class_id"));
            if (name == null) return fail(0, "该分类不存在");
            JsonObject data = new JsonObject();
            if (touch(s, me, r.get("class_id")) == null) {
                data.addProperty("is_add", 0);
                return ok(data);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject resume : Db.rows(s, "resumes", o -> !"0".equals(str(o, "is_show")))) {
                boolean wants = !Db.rows(s, "yixiang", o -> str(resume, "uid").equals(str(o, "uid"))
                        && (str(o, "zhiwei").contains(name) || name.contains(str(o, "zhiwei")))).isEmpty();
                if (wants) rows.add(0, CompanyApi.resumeRow(s, resume)); // newest first
            }
            data = Db.page(s, rows, r);
            data.addProperty("is_add", 1);
            JsonArray jobs = new JsonArray();
            for (JsonObject job : classJobs(s, me, r.get("class_id"))) jobs.add(JobApi.row(s, me, job));
            data.add("job", jobs);
            return ok(data);
        }));

        // HR users: the company's owner binds a registered user without a company by the code sent to their phone
        server.route("/api/bind/bind_list", signed(s, (me, r) -> {
            JsonObject c = CompanyApi.mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            JsonArray users = new JsonArray();
            for (Store.Account a : members(s, str(c, "id"))) {
                if (a == me) continue;
                JsonObject u = new JsonObject();
                u.addProperty("id", num(Db.uid(a)));
                u.addProperty("realname", str(a.info, "realname"));
                u.addProperty("avatar", str(a.info, "avatar"));
                u.addProperty("job_count", CompanyApi.myJobs(s, a).size());
                users.add(u);
            }
            JsonObject data = new JsonObject();
            data.add("company", CompanyApi.info(s, c));
            data.add("user_list", users);
            data.addProperty("total_count", users.size());
            data.addProperty("renling", unclaimed(s, str(c, "id")).size());
            return ok(data);
        }));
        server.route("/api/bind/bind_check", signed(s, (me, r) -> {
            String why = bindRefusal(s, me, r.get("phone").trim());
            if (why != null) return fail(0, why);
            s.sendCode(r.get("phone").trim(), "bind");
            return ok(null);
        }));
        server.route("/api/bind/bind_user", signed(s, (me, r) -> {
            String phone = r.get("phone").trim();
            String why = bindRefusal(s, me, phone);
            if (why != null) return fail(0, why);
            if (!s.useCode(phone, "bind", r.get("yzm").trim())) return fail(0, "验证码错误");
            Store.Account a = s.account(phone);
            a.info.addProperty("cid", str(me.info, "cid"));
            a.info.addProperty("c_bind", "1");
            JsonObject log = new JsonObject();
            log.addProperty("uid", Db.uid(a));
            log.addProperty("cid", str(me.info, "cid"));
            log.addProperty("s_name", str(me.info, "realname"));
            log.addProperty("uptime", Db.now());
            Db.table(s, "binds").add(log);
            JsonObject out = ok(null);
            out.addProperty("result_str", "绑定成功");
            return out;
        }));
        server.route("/api/bind/bind_user_info", signed(s, (me, r) -> {
            Store.Account a = bound(s, me, r.get("uid"));
            if (a == null) return fail(0, "该用户未绑定");
            JsonObject data = new JsonObject();
            for (String k : new String[]{"realname", "avatar", "zhiwei"}) data.addProperty(k, str(a.info, k));
            data.add("bind_log", Db.find(s, "binds", "uid", Db.uid(a)));
            JsonArray jobs = new JsonArray();
            for (JsonObject job : CompanyApi.myJobs(s, a)) jobs.add(JobApi.row(s, me, job));
            data.add("job_list", jobs);
            return ok(data);
        }));
        server.route("/api/bind/bind_out", signed(s, (me, r) -> {
            Store.Account a = bound(s, me, r.get("uid"));
            if (a == null) return fail(0, "该用户未绑定");
            leave(s, a);
            JsonObject out = ok(null);
            out.addProperty("result_str", "解绑成功");
            return out;
        }));
        server.route("/api/bind/renling_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : unclaimed(s, str(me.info, "cid"))) rows.add(JobApi.row(s, me, job));
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/bind/renling_job", signed(s, (me, r) -> claim(s, me, r.get("id_str"), true)));
        server.route("/api/bind/del_renling_job", signed(s, (me, r) -> claim(s, me, r.get("id_str"), false)));

        // asking to join an existing company: the ID card and licence pictures, then the request, which stays pending
        for (String up : new String[]{"bind_sh_up_zz", "bind_sh_up_sfz", "bind_sh_up"}) {
            server.route("/api/company/" + up, signed(s, (me, r) -> {
                if (r.files.isEmpty()) return fail(0, "请选择图片");
                JsonArray pics = new JsonArray();
                for (byte[] file : r.files.values()) {
                    String url = Uploads.url(server, file);
                    JsonObject pic = new JsonObject();
                    pic.addProperty("id", num(url.replaceAll(".*/(\\d+)\\.jpg$", "$1")));
                    pic.addProperty("url", url);
                    pics.add(pic);
                }
                return ok(pics);
            }));
        }
        BackendServer.Handler join = signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "companies", "id", r.get("cid"));
            if (c == null) return fail(0, "该公司不存在");
            if (str(c, "id").equals(str(me.info, "cid"))) return fail(0, "您已在该公司");
            String pics = r.get("pic_list").isEmpty() ? r.get("sfz") + "," + r.get("zz") : r.get("pic_list");
            if (pics.replaceAll("[0,]", "").isEmpty()) return fail(0, "请上传认证图片");
            JsonObject req = Db.find(s, "join_requests", "uid", Db.uid(me));
            if (req == null) {
                req = new JsonObject();
                req.addProperty("uid", Db.uid(me));
                Db.table(s, "join_requests").add(req);
            }
            req.addProperty("cid", str(c, "id"));
            req.addProperty("pic_list", pics);
            req.addProperty("sh_status", 5);
            me.info.addProperty("bind_cid", num(str(c, "id")));
            if ("0".equals(str(me.info, "cid"))) me.info.addProperty("c_bind", 5);
            return ok(null);
        });
        server.route("/api/company/bind_sh_new", join);
        server.route("/api/company/bind_sh", join);
        server.route("/api/company/bind_sh_status", signed(s, (me, r) -> {
            JsonObject req = Db.find(s, "join_requests", "uid", Db.uid(me));
            JsonObject data = new JsonObject();
            data.addProperty("sh_status", req == null ? 0 : num(str(req, "sh_status")));
            JsonObject c = req == null ? null : Db.find(s, "companies", "id", str(req, "cid"));
            data.addProperty("about", c == null ? "" : "您申请加入" + str(c, "company_name") + "，正在审核中");
            return ok(data);
        }));

        // résumé packages: listed from the store; bought only through a payment, which stays unpaid, so a
        // recruiter's résumé balance grows by no purchase here
        server.route("/api/v_resume/goods", signed(s, (me, r) -> ok(Db.table(s, "goods"))));
        server.route("/api/v_resume/chongzhi_log", signed(s, (me, r) ->
                ok(Db.page(s, Db.rows(s, "resume_log", o -> Db.uid(me).equals(str(o, "uid"))), r))));
        // sharing a position earns free résumés, once a day: the answer is how many this share earned
        server.route("/api/resume/add_share_count", signed(s, (me, r) -> {
            String today = Db.now().substring(0, 10);
            if (today.equals(str(me.info, "share_day"))) return ok(Db.p("0"));
            int n = num(str(s.settings(), "share_resume_num"));
            me.info.addProperty("share_day", today);
            me.info.addProperty("resume_num", num(str(me.info, "resume_num")) + n);
            JsonObject log = new JsonObject();
            log.addProperty("uid", Db.uid(me));
            log.addProperty("intime", Db.now());
            log.addProperty("ly_type", 1);
            log.addProperty("log_count", n);
            log.addProperty("log_price", 0);
            Db.table(s, "resume_log").add(log);
            return ok(Db.p(String.valueOf(n)));
        }));
    }

    /** The certification status of a company: 1 certified, else 5 pending, 10 refused, 0 none sent. */
    static int shStatus(Store s, String cid) {
        List<Integer> all = new ArrayList<>();
        for (String kind : new String[]{"vip_requests", "certifications"}) {
            for (JsonObject o : Db.rows(s, kind, o -> cid.equals(str(o, "cid")))) all.add(num(str(o, "sh_status")));
        }
        for (int status : new int[]{1, 5, 10}) if (all.contains(status)) return status;
        return 0;
    }

    /** The accounts that belong to this company. */
    static List<Store.Account> members(Store s, String cid) {
        List<Store.Account> out = new ArrayList<>();
        for (Store.Account a : s.accountsByPhone.values()) if (cid.equals(str(a.info, "cid"))) out.add(a);
        return out;
    }

    /** The recruiter leaves their company: their positions there wait for the company to claim them. */
    static void leave(Store s, Store.Account a) {
        for (JsonObject job : CompanyApi.myJobs(s, a)) {
            job.addProperty("uid", "0");
            job.addProperty("renling", "1");
        }
        a.info.addProperty("cid", "0");
        a.info.addProperty("c_bind", "0");
        JsonObject log = Db.find(s, "binds", "uid", Db.uid(a));
        if (log != null) Db.remove(s, "binds", log);
    }

    private static List<JsonObject> products(Store s, String cid) {
        return Db.rows(s, "products", o -> cid.equals(str(o, "cid")));
    }

    /** The company's products as its page lists them. */
    static JsonArray productList(Store s, String cid) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products(s, cid)) out.add(p);
        return out;
    }

    private static String className(Store s, String id) {
        for (JsonElement e : Db.table(s, "job_classes")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("p_class")) {
                if (str(p.getAsJsonObject(), "id").equals(id)) return str(p.getAsJsonObject(), "title");
            }
        }
        return null;
    }

    private static List<JsonObject> classJobs(Store s, Store.Account me, String classId) {
        List<JsonObject> out = CompanyApi.myJobs(s, me);
        out.removeIf(j -> !classId.equals(str(j, "small_class_id")) || "1".equals(str(j, "is_stop")));
        return out;
    }

    private static JsonObject touch(Store s, Store.Account me, String classId) {
        List<JsonObject> had = Db.rows(s, "touches", o -> Db.uid(me).equals(str(o, "uid")) && classId.equals(str(o, "class_id")));
        return had.isEmpty() ? null : had.get(0);
    }

    /** Why this phone's user can't be bound to my company, or null. */
    private static String bindRefusal(Store s, Store.Account me, String phone) {
        JsonObject c = CompanyApi.mine(s, me);
        if (c == null || !str(c, "uid").isEmpty() && !Db.uid(me).equals(str(c, "uid"))) return "只有公司创建者可以绑定招聘者";
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号";
        Store.Account a = s.account(phone);
        if (a == null) return "该手机号未注册";
        if (a == me) return "不能绑定自己";
        if (!"0".equals(str(a.info, "cid")) && !str(a.info, "cid").isEmpty()) return "该用户已加入公司";
        int max = num(str(CompanyApi.info(s, c), "u_max"));
        if (members(s, str(c, "id")).size() - 1 >= max) return "绑定人数已达上限";
        return null;
    }

    /** A user bound to my company (by uid), or null. */
    private static Store.Account bound(Store s, Store.Account me, String uid) {
        Store.Account a = Db.accountByUid(s, uid);
        JsonObject c = CompanyApi.mine(s, me);
        return a == null || a == me || c == null || !str(c, "id").equals(str(a.info, "cid")) ? null : a;
    }

    private static List<JsonObject> unclaimed(Store s, String cid) {
        return Db.rows(s, "jobs", o -> cid.equals(str(o, "cid")) && "1".equals(str(o, "renling")) && !"1".equals(str(o, "is_del")));
    }

    /** Claims (or deletes) the company's unclaimed positions of these ids. */
    private static JsonObject claim(Store s, Store.Account me, String ids, boolean take) {
        List<String> wanted = Arrays.asList(ids.split(","));
        int n = 0;
        for (JsonObject job : unclaimed(s, str(me.info, "cid"))) {
            if (!wanted.contains(str(job, "id"))) continue;
            job.addProperty("renling", "0");
            if (take) job.addProperty("uid", Db.uid(me));
            else job.addProperty("is_del", "1");
            n++;
        }
        return n == 0 ? fail(0, "请选择职位") : ok(null);
    }

    private static JsonObject industry(JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("hangye_id", num(str(row, "id")));
        out.addProperty("hangye", str(row, "name"));
        return out;
    }
}
