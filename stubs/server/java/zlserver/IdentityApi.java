/*
 * Part of the backend stand-in (see BackendServer): the identity a user picks after registering (/api/user/c_sf:
 * 1 job seeker, 2 recruiter, 3 and 4 the part-time sides) and the steps that complete it: the seeker's résumé
 * (basic info, status, intentions, work and education, /api/resume/*), the recruiter's own info
 * (/api/company/company_user_info) and the part-time employer's (/api/jz_company/info). Each step marks its flag
 * in the login info's "wancheng", which the app's routers read, and answers the new login info ("u_info").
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

final class IdentityApi {

    private IdentityApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/user/c_sf", signed(s, (me, r) -> {
            String type = r.get("type");
            if (!type.matches("[1-4]")) return fail(0, "请选择身份");
            me.info.addProperty("utype", type);
            return ok(me.info);
        }));

        // seeker: basic info, status, intentions, work, education
        server.route("/api/resume/resume_info_edit", signed(s, (me, r) -> {
            if (r.get("realname").trim().length() < 2) return fail(0, "请填写名字，最少两个字");
            savePerson(me, r);
            JsonObject resume = resume(s, me);
            resume.addProperty("realname", r.get("realname"));
            resume.addProperty("usex", r.get("sex"));
            resume.addProperty("birthday", str(me.info, "birthday"));
            done(me, "u_xinxi");
            return ok(me.info);
        }));
        server.route("/api/kongjian/kongjian_info_edit", signed(s, (me, r) -> {
            savePerson(me, r);
            return ok(me.info);
        }));
        server.route("/api/resume/resume_zhuangtai", signed(s, (me, r) -> ok(status(s, me))));
        server.route("/api/resume/resume_zhuangtai_edit", signed(s, (me, r) -> {
            JsonObject resume = resume(s, me);
            resume.addProperty("xueli_id", r.get("xueli"));
            resume.addProperty("xueli", Db.settingItem(s, "xueli_str", r.get("xueli")));
            resume.addProperty("nianxian_id", r.get("nianxian"));
            resume.addProperty("nianxian", Db.settingItem(s, "nianxian_str", r.get("nianxian")));
            done(me, "u_zhuangtai");
            return ok(me.info);
        }));
        server.route("/api/resume/yixiang_list", signed(s, (me, r) -> ok(list(s, "yixiang", me))));
        server.route("/api/resume/yixiang_edit", signed(s, (me, r) -> {
            if (r.get("zhiwei").isEmpty()) return fail(0, "请填写期望职位");
            JsonObject row = edit(s, "yixiang", me, r);
            row.addProperty("add_p", r.get("p"));
            row.addProperty("add_c", r.get("c"));
            row.addProperty("add_q", r.get("q"));
            Db.numbers(row, "paylow", "payhight", "add_p", "add_c", "add_q");
            done(me, "u_yixiang");
            return saved(me, "yixiang_id", row);
        }));
        server.route("/api/resume/yixiang_del", signed(s, (me, r) -> delete(s, "yixiang", me, r.get("id"))));
        server.route("/api/resume/gongsi_list", signed(s, (me, r) -> ok(list(s, "gongzuo", me))));
        server.route("/api/resume/gongsi_edit", signed(s, (me, r) -> {
            if (r.get("gongsi").isEmpty()) return fail(0, "请填写公司名称");
            JsonObject row = edit(s, "gongzuo", me, r);
            done(me, "u_gongzuo");
            resume(s, me).addProperty("gongsi", r.get("gongsi"));
            resume(s, me).addProperty("zhiwei", r.get("zhiwei"));
            return saved(me, "gongzuo_id", row);
        }));
        server.route("/api/resume/gongzuo_del", signed(s, (me, r) -> delete(s, "gongzuo", me, r.get("id"))));
        server.route("/api/resume/jiaoyu_list", signed(s, (me, r) -> ok(list(s, "jiaoyu", me))));
        server.route("/api/resume/jiaoyu_edit", signed(s, (me, r) -> {
            if (r.get("school").isEmpty()) return fail(0, "请填写学校");
            JsonObject row = edit(s, "jiaoyu", me, r);
            row.addProperty("xueli_str", Db.settingItem(s, "xueli_str", r.get("xueli")));
            done(me, "u_jiaoyu");
            me.info.addProperty("by_school", r.get("school"));
            return saved(me, "jiaoyu_id", row);
        }));
        server.route("/api/resume/jiaoyu_del", signed(s, (me, r) -> delete(s, "jiaoyu", me, r.get("id"))));
        // the quick résumé in one form: whichever of the steps' fields it holds
        server.route("/api/resume/f_resume", signed(s, (me, r) -> {
            if (!r.get("realname").isEmpty()) {
                savePerson(me, r);
                done(me, "u_xinxi");
            }
            JsonObject resume = resume(s, me);
            if (!r.get("xueli").isEmpty() || !r.get("nianxian").isEmpty()) {
                resume.addProperty("xueli_id", r.get("xueli"));
                resume.addProperty("xueli", Db.settingItem(s, "xueli_str", r.get("xueli")));
                resume.addProperty("nianxian_id", r.get("nianxian"));
                resume.addProperty("nianxian", Db.settingItem(s, "nianxian_str", r.get("nianxian")));
                done(me, "u_zhuangtai");
            }
            JsonObject data = new JsonObject();
            if (!r.get("zhiwei").isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Db.nextId(s));
                row.addProperty("uid", Db.uid(me));
                row.addProperty("zhiwei", r.get("zhiwei"));
                for (String k : new String[]{"paylow", "payhight", "p", "c", "q"}) row.addProperty(k, num(r.get(k)));
                row.addProperty("add_p", num(r.get("p")));
                row.addProperty("add_c", num(r.get("c")));
                row.addProperty("add_q", num(r.get("q")));
                Db.table(s, "yixiang").add(row);
                done(me, "u_yixiang");
                data.addProperty("yixiang_id", str(row, "id"));
            }
            data.add("u_info", me.info);
            return ok(data);
        }));
        // suggestions while typing a school or a major: the seeded ones and those users have entered
        BackendServer.Handler schools = signed(s, (me, r) -> ok(suggest(s, "schools", "school", r.get("school"), r)));
        server.route("/api/resume/get_school", schools);
        server.route("/api/jz_resume/get_school", schools);
        server.route("/api/resume/get_zhuanye", signed(s, (me, r) -> ok(suggest(s, "majors", "zhuanye", r.get("zhuanye"), r))));
        server.route("/api/resume/resume_status", signed(s, (me, r) -> {
            if (!r.get("is_show").matches("[01]")) return fail(0, "状态有误");
            resume(s, me).addProperty("is_show", r.get("is_show"));
            JsonObject data = new JsonObject();
            data.addProperty("is_show", Db.num(r.get("is_show")));
            return ok(data);
        }));

        // the profile picture: uploads become the avatar and join the user's pictures
        server.route("/api/user/up_touxiang", signed(s, (me, r) -> {
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            for (byte[] file : r.files.values()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("url", Uploads.url(server, file));
                pic.addProperty("id", pic.get("url").getAsString().replaceAll(".*/(\\d+)\\.jpg$", "$1"));
                pic.addProperty("thumb", str(pic, "url"));
                pic.addProperty("uid", Db.uid(me));
                Db.table(s, "avatars").add(pic);
                me.info.addProperty("avatar", str(pic, "url"));
            }
            JsonObject out = ok(me.info);
            out.addProperty("result_str", "头像已更新");
            return out;
        }));
        server.route("/api/user/avatar_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject pic : Db.rows(s, "avatars", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject row = pic.deepCopy();
                row.addProperty("is_avatar", str(pic, "url").equals(str(me.info, "avatar")) ? 1 : 0);
                list.add(row);
            }
            return ok(list);
        }));
        server.route("/api/user/set_avatar", signed(s, (me, r) -> {
            JsonObject pic = Db.find(s, "avatars", "id", r.get("id"));
            if (pic == null || !Db.uid(me).equals(str(pic, "uid"))) return fail(0, "图片不存在");
            me.info.addProperty("avatar", str(pic, "url"));
            return ok(me.info);
        }));
        server.route("/api/user/del_avatar", signed(s, (me, r) -> {
            for (String id : r.get("pic_list").split(",")) {
                JsonObject pic = Db.find(s, "avatars", "id", id.trim());
                if (pic == null || !Db.uid(me).equals(str(pic, "uid"))) continue;
                Db.remove(s, "avatars", pic);
                if (str(pic, "url").equals(str(me.info, "avatar"))) me.info.addProperty("avatar", "");
            }
            return ok(me.info);
        }));

        // recruiter and part-time employer: their own info
        server.route("/api/company/company_user_info", signed(s, (me, r) -> {
            if (r.get("realname").trim().isEmpty()) return fail(0, "请填写姓名");
            savePerson(me, r);
            me.info.addProperty("zhiwei", r.get("zhiwei"));
            done(me, "c_xinxi");
            return ok(me.info);
        }));
        server.route("/api/jz_company/info", signed(s, (me, r) -> {
            if (r.get("realname").trim().isEmpty()) return fail(0, "请填写姓名");
            savePerson(me, r);
            done(me, "jz_u_xinxi");
            return ok(me.info);
        }));
    }

    /** The seeker's résumé record (one a seeker; its id is the seeker's uid). */
    static JsonObject resume(Store s, Store.Account me) {
        JsonObject row = Db.find(s, "resumes", "uid", Db.uid(me));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", Db.uid(me));
            row.addProperty("uid", Db.uid(me));
            row.addProperty("is_show", "1");
            Db.table(s, "resumes").add(row);
        }
        row.addProperty("realname", str(me.info, "realname"));
        row.addProperty("avatar", str(me.info, "avatar"));
        row.addProperty("hx_id", str(me.info, "ytx_id"));
        row.addProperty("uptime", Db.now());
        return row;
    }

    static JsonObject status(Store s, Store.Account me) {
        JsonObject resume = resume(s, me);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"xueli", "xueli_id", "nianxian", "nianxian_id"}) out.addProperty(k, str(resume, k));
        return out;
    }

    static JsonArray list(Store s, String kind, Store.Account me) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Db.rows(s, kind, o -> Db.uid(me).equals(str(o, "uid")))) out.add(row);
        return out;
    }

    private static void savePerson(Store.Account me, BackendServer.Request r) {
        me.info.addProperty("realname", r.get("realname").trim());
        me.info.addProperty("usex", r.get("sex"));
        if (!r.get("y").isEmpty()) {
            me.info.addProperty("birthday", r.get("y") + "-" + r.get("m") + "-" + r.get("d"));
        }
    }

    static void done(Store.Account me, String step) {
        me.info.getAsJsonObject("wancheng").addProperty(step, "1");
    }

    /** Adds the row (id empty or unknown) or edits the caller's own row with that id. */
    private static JsonObject edit(Store s, String kind, Store.Account me, BackendServer.Request r) {
        JsonObject row = Db.find(s, kind, "id", r.get("id"));
        if (row == null || !Db.uid(me).equals(str(row, "uid"))) {
            row = new JsonObject();
            Db.table(s, kind).add(row);
            Db.putFields(row, r);
            row.addProperty("id", Db.nextId(s));
            row.addProperty("uid", Db.uid(me));
        } else {
            Db.putFields(row, r);
        }
        return row;
    }

    private static JsonObject saved(Store.Account me, String idName, JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty(idName, str(row, "id"));
        data.add("u_info", me.info);
        return ok(data);
    }

    private static JsonObject delete(Store s, String kind, Store.Account me, String id) {
        JsonObject row = Db.find(s, kind, "id", id);
        if (row == null || !Db.uid(me).equals(str(row, "uid"))) return fail(0, "记录不存在");
        Db.remove(s, kind, row);
        return ok(null);
    }

    private static JsonObject suggest(Store s, String kind, String field, String text, BackendServer.Request r) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (com.google.gson.JsonElement e : Db.table(s, kind)) names.add(e.getAsString());
        for (JsonObject j : Db.rows(s, "jiaoyu", o -> true)) names.add(str(j, field));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (String n : names) {
            if (n.isEmpty() || !n.contains(text.trim())) continue;
            JsonObject row = new JsonObject();
            row.addProperty(field, n);
            rows.add(row);
        }
        return Db.page(s, rows, r);
    }

    /** The seeker's intentions, for the job list's intention tabs. */
    static List<JsonObject> intentions(Store s, Store.Account me) {
        return Db.rows(s, "yixiang", o -> Db.uid(me).equals(str(o, "uid")) && num(str(o, "id")) > 0);
    }
}
