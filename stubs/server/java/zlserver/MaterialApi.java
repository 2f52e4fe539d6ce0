/*
 * Part of the backend stand-in (see BackendServer): what the app gives to read and reuse: the circle's articles
 * (/api/v2/zlq/wz_list, seed "articles" in the categories "article_tags"; the recruiter's 招聘宝典
 * /api/sucai/zhaopinbaodian lists them all; each opens as a page at its z_url, its picture a plain colour) and the
 * materials for posts (/api/sucai/*, seed "sucai" in the types "sucai_types": kind 1 texts, kind 2 pictures, each
 * picture a plain colour served by URL), which a user may recommend once (again takes it back).
 */
package zlserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class MaterialApi {

    private MaterialApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        for (JsonElement e : Db.table(s, "articles")) {
            JsonObject a = e.getAsJsonObject();
            String name = "article" + str(a, "id") + ".html";
            server.uploads.put(name, ("<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>"
                    + str(a, "title") + "</h3><p>" + str(a, "intime") + "</p><p>" + str(a, "jianjie") + "</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (str(a, "z_url").isEmpty()) a.addProperty("z_url", server.baseUrl() + "/upload/" + name);
            if (a.has("color")) a.addProperty("defaultpic", Uploads.url(server, SpaceApi.solid(Integer.parseInt(str(a, "color"), 16))));
        }
        // the recruiter's guide: all articles, from the offset the app sends in "pid"
        server.route("/api/sucai/zhaopinbaodian", signed(s, (me, r) -> {
            r.fields.put("eid", r.get("pid"));
            return ok(Db.page(s, Db.rows(s, "articles", o -> true), r));
        }));
        server.route("/api/v2/zlq/wz_list", signed(s, (me, r) -> {
            int tid = num(r.get("tid"));
            JsonObject page = Db.page(s, Db.rows(s, "articles", o -> tid == 0 || tid == num(str(o, "tid"))), r);
            page.add("fenlei", Db.table(s, "article_tags"));
            return ok(page);
        }));
        for (JsonElement e : Db.table(s, "sucai")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("color")) m.addProperty("img_url", Uploads.url(server, SpaceApi.solid(Integer.parseInt(str(m, "color"), 16))));
        }
        server.route("/api/sucai/txt_list", signed(s, (me, r) -> materials(s, me, r, 1)));
        server.route("/api/sucai/pic_list", signed(s, (me, r) -> materials(s, me, r, 2)));
        server.route("/api/sucai/vouch", signed(s, (me, r) -> {
            JsonObject m = Db.find(s, "sucai", "id", r.get("id"));
            if (m == null) return fail(0, "素材不存在");
            List<JsonObject> mine = Db.rows(s, "sucai_vouch", o -> Db.uid(me).equals(str(o, "uid")) && r.get("id").equals(str(o, "sid")));
            if (mine.isEmpty()) {
                JsonObject v = new JsonObject();
                v.addProperty("uid", Db.uid(me));
                v.addProperty("sid", r.get("id"));
                Db.table(s, "sucai_vouch").add(v);
            } else {
                Db.remove(s, "sucai_vouch", mine.get(0));
            }
            return ok(row(s, me, m));
        }));
    }

    /** One page of the materials of a kind (of the type "tid", or the kind's first type), with the kind's types. */
    private static JsonObject materials(Store s, Store.Account me, BackendServer.Request r, int kind) {
        List<JsonObject> types = Db.rows(s, "sucai_types", o -> kind == num(str(o, "kind")));
        String tid = num(r.get("tid")) > 0 ? r.get("tid") : types.isEmpty() ? "" : str(types.get(0), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Db.rows(s, "sucai", o -> tid.equals(str(o, "tid")))) rows.add(row(s, me, m));
        JsonObject page = Db.page(s, rows, r);
        com.google.gson.JsonArray typeList = new com.google.gson.JsonArray();
        types.forEach(typeList::add);
        page.add("type_list", typeList);
        return ok(page);
    }

    private static JsonObject row(Store s, Store.Account me, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("color");
        int vouch = Db.rows(s, "sucai_vouch", o -> str(m, "id").equals(str(o, "sid"))).size();
        boolean mine = !Db.rows(s, "sucai_vouch", o -> Db.uid(me).equals(str(o, "uid")) && str(m, "id").equals(str(o, "sid"))).isEmpty();
        out.addProperty("vouch", vouch);
        out.addProperty("is_vouch", mine ? 1 : 0);
        out.addProperty("is_vouvh", mine ? 1 : 0);
        return out;
    }
}
