/*
 * Part of the backend stand-in (see BackendServer): the "mine" tab and the settings (/api/setting/*): the tab's
 * counts, the user's own résumé, notification switches, feedback, blocked companies, password and phone changes,
 * logout, closing the account; and the location and push ids the main screen sends (/api/user/location).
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

final class SettingApi {

    private static final String[] SEEKER_SWITCHES = {"shengyin", "sms_tixing", "hr_view", "hr_fav", "hr_addjob"};
    private static final String[] RECRUITER_SWITCHES = {"shengyin", "sms_tixing", "r_view", "r_fav", "r_addresume"};

    private SettingApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        // the "mine" tab's counts: the recruiter's tab asks my_setting, the seeker's my_resume
        BackendServer.Handler mine = signed(s, (me, r) -> {
            String uid = Db.uid(me);
            JsonObject out = new JsonObject();
            out.add("u_info", me.info);
            boolean recruiter = "2".equals(str(me.info, "utype"));
            JsonObject resume = Db.find(s, "resumes", "uid", uid);
            out.addProperty("is_show", resume == null ? 0 : Db.num(str(resume, "is_show")));
            out.addProperty("view_count", Db.rows(s, "views", o -> uid.equals(str(o, "to_uid"))).size());
            out.addProperty("shoucang", recruiter
                    ? Db.rows(s, "fav_resumes", o -> uid.equals(str(o, "uid"))).size()
                    : Db.rows(s, "fav_jobs", o -> uid.equals(str(o, "uid"))).size());
            out.addProperty("toudi", Db.rows(s, "toudi", o -> uid.equals(str(o, recruiter ? "hr_uid" : "uid"))).size());
            out.addProperty("jiaoliu", Db.rows(s, "greetings", o -> uid.equals(str(o, "uid")) || uid.equals(str(o, "to_uid"))).size());
            out.addProperty("yaoqing", Db.rows(s, "mianshi", o -> uid.equals(str(o, "uid")) || uid.equals(str(o, "sid"))).size());
            out.addProperty("vip", 0);
            out.addProperty("sh_status", RecruiterApi.shStatus(s, str(me.info, "cid")));
            out.addProperty("daoju", 0);
            out.add("daoju_list", new JsonArray());
            out.add("kongjian_pic", new JsonArray());
            out.addProperty("background_img", SpaceApi.background(s, uid, "setting"));
            JsonObject c = CompanyApi.mine(s, me);
            if (c != null) {
                JsonObject info = new JsonObject();
                info.addProperty("id", str(c, "id"));
                info.addProperty("c_name", str(c, "company_name"));
                info.addProperty("c_add", str(c, "diqu"));
                out.add("company_info", info);
            }
            return ok(out);
        });
        server.route("/api/setting/my_setting", mine);
        server.route("/api/setting/my_resume", mine);
        // the people I have greeted or been greeted by: the jobs (a seeker) or the résumés (a recruiter)
        server.route("/api/setting/jiaoliu", signed(s, (me, r) -> {
            String uid = Db.uid(me);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : Db.rows(s, "greetings", o -> uid.equals(str(o, "uid")) || uid.equals(str(o, "to_uid")))) {
                String other = uid.equals(str(g, "uid")) ? str(g, "to_uid") : str(g, "uid");
                JsonObject row = new JsonObject();
                row.addProperty("uptime", str(g, "intime"));
                row.addProperty("uid", other);
                JsonObject job = Db.find(s, "jobs", "id", str(g, "job_id"));
                if (job != null) {
                    row.addProperty("job_id", str(job, "id"));
                    row.add("job_info", JobApi.row(s, me, job));
                }
                JsonObject resume = Db.find(s, "resumes", "uid", other);
                if (resume != null) {
                    row.addProperty("resume_id", Db.num(str(resume, "id")));
                    row.add("resume_info", CompanyApi.resumeRow(s, resume));
                }
                if (job != null || resume != null) rows.add(0, row);
            }
            return ok(Db.page(s, rows, r));
        }));
        // the résumés a recruiter has looked at, newest first
        server.route("/api/setting/view_resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            List<JsonObject> views = Db.rows(s, "views", o -> Db.uid(me).equals(str(o, "uid")) && str(o, "job_id").isEmpty());
            for (int i = views.size() - 1; i >= 0; i--) {
                JsonObject resume = Db.find(s, "resumes", "uid", str(views.get(i), "to_uid"));
                if (resume == null || !seen.add(str(resume, "id"))) continue;
                JsonObject row = new JsonObject();
                row.add("resume_info", CompanyApi.resumeRow(s, resume));
                row.addProperty("intime", str(views.get(i), "intime"));
                rows.add(row);
            }
            return ok(Db.page(s, rows, r));
        }));
        BackendServer.Handler own = signed(s, (me, r) -> ok(CompanyApi.resumeDetail(s, me, IdentityApi.resume(s, me))));
        server.route("/api/resume/preview", own);
        server.route("/api/resume/resume_edit_list", own);

        server.route("/api/setting/get_tongzhi_r", signed(s, (me, r) -> ok(switches(s, me, SEEKER_SWITCHES))));
        server.route("/api/setting/get_tongzhi_c", signed(s, (me, r) -> ok(switches(s, me, RECRUITER_SWITCHES))));
        BackendServer.Handler setSwitches = signed(s, (me, r) -> {
            JsonObject row = switchRow(s, me);
            r.fields.forEach((k, v) -> {
                if (!"token".equals(k)) row.addProperty(k, Db.num(v));
            });
            return ok(null);
        });
        server.route("/api/setting/set_tongzhi_r", setSwitches);
        server.route("/api/setting/set_tongzhi_c", setSwitches);

        server.route("/api/setting/add_fankui", signed(s, (me, r) -> {
            if (r.get("content").trim().isEmpty()) return fail(0, "请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("uid", Db.uid(me));
            f.addProperty("content", r.get("content").trim());
            f.addProperty("pics", r.files.size());
            f.addProperty("intime", Db.now());
            Db.table(s, "feedback").add(f);
            return ok(null);
        }));
        server.route("/api/setting/pingbi_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : Db.rows(s, "blocks", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject row = b.deepCopy();
                row.addProperty("c_name", str(Db.find(s, "companies", "id", str(b, "cid")), "company_name"));
                row.addProperty("gongsi", str(row, "c_name"));
                list.add(row);
            }
            return ok(list);
        }));
        server.route("/api/setting/pingbi_add", signed(s, (me, r) -> {
            if (Db.find(s, "companies", "id", r.get("id")) == null) return fail(0, "该公司不存在");
            if (Db.rows(s, "blocks", o -> Db.uid(me).equals(str(o, "uid")) && r.get("id").equals(str(o, "cid"))).isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("id", Db.nextId(s));
                b.addProperty("uid", Db.uid(me));
                b.addProperty("cid", r.get("id"));
                Db.table(s, "blocks").add(b);
            }
            return ok(null);
        }));
        server.route("/api/setting/pingbi_del", signed(s, (me, r) -> {
            JsonObject b = Db.find(s, "blocks", "id", r.get("id"));
            if (b == null || !Db.uid(me).equals(str(b, "uid"))) return fail(0, "记录不存在");
            Db.remove(s, "blocks", b);
            return ok(null);
        }));

        server.route("/api/setting/set_pass", signed(s, (me, r) -> {
            if (r.get("pass_str").length() < 6) return fail(0, "密码至少6位");
            me.password = r.get("pass_str");
            return ok(null);
        }));
        server.route("/api/setting/tel_check", signed(s, (me, r) -> {
            if (!UserApi.isMobile(r.get("phone"))) return fail(0, "请输入正确的手机号");
            if (s.account(r.get("phone")) != null) return fail(0, "该手机号已注册");
            s.sendCode(r.get("phone"), "tel");
            return ok(null);
        }));
        server.route("/api/setting/tel_change", signed(s, (me, r) -> {
            String phone = r.get("phone");
            if (s.account(phone) != null) return fail(0, "该手机号已注册");
            if (!s.useCode(phone, "tel", r.get("yzm"))) return fail(0, "验证码错误");
            s.accountsByPhone.remove(str(me.info, "utel"));
            s.accountsByPhone.put(phone, me);
            me.info.addProperty("utel", phone);
            return ok(null);
        }));
        // closing the account: an SMS code to the account's own phone, then the account and its session are gone
        server.route("/api/user/zx_get_yzm", signed(s, (me, r) -> {
            if (!r.get("phone").equals(str(me.info, "utel"))) return fail(0, "请输入本账号的手机号");
            s.sendCode(r.get("phone"), "zx");
            return ok(null);
        }));
        server.route("/api/user/zx", signed(s, (me, r) -> {
            if (!r.get("phone").equals(str(me.info, "utel"))) return fail(0, "请输入本账号的手机号");
            if (!s.useCode(r.get("phone"), "zx", r.get("yzm"))) return fail(0, "验证码错误");
            s.accountsByPhone.remove(str(me.info, "utel"));
            s.accountsByToken.remove(me.token);
            me.token = null;
            return ok(null);
        }));
        server.route("/api/setting/logout", signed(s, (me, r) -> {
            s.accountsByToken.remove(me.token);
            me.token = null;
            return ok(null);
        }));
        server.route("/api/user/location", signed(s, (me, r) -> {
            for (String k : new String[]{"lat", "lng", "bd_lat", "bd_lng"}) {
                if (!r.get(k).isEmpty()) me.info.addProperty(k, r.get(k));
            }
            List<String> pushIds = new ArrayList<>();
            for (String k : new String[]{"xg_token", "bd_regid", "xiaomi_regid", "huawei_regid"}) {
                if (!r.get(k).isEmpty()) pushIds.add(k);
                if (!r.get(k).isEmpty()) me.info.addProperty(k, r.get(k));
            }
            return ok(Db.p(pushIds.isEmpty() ? "位置已更新" : "推送已开启"));
        }));
    }

    private static JsonObject switchRow(Store s, Store.Account me) {
        JsonObject row = Db.find(s, "switches", "uid", Db.uid(me));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", Db.uid(me));
            Db.table(s, "switches").add(row);
        }
        return row;
    }

    /** The notification switches, each on (1) until the user turns it off. */
    private static JsonObject switches(Store s, Store.Account me, String[] names) {
        JsonObject row = switchRow(s, me);
        JsonObject out = new JsonObject();
        for (String n : names) out.addProperty(n, row.has(n) ? row.get(n).getAsInt() : 1);
        return out;
    }
}
