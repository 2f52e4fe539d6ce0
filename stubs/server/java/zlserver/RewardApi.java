/*
 * Part of the backend stand-in (see BackendServer): rewards (打赏) on a job, a circle post and a résumé
 * (/api/job_list/dashang, /api/kongjian/dashang, /api/resume_list/dashang). A reward moves "jine" from the payer's
 * wallet balance to the owner's (a short balance is refused), writes both into the wallet records, is kept as a row
 * of the table "rewards" ({kind, target, uid, jine, intime}) that the items' payer lists come from, and gives the
 * owner a circle message. The answer holds the payer's new balance.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class RewardApi {

    private RewardApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/job_list/dashang", signed(s, (me, r) ->
                pay(s, me, "job", Db.find(s, "jobs", "id", r.get("id")), r.get("jine"), 12)));
        // kid is the post's author, rid the post
        server.route("/api/kongjian/dashang", signed(s, (me, r) ->
                pay(s, me, "kongjian", Db.find(s, "posts", "id", r.get("rid")), r.get("jine"), 3)));
        server.route("/api/resume_list/dashang", signed(s, (me, r) ->
                pay(s, me, "resume", Db.find(s, "resumes", "id", r.get("id")), r.get("jine"), 13)));
    }

    /** Pays the owner ("uid") of the item; mtype is the owner's circle message (see KongjianApi's xiaoxi). */
    private static JsonObject pay(Store s, Store.Account me, String kind, JsonObject item, String jine, int mtype) {
        if (item == null) return fail(0, "内容不存在");
        double amount;
        try {
            amount = Double.parseDouble(jine);
        } catch (NumberFormatException e) {
            return fail(0, "请输入打赏金额");
        }
        if (amount <= 0) return fail(0, "请输入打赏金额");
        Store.Account owner = Db.accountByUid(s, str(item, "uid"));
        if (owner == null) return fail(0, "该用户不存在");
        if (owner == me) return fail(0, "不能给自己打赏");
        if (amount > PayApi.balance(me)) return fail(0, "余额不足");
        me.info.addProperty("jine", PayApi.balance(me) - amount);
        owner.info.addProperty("jine", PayApi.balance(owner) + amount);
        PayApi.walletLog(s, me, "打赏", amount, 0);
        PayApi.walletLog(s, owner, "收到打赏", amount, 1);
        JsonObject row = new JsonObject();
        row.addProperty("kind", kind);
        row.addProperty("target", str(item, "id"));
        row.addProperty("uid", Db.uid(me));
        row.addProperty("jine", amount);
        row.addProperty("intime", Db.now());
        Db.table(s, "rewards").add(row);
        KongjianApi.note(s, me, Db.uid(owner), mtype, "打赏了你" + jine + "元", str(item, "id"),
                "kongjian".equals(kind) ? KongjianApi.glimpse(item) : jine);
        return ok(Db.p(String.valueOf(PayApi.balance(me))));
    }

    /** The payers of one item, each once, as the apps' shang_list rows (uid, realname, avatar). */
    static JsonArray payers(Store s, String kind, String target) {
        Set<String> uids = new LinkedHashSet<>();
        java.util.List<JsonObject> once = new java.util.ArrayList<>();
        for (JsonObject row : rows(s, kind, target)) if (uids.add(str(row, "uid"))) once.add(row);
        return CommentApi.people(s, once);
    }

    /** What one item has been given in all ("shang"). */
    static double total(Store s, String kind, String target) {
        double sum = 0;
        for (JsonObject row : rows(s, kind, target)) sum += row.get("jine").getAsDouble();
        return sum;
    }

    private static java.util.List<JsonObject> rows(Store s, String kind, String target) {
        return Db.rows(s, "rewards", o -> kind.equals(str(o, "kind")) && target.equals(str(o, "target")));
    }
}
