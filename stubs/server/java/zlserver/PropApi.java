/*
 * Part of the backend stand-in (see BackendServer): beans and the prop mall (/api/jifen/*, /api/daoju/*).
 * Beans (the login info's shenfen_info "jifen") are earned by the daily tasks that the app knows (1 check-in,
 * 3 catching the red packet, 5 sharing), each once a day, and bought with coins ("zlb") at the settings'
 * zlb_to_jifen_num beans a coin behind the wallet password; each change is a "jifen_log" record (fx 1 earned,
 * 0 spent). Activity ("hyd") is the beans earned by tasks, and ranks users. The red packet pays its task's
 * beans and no cash (hb_jine 0): cash comes only from payments, which stay unpaid.
 * Props ("daoju" in seed.json) are
 * priced per day in beans and in coins; an exchange needs the
 * one-time key that the wallet password gives (see PayApi) and enough of the chosen currency, which it spends,
 * adding the days to what the user holds. Coins are only bought by a top-up, which stays unpaid. A recruiter
 * puts a held prop on one of its open positions (get_job_list lists them).
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
            data.addProperty("hyd", activity(s, Db.uid(me)));
            int today = 0;
            for (JsonObject o : log(s, me, "1")) if (str(o, "intime").startsWith(Db.now().substring(0, 10))) today += num(str(o, "jifen"));
            data.addProperty("today_jifen", today);
            JsonObject info = me.info.deepCopy();
            info.addProperty("zlb", num(str(me.info, "zlb")));
            data.add("u_info", info);
            JsonArray tasks = new JsonArray();
            for (String[] t : TASKS) {
                JsonObject task = new JsonObject();
                task.addProperty("id", num(t[0]));
                task.addProperty("t_name", t[1]);
                task.addProperty("t_info", t[2]);
                task.addProperty("jifen", "+" + t[3]);
                task.addProperty("t_img", "");
                task.addProperty("wancheng", doneToday(s, me, t[1]) == null ? 0 : 1);
                tasks.add(task);
            }
            data.add("task_list", tasks);
            return ok(data);
        }));
        server.route("/api/jifen/qiandao", signed(s, (me, r) -> {
            if (!earn(s, me, TASKS[0])) return fail(0, "今天已签到");
            return ok(Db.p("签到成功，获得" + TASKS[0][3] + "直聊豆"));
        }));
        // the red packet: one try a day, behind a one-time key that the page gives
        server.route("/api/jifen/hongbao_page", signed(s, (me, r) -> {
            boolean open = doneToday(s, me, TASKS[1][1]) == null;
            String key = open ? Long.toHexString(Double.doubleToLongBits(Math.random())) + Db.nextId(s) : "";
            redPacketKey(s, me).addProperty("key", key);
            return ok(redPacket(open ? 1 : 0, key, 0));
        }));
        server.route("/api/jifen/lingqu_hongbao", signed(s, (me, r) -> {
            JsonObject held = redPacketKey(s, me);
            boolean good = !r.get("hash_str").isEmpty() && r.get("hash_str").equals(str(held, "key"));
            held.remove("key");
            if (!good) return fail(0, "红包已失效，请重新进入");
            if (!earn(s, me, TASKS[1])) return fail(0, "今日机会已经用完，明日再战！");
            return ok(redPacket(0, "", 0));
        }));
        server.route("/api/jifen/fenxiang", signed(s, (me, r) -> {
            if (!earn(s, me, TASKS[2])) return fail(0, "今天已分享");
            return ok(Db.p("分享成功，获得" + TASKS[2][3] + "直聊豆"));
        }));
        server.route("/api/jifen/zld_chongzhi", signed(s, (me, r) -> {
            int coins = num(r.get("num"));
            if (coins <= 0) return fail(0, "请输入兑换数量");
            if (!PayApi.useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
            int balance = num(str(me.info, "zlb"));
            if (coins > balance) return fail(0, "直聊币不足");
            me.info.addProperty("zlb", balance - coins);
            int got = coins * Math.max(1, num(str(s.settings(), "zlb_to_jifen_num")));
            record(s, me, coins + "直聊币兑换", got, 1);
            me.info.getAsJsonObject("shenfen_info").addProperty("jifen", String.valueOf(beans(me) + got));
            return ok(new com.google.gson.JsonPrimitive(beans(me)));
        }));
        // the user's bean records of one direction (fx 1 earned, 0 spent), newest first, all on one page
        server.route("/api/jifen/zld_log", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : log(s, me, r.get("fx"))) list.add(o);
            JsonObject data = new JsonObject();
            data.addProperty("eid", 0);
            data.add("data", list);
            return ok(data);
        }));
        // users ranked by activity (those with any), a page from the offset in eid; eid 0 once all are sent
        server.route("/api/jifen/hyd_list", signed(s, (me, r) -> {
            List<JsonObject> ranks = new ArrayList<>();
            for (Store.Account a : s.accountsByPhone.values()) {
                int hyd = activity(s, Db.uid(a));
                if (hyd <= 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", num(Db.uid(a)));
                row.addProperty("realname", str(a.info, "realname"));
                row.addProperty("avatar", str(a.info, "avatar"));
                row.addProperty("hyd", hyd);
                ranks.add(row);
            }
            ranks.sort((x, y) -> Integer.compare(num(str(y, "hyd")), num(str(x, "hyd"))));
            int mine = 0;
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).addProperty("paiming", i + 1);
                if (Db.uid(me).equals(str(ranks.get(i), "uid"))) mine = i + 1;
            }
            JsonObject page = Db.page(s, ranks, r);
            int next = num(str(page, "eid"));
            JsonObject data = new JsonObject();
            data.addProperty("eid", next < ranks.size() ? next : 0);
            data.add("u_info", me.info.deepCopy());
            data.addProperty("hyd", activity(s, Db.uid(me)));
            data.addProperty("paiming", mine);
            data.addProperty("total_count", ranks.size());
            data.addProperty("page", 0);
            data.addProperty("page_size", num(str(page, "page_size")));
            data.add("hyd_list", page.get("data"));
            return ok(data);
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
            if (!r.get("job_id").isEmpty()) {
                JsonObject job = Db.find(s, "jobs", "id", r.get("job_id"));
                if (job == null || !openJobOf(me, job)) return fail(0, "请选择职位");
                mine.addProperty("job_id", str(job, "id"));
            }
            mine.addProperty("in_use", 1);
            return ok(null);
        }));
        // the recruiter's own open positions, the ones a prop can be put on
        server.route("/api/daoju/get_job_list", signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject job : Db.rows(s, "jobs", o -> openJobOf(me, o))) list.add(JobApi.row(s, me, job));
            return ok(list);
        }));
    }

    /** The daily tasks the app knows: id, name, what to do, beans. */
    private static final String[][] TASKS = {
            {"1", "每日签到", "每天签到一次", "10"},
            {"3", "抢红包", "每天抢一次红包", "5"},
            {"5", "分享", "每天分享一次给好友", "5"}};

    /** Today's record of this task done by the user, or null. */
    private static JsonObject doneToday(Store s, Store.Account me, String task) {
        String today = Db.now().substring(0, 10);
        for (JsonObject o : Db.rows(s, "jifen_log", o -> Db.uid(me).equals(str(o, "uid")) && task.equals(str(o, "bz"))
                && str(o, "intime").startsWith(today))) {
            return o;
        }
        return null;
    }

    /** Pays the task's beans unless it was done today; false if it was. */
    private static boolean earn(Store s, Store.Account me, String[] task) {
        if (doneToday(s, me, task[1]) != null) return false;
        record(s, me, task[1], num(task[3]), 1);
        me.info.getAsJsonObject("shenfen_info").addProperty("jifen", String.valueOf(beans(me) + num(task[3])));
        return true;
    }

    private static void record(Store s, Store.Account me, String what, int beans, int fx) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", num(Db.nextId(s)));
        entry.addProperty("uid", Db.uid(me));
        entry.addProperty("bz", what);
        entry.addProperty("jifen", beans);
        entry.addProperty("fx", fx);
        entry.addProperty("intime", Db.now());
        Db.table(s, "jifen_log").add(entry);
    }

    /** The user's records of one direction, newest first. */
    private static List<JsonObject> log(Store s, Store.Account me, String fx) {
        List<JsonObject> out = Db.rows(s, "jifen_log", o -> Db.uid(me).equals(str(o, "uid")) && fx.equals(str(o, "fx")));
        Collections.reverse(out);
        return out;
    }

    /** The beans a user earned by tasks. */
    private static int activity(Store s, String uid) {
        int n = 0;
        for (JsonObject o : Db.rows(s, "jifen_log", o -> uid.equals(str(o, "uid")))) {
            for (String[] t : TASKS) if (t[1].equals(str(o, "bz"))) n += num(str(o, "jifen"));
        }
        return n;
    }

    /** The user's record of the one-time key that the red packet page gave ("key"). */
    private static JsonObject redPacketKey(Store s, Store.Account me) {
        JsonObject o = Db.find(s, "hongbao_keys", "uid", Db.uid(me));
        if (o == null) {
            o = new JsonObject();
            o.addProperty("uid", Db.uid(me));
            Db.table(s, "hongbao_keys").add(o);
        }
        return o;
    }

    private static JsonObject redPacket(int tries, String key, double cash) {
        JsonObject data = new JsonObject();
        data.addProperty("num", tries);
        data.addProperty("hash_str", key);
        data.addProperty("hb_type", 0);
        data.addProperty("hb_jine", cash);
        return data;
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
        if (byBeans) record(s, me, str(prop, "p_name") + " " + days + "天", cost, 0);
        else me.info.addProperty("zlb", balance - cost);
        JsonObject mine = held(s, me, str(prop, "id"));
        mine.addProperty("p_num", num(str(mine, "p_num")) + days);
        return ok(Db.p(String.valueOf(balance - cost)));
    }

    private static boolean openJobOf(Store.Account me, JsonObject job) {
        return Db.uid(me).equals(str(job, "uid")) && !"1".equals(str(job, "is_del")) && !"1".equals(str(job, "is_stop"));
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
