/*
 * Part of the backend stand-in (see BackendServer): the recruiter's side as its screens read it, where their shape
 * differs from CompanyApi's first answer: the industry tree (/api/company/get_hangye_list: each industry with its
 * small classes, as HangyeBean reads it); the position categories that match a position's name
 * (/api/job/get_fenlei_auto_c: each category with its matching small classes, as ReleaseTypeBean reads it).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }

    private static JsonObject industry(JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("hangye_id", num(str(row, "id")));
        out.addProperty("hangye", str(row, "name"));
        return out;
    }
}
