/*
 * Part of the backend stand-in (see BackendServer): the wallet and payments (/api/qianbao/*, and the top-ups of
 * /api/v_resume/* and /api/ad_manage/*). A top-up makes an order for the pay SDK and stays unpaid: no payment
 * service confirms it, so every order check answers that the order is not paid. The balance (the login info's
 * "jine") changes only by what the wallet itself does; changing the wallet password or withdrawing needs the
 * one-time key that the old password or an SMS code gives, and a withdrawal needs enough money.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.signed;
import static zlserver.Db.str;

final class PayApi {

    private PayApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        for (String group : new String[]{"qianbao", "v_resume", "ad_manage"}) {
            server.route("/api/" + group + "/chongzhi_alipay", signed(s, (me, r) -> {
                JsonObject order = order(s, me, r, group);
                if (order == null) return fail(0, "请输入充值金额");
                JsonObject data = new JsonObject();
                data.addProperty("order_id", str(order, "order_id"));
                data.addProperty("hash_str", "out_trade_no=" + str(order, "order_id") + "&total_amount=" + str(order, "jine")
                        + "&subject=" + group);
                return ok(data);
            }));
            server.route("/api/" + group + "/chongzhi_weixin", signed(s, (me, r) -> {
                JsonObject order = order(s, me, r, group);
                if (order == null) return fail(0, "请输入充值金额");
                JsonObject hash = new JsonObject();
                hash.addProperty("appid", "zlapp");
                hash.addProperty("partnerid", "zlapp");
                hash.addProperty("prepayid", str(order, "order_id"));
                hash.addProperty("package", "Sign=WXPay");
                hash.addProperty("noncestr", Db.nextId(s));
                hash.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                hash.addProperty("sign", "");
                JsonObject data = new JsonObject();
                data.addProperty("pay_type", 2);
                data.addProperty("order_id", str(order, "order_id"));
                data.addProperty("jine", Double.parseDouble(str(order, "jine")));
                data.add("hash_str", hash);
                return ok(data);
            }));
            server.route("/api/" + group + "/order_check", signed(s, (me, r) -> {
                JsonObject order = Db.find(s, "orders", "order_id", r.get("order_id"));
                if (order == null || !Db.uid(me).equals(str(order, "uid"))) return fail(0, "订单不存在");
                return fail(0, "订单未支付");
            }));
        }
        server.route("/api/qianbao/lingqian", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            data.addProperty("jine", balance(me));
            data.addProperty("set_pass", wallet(s, me).has("pass"));
            data.add("jine_log", Db.page(s, log(s, me), r));
            return ok(data);
        }));
        // one page of the log in month groups (MoneyRecordBean): the month, its entries and what was spent in it
        server.route("/api/qianbao/jine_log", signed(s, (me, r) -> {
            JsonObject page = Db.page(s, log(s, me), r);
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonElement e : page.getAsJsonArray("data")) {
                String intime = str(e.getAsJsonObject(), "intime");
                JsonObject g = months.computeIfAbsent(intime.substring(0, Math.min(7, intime.length())), k -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("time_str", k.length() < 7 ? k : k.substring(0, 4) + "年" + Integer.parseInt(k.substring(5)) + "月");
                    m.addProperty("log_count", 0);
                    m.addProperty("log_sum", "0.00");
                    m.add("log_list", new JsonArray());
                    return m;
                });
                g.getAsJsonArray("log_list").add(e);
                g.addProperty("log_count", g.get("log_count").getAsInt() + 1);
                double spent = Double.parseDouble(str(g, "log_sum")) + ("0".equals(str(e.getAsJsonObject(), "fx"))
                        ? e.getAsJsonObject().get("jine").getAsDouble() : 0);
                g.addProperty("log_sum", String.format("%.2f", spent));
            }
            JsonArray data = new JsonArray();
            months.values().forEach(data::add);
            page.add("data", data);
            return ok(page);
        }));
        // coins: the wallet balance that buys them, their log, and buying them (behind the wallet password), which
        // makes an order that stays unpaid like every top-up
        server.route("/api/qianbao/zlb_page", signed(s, (me, r) -> ok(new com.google.gson.JsonPrimitive(balance(me)))));
        server.route("/api/qianbao/zlb_log", signed(s, (me, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : Db.rows(s, "zlb_log", o -> Db.uid(me).equals(str(o, "uid")))) rows.add(0, e);
            return ok(Db.page(s, rows, r));
        }));
        server.route("/api/qianbao/zlb_chongzhi", signed(s, (me, r) -> {
            if (Db.num(r.get("num")) <= 0) return fail(0, "请输入充值数量");
            if (!useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
            BackendServer.Request buy = new BackendServer.Request(r.path);
            buy.fields.put("jine", r.get("num"));
            order(s, me, buy, "zlb");
            return fail(0, "订单未支付");
        }));
        server.route("/api/qianbao/set_pass", signed(s, (me, r) -> {
            if (!r.get("pass_str").matches("\\d{6}")) return fail(0, "请输入6位数字密码");
            if (wallet(s, me).has("pass")) return fail(0, "已设置支付密码");
            wallet(s, me).addProperty("pass", r.get("pass_str"));
            return ok(null);
        }));
        // the old password, or an SMS code sent to the account's phone, gives a one-time key for a change or a
        // withdrawal
        server.route("/api/qianbao/check_pass", signed(s, (me, r) -> {
            if (!r.get("pass_str").equals(str(wallet(s, me), "pass")) || r.get("pass_str").isEmpty()) {
                return fail(0, "支付密码错误");
            }
            return ok(Db.p(key(s, me)));
        }));
        server.route("/api/qianbao/find_check", signed(s, (me, r) -> {
            if (!r.get("phone").equals(str(me.info, "utel"))) return fail(0, "请输入绑定的手机号");
            s.sendCode(r.get("phone"), "pay");
            return ok(null);
        }));
        server.route("/api/qianbao/find_check_yz", signed(s, (me, r) -> {
            if (!r.get("phone").equals(str(me.info, "utel"))) return fail(0, "请输入绑定的手机号");
            if (!s.useCode(r.get("phone"), "pay", r.get("yzm"))) return fail(0, "验证码错误");
            return ok(Db.p(key(s, me)));
        }));
        server.route("/api/qianbao/c_pass", signed(s, (me, r) -> {
            if (!useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
            if (!r.get("new_pass").matches("\\d{6}")) return fail(0, "请输入6位数字密码");
            wallet(s, me).addProperty("pass", r.get("new_pass"));
            return ok(null);
        }));
        server.route("/api/qianbao/tixian", signed(s, (me, r) -> {
            double amount;
            try {
                amount = Double.parseDouble(r.get("jine"));
            } catch (NumberFormatException e) {
                return fail(0, "请输入提现金额");
            }
            if (amount <= 0 || amount > balance(me)) return fail(0, "余额不足");
            if (!useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
            me.info.addProperty("jine", balance(me) - amount);
            walletLog(s, me, "提现", amount, 0);
            return ok(null);
        }));
    }

    /** The user's wallet record: password ("pass") and the one-time key ("key"). */
    private static JsonObject wallet(Store s, Store.Account me) {
        JsonObject w = Db.find(s, "wallets", "uid", Db.uid(me));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("uid", Db.uid(me));
            Db.table(s, "wallets").add(w);
        }
        return w;
    }

    private static String key(Store s, Store.Account me) {
        String key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Db.nextId(s);
        wallet(s, me).addProperty("key", key);
        return key;
    }

    static boolean useKey(Store s, Store.Account me, String key) {
        JsonObject w = wallet(s, me);
        boolean good = !key.isEmpty() && key.equals(str(w, "key"));
        w.remove("key");
        return good;
    }

    /** A new unpaid order of the amount asked ("jine"), or of the goods asked ("id"); null without either. */
    private static JsonObject order(Store s, Store.Account me, BackendServer.Request r, String group) {
        String amount = r.get("jine");
        if (amount.isEmpty() && !r.get("id").isEmpty()) amount = str(Db.find(s, "goods", "id", r.get("id")), "g_price");
        try {
            if (Double.parseDouble(amount) <= 0) return null;
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "ZL" + Db.nextId(s));
        o.addProperty("uid", Db.uid(me));
        o.addProperty("kind", group);
        o.addProperty("jine", amount);
        o.addProperty("order_status", 0);
        o.addProperty("intime", Db.now());
        Db.table(s, "orders").add(o);
        return o;
    }

    static double balance(Store.Account me) {
        String v = str(me.info, "jine");
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** An entry of the wallet's money record (fx 1 in, 0 out, as the wallet screens sign them). */
    static void walletLog(Store s, Store.Account me, String what, double amount, int fx) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", Db.nextId(s));
        entry.addProperty("uid", Db.uid(me));
        entry.addProperty("bz", what);
        entry.addProperty("jine", amount);
        entry.addProperty("fx", fx);
        entry.addProperty("intime", Db.now());
        Db.table(s, "jine_log").add(entry);
    }

    private static List<JsonObject> log(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Db.rows(s, "jine_log", o -> Db.uid(me).equals(str(o, "uid")))) out.add(0, e);
        return out;
    }
}
