/*
 * Part of the backend stand-in (see BackendServer): the recruiter's side: the seeded accounts (seed.json
 * "accounts", who own the seeded companies and jobs), the company (/api/company/*) with its logo and pictures,
 * publishing and managing positions (/api/job/*), the résumé list and résumé detail (/api/resume_list/*), the
 * favoured résumés (also /api/v_resume/fav_resume, the recruiter chat's button), the applications received
 * (/api/setting/resume_list) and interviews (/api/xiaoxi/add_mianshi, /api/mianshi/*).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class CompanyApi {

    private CompanyApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        seedAccounts(s);

        // the company
        // a name check answers "0" when the name is free, else the id of the company that has it
        server.route("/api/company/check_company_name", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "companies", "company_name", r.get("company_name").trim());
            return ok(Db.p(c == null ? "0" : str(c, "id")));
        }));
        server.route("/api/company/check_company_nick", signed(s, (me, r) -> {
            JsonObject c = Db.find(s, "companies", "nick_name", r.get("nick_name").trim());
            return ok(Db.p(c == null || c == mine(s, me) ? "0" : str(c, "id")));
        }));
        server.route("/api/company/get_cname", signed(s, (me, r) -> ok(names(s, "companies", r.get("c_name")))));
        server.route("/api/resume/get_cname", signed(s, (me, r) -> ok(names(s, "companies", r.get("c_name")))));
        BackendServer.Handler add = signed(s, (me, r) -> {
            String name = r.get("company_name").trim();
            if (name.isEmpty()) return fail(0, "请填写公司全称");
            if (Db.find(s, "companies", "company_name", name) != null) return fail(0, "该公司已存在，请申请绑定");
            RecruiterApi.leave(s, me); // the change-company screen moves a recruiter who has one
            JsonObject c = new JsonObject();
            Db.putFields(c, r);
            String id = Db.nextId(s);
            c.addProperty("id", id);
            c.addProperty("cid", id);
            c.addProperty("uid", Db.uid(me));
            if (!c.has("c_info")) c.addProperty("c_info", ""); // no introduction yet
            fill(s, c);
            Db.table(s, "companies").add(c);
            me.info.addProperty("cid", id);
            IdentityApi.done(me, "c_xinxi");
            return ok(me.info);
        });
        server.route("/api/company/add_company", add);
        server.route("/api/company/add_company_new", add);
        BackendServer.Handler edit = signed(s, (me, r) -> {
            JsonObject c = mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            Db.putFields(c, r);
            fill(s, c);
            return ok(null);
        });
        server.route("/api/company/edit_company_info", edit);
        server.route("/api/company/edit_company_info_new", edit);
        server.route("/api/company/edit_info", edit);
        server.route("/api/company/edit_nickname", edit);
        server.route("/api/company/get_company_info", signed(s, (me, r) -> {
            JsonObject c = r.get("ceid").isEmpty() ? mine(s, me) : Db.find(s, "companies", "id", r.get("ceid"));
            return c == null ? fail(0, "请先创建公司") : ok(JobApi.company(s, c));
        }));

        // the company's logo and pictures
        server.route("/api/company/add_logo", signed(s, (me, r) -> {
            JsonObject c = mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            c.addProperty("c_logo", Uploads.url(server, r.files.values().iterator().next()));
            return ok(Db.p(str(c, "c_logo")));
        }));
        server.route("/api/company/add_pic", signed(s, (me, r) -> {
            JsonObject c = mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            if (r.files.isEmpty()) return fail(0, "请选择图片");
            JsonArray pics = c.has("pics") ? c.getAsJsonArray("pics") : new JsonArray();
            int max = Db.num(str(s.settings(), "vip_xingxiang_num"));
            if (max > 0 && pics.size() + r.files.size() > max) return fail(0, "最多上传" + max + "张图片");
            for (byte[] file : r.files.values()) {
                String url = Uploads.url(server, file);
                JsonObject pic = new JsonObject();
                pic.addProperty("id", Db.num(url.replaceAll(".*/(\\d+)\\.jpg$", "$1")));
                pic.addProperty("url", url);
                pic.addProperty("thumb", url);
                pics.add(pic);
            }
            c.add("pics", pics);
            return ok(null);
        }));
        server.route("/api/company/pic_del", signed(s, (me, r) -> {
            JsonObject c = mine(s, me);
            if (c == null || !c.has("pics")) return fail(0, "图片不存在");
            List<String> ids = java.util.Arrays.asList(r.get("pic_list").split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("pics")) if (!ids.contains(str(p.getAsJsonObject(), "id"))) kept.add(p);
            c.add("pics", kept);
            return ok(null);
        }));
        server.route("/api/v2/company/pic_list", signed(s, (me, r) -> {
            Store.Account owner = r.get("user_id").isEmpty() ? me : Db.accountByUid(s, r.get("user_id"));
            JsonObject c = owner == null ? null : mine(s, owner);
            if (c == null) return fail(0, "该公司不存在");
            JsonObject data = new JsonObject();
            JsonObject info = info(s, c);
            info.remove("pics");
            data.add("c_info", info);
            data.add("pic_list", c.has("pics") ? c.getAsJsonArray("pics") : new JsonArray());
            return ok(data);
        }));

        // certification: the licence and ID pictures are uploaded, then a request holds them; no one reviews it
        // here, so it stays pending (sh_status 5; 0 means none sent, 1 certified, 10 refused)
        for (String group : new String[]{"company", "jz_company"}) {
            for (String up : new String[]{"up_yyzz", "up_sfz", "up_rz_pic"}) {
                server.route("/api/" + group + "/" + up, signed(s, (me, r) -> {
                    if (r.files.isEmpty()) return fail(0, "请选择图片");
                    JsonArray pics = new JsonArray();
                    for (byte[] file : r.files.values()) {
                        String url = Uploads.url(server, file);
                        JsonObject pic = new JsonObject();
                        pic.addProperty("id", Db.num(url.replaceAll(".*/(\\d+)\\.jpg$", "$1")));
                        pic.addProperty("url", url);
                        pics.add(pic);
                    }
                    return ok(pics);
                }));
            }
            server.route("/api/" + group + "/rz_shenqing", signed(s, (me, r) -> {
                if (r.get("pic_list").replace(",", "").replace("0", "").isEmpty()) return fail(0, "请上传认证图片");
                JsonObject req = Db.find(s, "certifications", "uid", Db.uid(me));
                if (req == null) {
                    req = new JsonObject();
                    req.addProperty("uid", Db.uid(me));
                    Db.table(s, "certifications").add(req);
                }
                req.addProperty("group", group);
                req.addProperty("pic_list", r.get("pic_list"));
                req.addProperty("cid", str(me.info, "company".equals(group) ? "cid" : "jz_cid"));
                req.addProperty("sh_status", 5);
                req.addProperty("intime", Db.now());
                return ok(null);
            }));
        }
        // the verified-company application: the ID card ("sfz") and licence ("zz") pictures, pending like the above
        for (String group : new String[]{"company", "jz_company"}) {
            server.route("/api/" + group + "/vip_shenqing", signed(s, (me, r) -> {
                if (Db.num(r.get("sfz")) == 0 && Db.num(r.get("zz")) == 0) return fail(0, "请上传认证图片");
                JsonObject req = Db.find(s, "vip_requests", "uid", Db.uid(me));
                if (req == null) {
                    req = new JsonObject();
                    req.addProperty("uid", Db.uid(me));
                    Db.table(s, "vip_requests").add(req);
                }
                req.addProperty("sfz", Db.num(r.get("sfz")));
                req.addProperty("yyzz", Db.num(r.get("zz")));
                req.addProperty("sq_txt", r.get("sq_txt"));
                req.addProperty("cid", str(me.info, "company".equals(group) ? "cid" : "jz_cid"));
                req.addProperty("sh_status", 5);
                return ok(null);
            }));
            server.route("/api/" + group + "/vip_status", signed(s, (me, r) -> {
                JsonObject req = Db.find(s, "vip_requests", "uid", Db.uid(me));
                JsonObject data = new JsonObject();
                data.addProperty("cid", Db.num(str(me.info, "company".equals(group) ? "cid" : "jz_cid")));
                data.addProperty("sh_status", req == null ? 0 : Db.num(str(req, "sh_status")));
                for (String k : new String[]{"sfz", "yyzz"}) {
                    String id = str(req, k);
                    if (!server.uploads.containsKey(id + ".jpg")) continue;
                    JsonObject pic = new JsonObject();
                    pic.addProperty("id", Db.num(id));
                    pic.addProperty("url", server.baseUrl() + "/upload/" + id + ".jpg");
                    data.add(k, pic);
                }
                return ok(data);
            }));
        }
        server.route("/api/company/rz_status", signed(s, (me, r) -> {
            JsonObject req = Db.find(s, "certifications", "uid", Db.uid(me));
            JsonObject data = new JsonObject();
            data.addProperty("sh_status", req == null ? 0 : Db.num(str(req, "sh_status")));
            data.addProperty("pic_list", str(req, "pic_list"));
            return ok(data);
        }));

        // positions
        BackendServer.Handler save = signed(s, (me, r) -> {
            JsonObject c = mine(s, me);
            if (c == null) return fail(0, "请先创建公司");
            if (r.get("job_name").trim().isEmpty()) return fail(0, "请填写职位名称");
            if (num(r.get("paylow")) > num(r.get("payhight"))) return fail(0, "最低薪资不能高于最高薪资");
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job != null && !Db.uid(me).equals(str(job, "uid"))) return fail(0, "无权修改该职位");
            if (job == null) {
                job = new JsonObject();
                job.addProperty("id", Db.nextId(s));
                job.addProperty("is_stop", "0");
                job.addProperty("is_del", "0");
                Db.table(s, "jobs").add(job);
            }
            String id = str(job, "id");
            Db.putFields(job, r);
            job.addProperty("id", id);
            Db.numbers(job, "paylow", "payhight");
            job.addProperty("uid", Db.uid(me));
            job.addProperty("cid", str(c, "id"));
            if (job.has("skills_id_arr")) job.addProperty("skills_arr", names(s, "skills", "skill_str", str(job, "skills_id_arr")));
            if (job.has("fuli_id_arr")) job.addProperty("fuli_arr", names(s, "fuli", "fuli_name", str(job, "fuli_id_arr")));
            for (JsonElement e : Db.table(s, "job_classes")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("p_class")) {
                    if (str(p.getAsJsonObject(), "id").equals(str(job, "small_class_id"))) {
                        job.addProperty("class_name", str(p.getAsJsonObject(), "title"));
                    }
                }
            }
            job.addProperty("xueli", Db.settingItem(s, "xueli_str_c", str(job, "xueli_id").isEmpty() ? "-1" : str(job, "xueli_id")));
            job.addProperty("nianxian", Db.settingItem(s, "nianxian_str_c", str(job, "nianxian_id").isEmpty() ? "-1" : str(job, "nianxian_id")));
            if (str(job, "diqu").isEmpty()) job.addProperty("diqu", str(c, "diqu"));
            if (str(job, "area_str").isEmpty()) job.addProperty("area_str", str(job, "add_str"));
            job.addProperty("uptime", Db.now());
            JsonObject data = new JsonObject();
            data.addProperty("id", str(job, "id"));
            return ok(data);
        });
        server.route("/api/job/fast_add_job", save);
        server.route("/api/job/job_edit", save);
        // what a position is made of: categories, benefits, skills (the recruiter may add their own)
        server.route("/api/job/get_fenlei", signed(s, (me, r) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.table(s, "job_classes")) {
                JsonObject big = e.getAsJsonObject().deepCopy();
                JsonArray small = new JsonArray();
                for (JsonElement p : big.getAsJsonArray("p_class")) {
                    String title = str(p.getAsJsonObject(), "title");
                    if (r.get("fenlei_name").isEmpty() || title.contains(r.get("fenlei_name"))
                            || str(big, "class_name").contains(r.get("fenlei_name"))) small.add(p);
                }
                big.add("p_class", small);
                if (small.size() > 0) out.add(big);
            }
            return ok(out);
        }));
        server.route("/api/job/get_fenlei_auto_c", signed(s, (me, r) -> {
            JsonArray out = new JsonArray();
            String key = r.get("fenlei_name").trim();
            for (JsonElement e : Db.table(s, "job_classes")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("p_class")) {
                    if (key.isEmpty() || !str(p.getAsJsonObject(), "title").contains(key)) continue;
                    out.add(pair(e.getAsJsonObject(), p.getAsJsonObject()));
                }
            }
            return ok(out);
        }));
        server.route("/api/job/add_fenlei", signed(s, (me, r) -> {
            String name = r.get("class_name").trim();
            if (name.isEmpty()) return fail(0, "请输入职位类别");
            JsonObject big = Db.table(s, "job_classes").get(0).getAsJsonObject();
            for (JsonElement e : Db.table(s, "job_classes")) {
                if ("其他".equals(str(e.getAsJsonObject(), "class_name"))) big = e.getAsJsonObject();
            }
            JsonObject small = new JsonObject();
            small.addProperty("id", Db.nextId(s));
            small.addProperty("title", name);
            big.getAsJsonArray("p_class").add(small);
            return ok(pair(big, small));
        }));
        server.route("/api/job/get_fuli_list", signed(s, (me, r) -> ok(Db.table(s, "fuli"))));
        server.route("/api/job/add_fuli", signed(s, (me, r) -> named(s, "fuli", "fuli_name", r.get("fuli"), null)));
        server.route("/api/job/get_skills", signed(s, (me, r) -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : Db.rows(s, "skills", o -> r.get("bid").equals(str(o, "bid")))) out.add(k);
            return ok(out);
        }));
        server.route("/api/job/add_skill", signed(s, (me, r) -> named(s, "skills", "skill_str", r.get("skill"), r.get("bid"))));
        server.route("/api/job/job_title", signed(s, (me, r) ->
                r.get("job_name").trim().isEmpty() ? fail(0, "请输入职位名称") : ok(null)));

        server.route("/api/job/job_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : myJobs(s, me)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "job_name", "is_stop", "paylow", "payhight", "uptime"}) {
                    row.addProperty(k, str(job, k));
                }
                List<JsonObject> views = Db.rows(s, "views", o -> str(job, "id").equals(str(o, "job_id")));
                row.addProperty("job_view", String.valueOf(views.size()));
                row.addProperty("job_uv", String.valueOf(views.stream().map(v -> str(v, "uid")).distinct().count()));
                row.addProperty("job_share", "0");
                row.addProperty("share_url", server.baseUrl() + "/share/job/" + str(job, "id"));
                row.addProperty("job_fav", String.valueOf(Db.rows(s, "fav_jobs", o -> str(job, "id").equals(str(o, "job_id"))).size()));
                row.addProperty("job_send", String.valueOf(Db.rows(s, "toudi", o -> str(job, "id").equals(str(o, "job_id"))).size()));
                rows.add(row);
            }
            JsonObject data = Db.page(s, rows, r);
            JsonObject c = mine(s, me);
            if (c != null) data.add("company", info(s, c));
            return ok(data);
        }));
        BackendServer.Handler show = signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null || "1".equals(str(job, "is_del"))) return fail(0, "该职位已删除");
            JsonObject out = JobApi.row(s, me, job);
            out.addProperty("small_class", str(job, "class_name")); // the editor shows the category by this name
            for (String k : new String[]{"miaoshu", "mianshi", "xiangguan"}) if (!out.has(k)) out.addProperty(k, "");
            return ok(out);
        });
        server.route("/api/job/get_job_info", show);
        server.route("/api/job/job_show", show);
        server.route("/api/job/set_del", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null || !Db.uid(me).equals(str(job, "uid"))) return fail(0, "职位不存在");
            job.addProperty("is_del", "1");
            return ok(null);
        }));
        server.route("/api/job/set_stop", signed(s, (me, r) -> {
            JsonObject job = Db.find(s, "jobs", "id", r.get("id"));
            if (job == null || !Db.uid(me).equals(str(job, "uid"))) return fail(0, "职位不存在");
            job.addProperty("is_stop", "1".equals(r.get("is_stop")) ? "1" : "0");
            return ok(null);
        }));
        // the positions an interview can be for, with what an SMS notice costs and the balance that pays it (SendBean)
        server.route("/api/xiaoxi/mianshi_job", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : myJobs(s, me)) if (!"1".equals(str(job, "is_stop"))) list.add(JobApi.row(s, me, job));
            JsonObject data = new JsonObject();
            data.add("job_list", list);
            data.addProperty("sms_zld_num", num(str(s.settings(), "mianshi_sms_zld_num")));
            data.addProperty("zld_num", (int) PayApi.balance(me));
            return ok(data);
        }));

        // résumés
        BackendServer.Handler resumes = signed(s, (me, r) -> {
            String key = r.get("key").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject resume : Db.rows(s, "resumes", o -> !"0".equals(str(o, "is_show")))) {
                Store.Account who = Db.accountByUid(s, str(resume, "uid"));
                if (who == null || !JobApi.resumeDone(who)) continue;
                JsonObject row = resumeRow(s, resume);
                if (!key.isEmpty() && !row.toString().contains(key)) continue;
                if (chosen(r.get("xueli")) && !r.get("xueli").equals(str(resume, "xueli_id"))) continue;
                if (chosen(r.get("nianxian")) && !r.get("nianxian").equals(str(resume, "nianxian_id"))) continue;
                int[] pay = JobApi.payRange(Db.settingItem(s, "so_pay_str", r.get("pay")));
                if (pay != null && Db.rows(s, "yixiang", o -> str(resume, "uid").equals(str(o, "uid"))
                        && num(str(o, "payhight")) >= pay[0] && num(str(o, "paylow")) <= pay[1]).isEmpty()) continue;
                rows.add(0, row); // newest résumés first
            }
            JsonObject data = Db.page(s, rows, r);
            JsonArray yixiang = new JsonArray();
            for (JsonObject job : myJobs(s, me)) {
                JsonObject y = new JsonObject();
                y.addProperty("id", str(job, "id"));
                y.addProperty("job_name", str(job, "job_name"));
                y.addProperty("add_str", str(job, "add_str"));
                y.addProperty("is_select", yixiang.size() == 0 ? 1 : 0);
                yixiang.add(y);
            }
            data.add("yixiang", yixiang);
            data.add("top_info", new JsonArray());
            data.addProperty("key_str", key);
            data.addProperty("now_job_id", nowJobId(s, me));
            return ok(data);
        });
        server.route("/api/resume_list/so_new", resumes);
        server.route("/api/resume_list/so_key", resumes);
        server.route("/api/resume_list/resume_info", signed(s, (me, r) -> {
            JsonObject resume = Db.find(s, "resumes", "id", r.get("id"));
            if (resume == null) return fail(0, "该简历不存在");
            MessageApi.viewed(s, me, str(resume, "uid"), "");
            for (JsonObject a : Db.rows(s, "toudi", o -> r.get("id").equals(str(o, "resume_id"))
                    && Db.uid(me).equals(str(o, "hr_uid")))) {
                a.addProperty("is_view", "1");
            }
            return ok(resumeDetail(s, me, resume));
        }));
        // favouriting a résumé, from its detail and from the recruiter's chat (fav_resume); a second tap removes it
        BackendServer.Handler favourite = signed(s, (me, r) -> {
            if (Db.find(s, "resumes", "id", r.get("id")) == null) return fail(0, "该简历不存在");
            List<JsonObject> had = favResumes(s, me, r.get("id"));
            if (!had.isEmpty()) {
                for (JsonObject f : had) Db.remove(s, "fav_resumes", f);
                JsonObject out = ok(null);
                out.addProperty("result_str", "已取消收藏");
                return out;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", Db.nextId(s));
            f.addProperty("uid", Db.uid(me));
            f.addProperty("resume_id", r.get("id"));
            Db.table(s, "fav_resumes").add(f);
            return ok(null);
        });
        server.route("/api/resume_list/add_shoucang_resume", favourite);
        server.route("/api/v_resume/fav_resume", favourite);
        server.route("/api/setting/shoucang_resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.rows(s, "fav_resumes", o -> Db.uid(me).equals(str(o, "uid")))) {
                JsonObject resume = Db.find(s, "resumes", "id", str(f, "resume_id"));
                if (resume == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(f, "id"));
                item.add("resume_box", resumeRow(s, resume));
                rows.add(item);
            }
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/setting/del_shoucang_resume", signed(s, (me, r) -> {
            for (String id : r.get("id_str").split(",")) {
                JsonObject f = Db.find(s, "fav_resumes", "id", id.trim());
                if (f != null && Db.uid(me).equals(str(f, "uid"))) Db.remove(s, "fav_resumes", f);
            }
            return ok(null);
        }));

        // applications received
        server.route("/api/setting/resume_list", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Db.rows(s, "toudi", o -> Db.uid(me).equals(str(o, "hr_uid")))) {
                if (!r.get("job_id").isEmpty() && !"0".equals(r.get("job_id")) && !r.get("job_id").equals(str(a, "job_id"))) {
                    continue;
                }
                JsonObject resume = Db.find(s, "resumes", "id", str(a, "resume_id"));
                if (resume == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(a, "id"));
                item.addProperty("job_id", str(a, "job_id"));
                item.addProperty("intime", str(a, "intime"));
                item.addProperty("is_view", str(a, "is_view"));
                item.add("resume_box", resumeRow(s, resume));
                rows.add(0, item);
            }
            JsonObject data = Db.page(s, rows, r);
            JsonArray jobs = new JsonArray();
            for (JsonObject job : myJobs(s, me)) {
                JsonObject j = new JsonObject();
                j.addProperty("id", str(job, "id"));
                j.addProperty("job_name", str(job, "job_name"));
                j.addProperty("count", Db.rows(s, "toudi", o -> str(job, "id").equals(str(o, "job_id"))).size());
                jobs.add(j);
            }
            data.add("job_list", jobs);
            return ok(data);
        }));

        // interviews: the recruiter invites a seeker to one of their jobs (1, waiting); the seeker confirms (2), the
        // recruiter may cancel (3). The seeker's qr_list holds what waits for them and mianshi_list the rest; the
        // recruiter's qr_list holds the confirmed ones (同意面试) and mianshi_list the rest.
        server.route("/api/xiaoxi/add_mianshi", signed(s, (me, r) -> {
            Store.Account who = Db.accountByUid(s, r.get("uid"));
            String jobId = r.get("jid").isEmpty() ? r.get("job_id") : r.get("jid");
            JsonObject job = Db.find(s, "jobs", "id", jobId);
            if (who == null) return fail(0, "该用户不存在");
            if (job == null || !Db.uid(me).equals(str(job, "uid"))) return fail(0, "请选择面试职位");
            if (r.get("m_time").trim().isEmpty()) return fail(0, "请选择面试时间");
            JsonObject m = new JsonObject();
            m.addProperty("id", Db.nextId(s));
            m.addProperty("uid", r.get("uid"));
            m.addProperty("sid", Db.uid(me));
            m.addProperty("job_id", str(job, "id"));
            // the start as the app's screens read it (the seeker's detail and list parse it), yyyy/MM/dd HH:mm:ss
            String start = (r.get("m_time").trim().replace('-', '/') + ":00:00").substring(0, 19);
            m.addProperty("m_time", start);
            m.addProperty("m_date", start);
            m.addProperty("content", r.get("content"));
            m.addProperty("zhuangtai", 1);
            m.addProperty("intime", Db.now());
            Db.table(s, "mianshi").add(m);
            JsonObject data = new JsonObject();
            data.addProperty("id", str(m, "id"));
            return ok(data);
        }));
        server.route("/api/mianshi/mianshi_list", signed(s, (me, r) -> interviews(s, me, r, false)));
        server.route("/api/mianshi/qr_list", signed(s, (me, r) -> interviews(s, me, r, true)));
        server.route("/api/mianshi/mianshi_info", signed(s, (me, r) -> {
            JsonObject m = Db.find(s, "mianshi", "id", r.get("id"));
            if (m == null || !(Db.uid(me).equals(str(m, "sid")) || Db.uid(me).equals(str(m, "uid")))) {
                return fail(0, "面试不存在");
            }
            JsonObject out = interview(s, m);
            JsonObject job = Db.find(s, "jobs", "id", str(m, "job_id"));
            if (job != null) out.add("job_info", JobApi.row(s, me, job));
            JsonObject resume = Db.find(s, "resumes", "uid", str(m, "uid"));
            if (resume != null) out.add("resume_info", resumeRow(s, resume));
            return ok(out);
        }));
        server.route("/api/mianshi/c_zhuangtai", signed(s, (me, r) -> {
            JsonObject m = Db.find(s, "mianshi", "id", r.get("id"));
            if (m == null || !Db.uid(me).equals(str(m, "uid"))) return fail(0, "面试不存在");
            if (num(str(m, "zhuangtai")) != 1) return fail(0, "该面试已处理");
            if (!"2".equals(r.get("zhuangtai"))) return fail(0, "状态有误");
            m.addProperty("zhuangtai", num(r.get("zhuangtai")));
            return ok(null);
        }));
        server.route("/api/mianshi/quxiao_mianshi", signed(s, (me, r) -> {
            JsonObject m = Db.find(s, "mianshi", "id", r.get("id"));
            if (m == null || !Db.uid(me).equals(str(m, "sid"))) return fail(0, "面试不存在");
            m.addProperty("zhuangtai", 3);
            m.addProperty("cancel_txt", r.get("cancel_txt"));
            return ok(null);
        }));
    }

    /**
     * Creates the seeded accounts (recruiters and part-time employers), each with a finished profile and owning
     * its organisation's seeded jobs.
     */
    private static void seedAccounts(Store s) {
        for (JsonElement e : Db.table(s, "accounts")) {
            JsonObject seed = e.getAsJsonObject();
            Store.Account a = s.createAccount(str(seed, "phone"), str(seed, "password"));
            seed.entrySet().forEach(kv -> {
                if (!"phone".equals(kv.getKey()) && !"password".equals(kv.getKey())) a.info.add(kv.getKey(), kv.getValue());
            });
            IdentityApi.done(a, "4".equals(str(seed, "utype")) ? "jz_c_info" : "c_xinxi");
            for (JsonObject job : Db.rows(s, "jobs", o -> str(seed, "cid").equals(str(o, "cid")))) {
                job.addProperty("uid", Db.uid(a));
            }
            for (JsonObject job : Db.rows(s, "jz_jobs", o -> str(seed, "jz_cid").equals(str(o, "cid")))) {
                job.addProperty("uid", Db.uid(a));
            }
        }
    }

    /** The companies whose full name holds the text, as {c_id, c_name}. */
    static JsonArray names(Store s, String kind, String text) {
        JsonArray out = new JsonArray();
        if (text.trim().isEmpty()) return out;
        for (JsonObject c : Db.rows(s, kind, o -> str(o, "company_name").contains(text.trim()))) {
            JsonObject n = new JsonObject();
            n.addProperty("c_id", str(c, "id"));
            n.addProperty("c_name", str(c, "company_name"));
            out.add(n);
        }
        return out;
    }

    private static JsonObject pair(JsonObject big, JsonObject small) {
        JsonObject out = new JsonObject();
        out.addProperty("big_class_id", num(str(big, "class_id")));
        out.addProperty("big_class_name", str(big, "class_name"));
        out.addProperty("small_class_id", num(str(small, "id")));
        out.addProperty("small_class_name", str(small, "title"));
        return out;
    }

    /** Adds a named entry (a benefit, or a skill of a category) unless it is there, answering its id. */
    private static JsonObject named(Store s, String kind, String field, String name, String bid) {
        if (name.trim().isEmpty()) return fail(0, "请输入名称");
        for (JsonObject o : Db.rows(s, kind, o -> name.trim().equals(str(o, field)) && (bid == null || bid.equals(str(o, "bid"))))) {
            return ok(o.get("id"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", num(Db.nextId(s)));
        row.addProperty(field, name.trim());
        if (bid != null) row.addProperty("bid", bid);
        Db.table(s, kind).add(row);
        return ok(row.get("id"));
    }

    /** The names of a comma list of ids. */
    private static String names(Store s, String kind, String field, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject row = Db.find(s, kind, "id", id.trim());
            if (row != null) out.add(str(row, field));
        }
        return String.join(",", out);
    }

    private static void fill(Store s, JsonObject c) {
        for (String k : new String[]{"p", "c", "q"}) if (c.has(k)) c.addProperty("add_" + k, str(c, k));
        if (c.has("company_name") && str(c, "nick_name").isEmpty()) c.addProperty("nick_name", str(c, "company_name"));
        if (str(c, "rongzi").matches("\\d+")) c.addProperty("rongzi_id", str(c, "rongzi"));
        if (c.has("c_name") && !c.has("company_name")) c.addProperty("company_name", str(c, "c_name"));
        if (!str(c, "hangye_id").isEmpty()) c.addProperty("hangye", Db.settingItem(s, "hangye_str", str(c, "hangye_id")));
        if (!str(c, "guimo_id").isEmpty()) c.addProperty("guimo", Db.settingItem(s, "guimo_str", str(c, "guimo_id")));
        if (str(c, "rongzi").matches("\\d+")) c.addProperty("rongzi", Db.settingItem(s, "rongzi_status", str(c, "rongzi")));
        Db.numbers(c, "hangye_id", "guimo_id", "add_p", "add_c", "add_q", "rongzi_id");
    }

    private static boolean chosen(String filter) {
        return !filter.isEmpty() && !"-1".equals(filter) && !"0".equals(filter);
    }

    static JsonObject mine(Store s, Store.Account me) {
        return Db.find(s, "companies", "id", str(me.info, "cid"));
    }

    static List<JsonObject> myJobs(Store s, Store.Account me) {
        return Db.rows(s, "jobs", o -> Db.uid(me).equals(str(o, "uid")) && !"1".equals(str(o, "is_del")));
    }

    private static List<JsonObject> favResumes(Store s, Store.Account me, String resumeId) {
        return Db.rows(s, "fav_resumes", o -> Db.uid(me).equals(str(o, "uid")) && resumeId.equals(str(o, "resume_id")));
    }

    private static int age(String birthday) {
        int year = num(birthday.split("-")[0]);
        return year == 0 ? 0 : Calendar.getInstance().get(Calendar.YEAR) - year;
    }

    /** A résumé as the lists show it. */
    static JsonObject resumeRow(Store s, JsonObject resume) {
        JsonObject out = resume.deepCopy();
        Store.Account who = Db.accountByUid(s, str(resume, "uid"));
        if (who != null) {
            out.addProperty("realname", str(who.info, "realname"));
            out.addProperty("avatar", str(who.info, "avatar"));
            out.addProperty("hx_id", str(who.info, "ytx_id"));
            out.addProperty("usex", num(str(who.info, "usex")));
        }
        out.addProperty("age", age(str(resume, "birthday")));
        out.addProperty("zan", CommentApi.likes(s, "resume", str(resume, "id"), null).size());
        out.addProperty("pl", CommentApi.list(s, "resume", str(resume, "id")).size());
        // the line of the last job shows only with one: its position and company
        out.addProperty("status_str", str(resume, "gongsi").isEmpty() ? "" : str(resume, "nianxian"));
        out.addProperty("zhiwei", str(resume, "zhiwei"));
        out.addProperty("gongsi", str(resume, "gongsi"));
        JsonArray yixiang = new JsonArray();
        for (JsonObject y : Db.rows(s, "yixiang", o -> str(resume, "uid").equals(str(o, "uid")))) {
            JsonObject row = y.deepCopy();
            JsonObject city = Db.find(s, "cities", "id", str(y, "add_c"));
            row.addProperty("add_str", city == null ? "" : str(city, "name"));
            yixiang.add(row);
        }
        out.add("yixiang", yixiang);
        out.addProperty("distance", 0);
        return out;
    }

    static JsonObject resumeDetail(Store s, Store.Account me, JsonObject resume) {
        JsonObject out = resumeRow(s, resume);
        String uid = str(resume, "uid");
        JsonArray gongsi = new JsonArray();
        for (JsonObject g : Db.rows(s, "gongzuo", o -> uid.equals(str(o, "uid")))) {
            JsonObject row = g.deepCopy();
            row.addProperty("time_str", str(g, "byear") + "." + str(g, "bmonth") + "-"
                    + ("1".equals(str(g, "isnow")) ? "至今" : str(g, "eyear") + "." + str(g, "emonth")));
            gongsi.add(row);
        }
        JsonArray school = new JsonArray();
        for (JsonObject j : Db.rows(s, "jiaoyu", o -> uid.equals(str(o, "uid")))) {
            JsonObject row = j.deepCopy();
            row.addProperty("xueli", str(j, "xueli_str"));
            row.addProperty("time_str", str(j, "byear"));
            school.add(row);
        }
        out.add("gongsi", gongsi);
        out.add("school", school);
        out.addProperty("is_fav", favResumes(s, me, str(resume, "id")).isEmpty() ? 0 : 1);
        out.addProperty("resume_fav", Db.rows(s, "fav_resumes", o -> str(resume, "id").equals(str(o, "resume_id"))).size());
        out.addProperty("is_guanzhu", 0);
        out.addProperty("is_jiaoliu", 0);
        // the reader's newest open position, which favouring and inviting tie to (0: none published)
        out.addProperty("now_job_id", nowJobId(s, me));
        out.addProperty("background_img", SpaceApi.background(s, uid, "resume"));
        out.addProperty("utel", "");
        Store.Account who = Db.accountByUid(s, uid);
        JsonObject user = new JsonObject();
        user.addProperty("uid", num(uid));
        user.addProperty("realname", who == null ? "" : str(who.info, "realname"));
        user.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
        user.addProperty("usex", who == null ? 0 : num(str(who.info, "usex")));
        out.add("u_info", user);
        out.addProperty("share_url", BackendServer.start().baseUrl() + "/share/resume/" + str(resume, "id"));
        return out;
    }

    /** The reader's newest open position, which favouring and inviting tie to (0: none published). */
    static int nowJobId(Store s, Store.Account me) {
        List<JsonObject> open = myJobs(s, me);
        open.removeIf(j -> "1".equals(str(j, "is_stop")));
        return open.isEmpty() ? 0 : num(str(open.get(open.size() - 1), "id"));
    }

    /** The company with what its owner may do: limits (VIP or not) and the certification status. */
    static JsonObject info(Store s, JsonObject c) {
        JsonObject out = JobApi.company(s, c);
        int status = RecruiterApi.shStatus(s, str(c, "id"));
        boolean vip = status == 1;
        out.addProperty("sh_status", status);
        out.addProperty("vip", vip ? 1 : 0);
        out.addProperty("job_max", num(str(s.settings(), vip ? "vip_job_num" : "job_num")));
        out.addProperty("xingxiang_max", num(str(s.settings(), "vip_xingxiang_num")));
        out.addProperty("product_max", num(str(s.settings(), "vip_product_num")));
        out.addProperty("u_max", num(str(s.settings(), "bind_u_max")));
        out.addProperty("u_count", RecruiterApi.members(s, str(c, "id")).size());
        return out;
    }

    /** One of the user's two interview lists (see qr_list above), by day, newest first, with both counts; a cancelled one (3) leaves both. */
    private static JsonObject interviews(Store s, Store.Account me, BackendServer.Request r, boolean qr) {
        List<JsonObject> mine = Db.rows(s, "mianshi", o -> (Db.uid(me).equals(str(o, "sid")) || Db.uid(me).equals(str(o, "uid")))
                && num(str(o, "zhuangtai")) != 3);
        mine.sort((x, y) -> str(y, "m_time").compareTo(str(x, "m_time")));
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject m : mine) {
            int kept = Db.uid(me).equals(str(m, "uid")) ? 1 : 2;
            if ((num(str(m, "zhuangtai")) == kept) != qr) continue;
            JsonObject day = days.isEmpty() ? null : days.get(days.size() - 1);
            String date = str(m, "m_time").split(" ")[0];
            if (day == null || !str(day, "date_str").equals(date)) {
                day = new JsonObject();
                day.addProperty("date_str", date);
                day.add("mianshi_list", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("mianshi_list").add(interview(s, m));
        }
        JsonObject data = Db.page(s, days, r);
        data.addProperty("msqr_count", mine.stream().filter(m -> num(str(m, "zhuangtai")) == 1).count());
        data.addProperty("tyms_count", mine.stream().filter(m -> num(str(m, "zhuangtai")) == 2).count());
        return ok(data);
    }

    /** An interview as the lists show it: the seeker ("u_"), the recruiter ("s_"), the job and the company. */
    private static JsonObject interview(Store s, JsonObject m) {
        JsonObject out = m.deepCopy();
        JsonObject job = Db.find(s, "jobs", "id", str(m, "job_id"));
        JsonObject c = Db.find(s, "companies", "id", str(job, "cid"));
        Store.Account seeker = Db.accountByUid(s, str(m, "uid"));
        Store.Account hr = Db.accountByUid(s, str(m, "sid"));
        out.addProperty("job_name", str(job, "job_name"));
        out.addProperty("job_add", str(job, "add_str"));
        out.addProperty("cid", num(str(c, "id")));
        out.addProperty("c_nickname", str(c, "nick_name"));
        out.addProperty("realname", seeker == null ? "" : str(seeker.info, "realname"));
        out.addProperty("u_avatar", seeker == null ? "" : str(seeker.info, "avatar"));
        out.addProperty("u_tel", seeker == null ? "" : str(seeker.info, "utel"));
        out.addProperty("s_avatar", hr == null ? "" : str(hr.info, "avatar"));
        out.addProperty("s_tel", hr == null ? "" : str(hr.info, "utel"));
        return out;
    }
}
