/*
 * Part of the backend stand-in (see BackendServer): beans and the prop mall (/api/jifen/zld_page, qiandao;
 * /api/daoju/*). Beans (the login info's shenfen_info "jifen") are earned by the daily check-in, once a day.
 * Props ("daoju" in seed.json) are
 * priced per day in beans (the login info's shenfen_info "jifen") and in coins ("zlb"); an exchange needs the
 * one-time key that the wallet password gives (see PayApi) and enough of the chosen currency, which it spends,
 * adding the days to what the user holds. Coins are only bought by a top-up, which stays unpaid.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class PropApi {

    private PropApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/jifen/zld_page", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            data.addProperty("jifen", beans(me));
            data.addProperty("hyd", 0);
            data.addProperty("today_jifen", checkIn(s, me) == null ? 0 : CHECK_IN_BEANS);
            JsonObject info = me.info.deepCopy();
            info.addProperty("zlb", num(str(me.info, "zlb")));
            data.add("u_info", info);
            JsonObject task = new JsonObject();
            task.addProperty("id", 1);
            task.addProperty("t_name", "每日签到");
            task.addProperty("t_info", "每天签到一次");
            task.addProperty("jifen", "+" + CHECK_IN_BEANS);
            task.addProperty("t_img", "");
            task.addProperty("wancheng", checkIn(s, me) == null ? 0 : 1);
            JsonArray tasks = new JsonArray();
            tasks.add(task);
            data.add("task_list", tasks);
            return ok(data);
        }));
        server.route("/api/jifen/qiandao", signed(s, (me, r) -> {
            if (checkIn(s, me) != null) return fail(0, "今天已签到");
            me.info.getAsJsonObject("shenfen_info").addProperty("jifen", String.valueOf(beans(me) + CHECK_IN_BEANS));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Db.nextId(s));
            entry.addProperty("uid", Db.uid(me));
            entry.addProperty("bz", "签到");
            entry.addProperty("jifen", CHECK_IN_BEANS);
            entry.addProperty("fx", 1);
            entry.addProperty("intime", Db.now());
            Db.table(s, "jifen_log").add(entry);
            return ok(Db.p("签到成功，获得" + CHECK_IN_BEANS + "直聊豆"));
        }));
        server.route("/api/daoju/list", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            data.addProperty("jifen", beans(me));
            data.addProperty("zlb", num(str(me.info, "zlb")));
            data.addProperty("set_pass", Db.find(s, "wallets", "uid", Db.uid(me)) != null
                    && Db.find(s, "wallets", "uid", Db.uid(me)).has("pass"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Db.table(s, "daoju")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                int days = num(str(held(s, me, str(row, "id")), "p_num"));
                row.addProperty("p_num", days);
                row.addProperty("p_use", days > 0 ? 1 : 0);
                list.add(row);
            }
            data.add("daoju_list", list);
            return ok(data);
        }));
        server.route("/api/daoju/duihuan_zld", signed(s, (me, r) -> exchange(s, me, r, "pay_zld")));
        server.route("/api/daoju/duihuan_zlb", signed(s, (me, r) -> exchange(s, me, r, "pay_zlb")));
        server.route("/api/daoju/use", signed(s, (me, r) -> {
            JsonObject mine = held(s, me, r.get("id"));
            if (num(str(mine, "p_num")) <= 0) return fail(0, "请先兑换道具");
            mine.addProperty("in_use", 1);
            return ok(null);
        }));
    }

    private static final int CHECK_IN_BEANS = 10;

    /** Today's check-in of the user, or null. */
    private static JsonObject checkIn(Store s, Store.Account me) {
        String today = Db.now().substring(0, 10);
        for (JsonObject o : Db.rows(s, "jifen_log", o -> Db.uid(me).equals(str(o, "uid")) && "签到".equals(str(o, "bz"))
                && str(o, "intime").startsWith(today))) {
            return o;
        }
        return null;
    }

    /** Spends the price of num days in the currency priced under priceKey and adds the days; answers the balance left. */
    private static JsonObject exchange(Store s, Store.Account me, BackendServer.Request r, String priceKey) {
        JsonObject prop = Db.find(s, "daoju", "id", r.get("id"));
        int days = num(r.get("num"));
        if (prop == null || days <= 0) return fail(0, "请选择道具");
        if (!PayApi.useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
        boolean byBeans = "pay_zld".equals(priceKey);
        int cost = num(str(prop, priceKey)) * days;
        int balance = byBeans ? beans(me) : num(str(me.info, "zlb"));
        if (cost > balance) return fail(0, byBeans ? "直聊豆不足" : "直聊币不足");
        if (byBeans) me.info.getAsJsonObject("shenfen_info").addProperty("jifen", String.valueOf(balance - cost));
        else me.info.addProperty("zlb", balance - cost);
        JsonObject mine = held(s, me, str(prop, "id"));
        mine.addProperty("p_num", num(str(mine, "p_num")) + days);
        return ok(Db.p(String.valueOf(balance - cost)));
    }

    private static int beans(Store.Account me) {
        return num(str(me.info.getAsJsonObject("shenfen_info"), "jifen"));
    }

    /** The user's holding of a prop (its days in "p_num"), made empty on first use. */
    private static JsonObject held(Store s, Store.Account me, String id) {
        for (JsonObject o : Db.rows(s, "daoju_held", o -> Db.uid(me).equals(str(o, "uid")) && id.equals(str(o, "id")))) {
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", Db.uid(me));
        o.addProperty("id", id);
        Db.table(s, "daoju_held").add(o);
        return o;
    }
}
