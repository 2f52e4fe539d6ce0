/*
 * Part of the backend stand-in (see BackendServer): the chat extras that the app's server does beside the IM
 * server: what it sends into a conversation in a user's name through the IM stand-in (the greeting of say_hi, a
 * red packet, a phone exchange request and its answer: a text plus the sender's custom element, msg_type and data,
 * as the chat screens read it), the group chats, red packets (/api/hongbao/*) and phone exchange
 * (exchange_tel, exchange_tel_qr). Groups come from seed.json ("groups": members by phone, the owner first); an
 * "open" group takes in every user who looks at their groups and has not quit it, and keeps them as members.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;
import static zlserver.Db.num;
import static zlserver.Db.signed;
import static zlserver.Db.str;
import static zlserver.PayApi.balance;
import static zlserver.PayApi.walletLog;

final class ChatApi {

    private ChatApi() {
    }

    /**
     * Sends a message in the name of "from" to "to" through the IM server: the text and the sender's custom
     * element ({id, utype, realname, avatar, job_id, msg_type, data}); the sender keeps a copy when "kept".
     */
    static void send(Store.Account from, Store.Account to, String text, int msgType, String data, String jobId, boolean kept) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(Db.uid(from)));
        bean.addProperty("utype", num(str(from.info, "utype")));
        bean.addProperty("realname", str(from.info, "realname"));
        bean.addProperty("avatar", str(from.info, "avatar"));
        bean.addProperty("job_id", num(jobId));
        bean.addProperty("msg_type", msgType);
        bean.addProperty("data", data);
        TIMMessage msg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        msg.addElement(textElem);
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(bean.toString().getBytes(StandardCharsets.UTF_8));
        msg.addElement(custom);
        TIMManager.getInstance().sendAs(str(from.info, "ytx_id"), str(to.info, "ytx_id"), msg, kept);
    }

    static void register(BackendServer server) {
        Store s = server.store;

        // groups
        BackendServer.Handler groupList = signed(s, (me, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(s, me)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"g_id", "g_name", "g_desc", "uptime"}) row.addProperty(k, str(g, k));
                JsonArray avatars = new JsonArray();
                for (JsonElement u : users(s, g)) avatars.add(str(Db.accountByUid(s, str(u.getAsJsonObject(), "uid")).info, "avatar"));
                row.add("avatars", avatars);
                JsonObject mine = member(g, Db.uid(me));
                row.addProperty("zhiding", num(str(mine, "zhiding")));
                row.addProperty("is_show_nick", num(str(mine, "is_show_nick")));
                list.add(row);
            }
            return ok(list);
        });
        server.route("/api/xiaoxi/group_list", groupList);
        server.route("/api/jz_xiaoxi/group_list", groupList);
        server.route("/api/xiaoxi/group_info", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            Store.Account owner = Db.accountByUid(s, owner(s, g));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"g_id", "g_name", "g_desc", "intime", "uptime"}) out.addProperty(k, str(g, k));
            out.addProperty("g_maxusers", num(str(g, "g_maxusers")));
            out.addProperty("u_count", users(s, g).size());
            out.addProperty("e_id", num(Db.uid(owner)));
            out.addProperty("e_realname", str(owner.info, "realname"));
            out.addProperty("e_avatar", str(owner.info, "avatar"));
            JsonObject c = CompanyApi.mine(s, owner);
            out.addProperty("c_id", num(str(c, "id")));
            out.addProperty("c_name", str(c, "company_name"));
            out.addProperty("quanxian", Db.uid(owner).equals(Db.uid(me)) ? 1 : 0);
            JsonObject myRow = member(g, Db.uid(me));
            out.addProperty("is_show_nick", num(str(myRow, "is_show_nick")));
            out.addProperty("my_nick_name", str(myRow, "nick_name"));
            JsonArray list = new JsonArray();
            for (JsonElement e : users(s, g)) {
                JsonObject m = e.getAsJsonObject();
                Store.Account who = Db.accountByUid(s, str(m, "uid"));
                JsonObject u = new JsonObject();
                u.addProperty("uid", num(Db.uid(who)));
                u.addProperty("rules", Db.uid(who).equals(Db.uid(owner)) ? 1 : 0);
                u.addProperty("realname", str(who.info, "realname"));
                u.addProperty("avatar", str(who.info, "avatar"));
                u.addProperty("hx_id", str(who.info, "ytx_id"));
                u.addProperty("nick_name", str(m, "nick_name"));
                u.addProperty("utype", num(str(who.info, "utype")));
                list.add(u);
            }
            out.add("users", list);
            return ok(out);
        }));
        server.route("/api/xiaoxi/group_edit", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            if (!owner(s, g).equals(Db.uid(me))) return fail(0, "只有群主才有权限修改");
            if (r.get("g_name").trim().isEmpty()) return fail(0, "请填写群名称");
            g.addProperty("g_name", r.get("g_name").trim());
            g.addProperty("g_desc", r.get("g_desc"));
            g.addProperty("uptime", Db.now());
            return ok(null);
        }));
        server.route("/api/xiaoxi/group_nick", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            member(g, Db.uid(me)).addProperty("nick_name", r.get("nick_name").trim());
            return ok(null);
        }));
        server.route("/api/xiaoxi/set_show_nick", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            member(g, Db.uid(me)).addProperty("is_show_nick", "1".equals(r.get("is_show")) ? 1 : 0);
            return ok(null);
        }));
        server.route("/api/xiaoxi/quit_group", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            if (owner(s, g).equals(Db.uid(me))) return fail(0, "群主不能退群");
            leave(s, g, Db.uid(me));
            return ok(null);
        }));
        // the members invite others (added unless already in, up to the group's size); the owner removes members
        server.route("/api/xiaoxi/group_add_list", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            for (String uid : r.get("uid_str").split(",")) {
                if (Db.accountByUid(s, uid.trim()) == null || member(g, uid.trim()) != null) continue;
                if (users(s, g).size() >= num(str(g, "g_maxusers"))) return fail(0, "群成员已满");
                join(g, uid.trim());
            }
            return ok(null);
        }));
        server.route("/api/xiaoxi/group_ban_list", signed(s, (me, r) -> {
            JsonObject g = mine(s, me, r.get("g_id"));
            if (g == null) return fail(0, "您不在该群");
            if (!owner(s, g).equals(Db.uid(me))) return fail(0, "只有群主才有权限移除成员");
            for (String uid : r.get("uid_str").split(",")) {
                if (!uid.trim().equals(Db.uid(me))) leave(s, g, uid.trim());
            }
            return ok(null);
        }));

        // red packets: one receiver each; sending spends the sender's balance behind the wallet password's key and
        // puts the packet (msg_type 13, data its id) in the receiver's conversation; the receiver opens it once
        server.route("/api/hongbao/page", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            data.addProperty("jine", balance(me));
            data.addProperty("zlb", num(str(me.info, "zlb")));
            JsonObject wallet = Db.find(s, "wallets", "uid", Db.uid(me));
            data.addProperty("set_pass", wallet != null && wallet.has("pass"));
            return ok(data);
        }));
        server.route("/api/hongbao/send", signed(s, (me, r) -> {
            Store.Account to = Db.accountByUid(s, r.get("sid"));
            if (to == null || to == me) return fail(0, "该用户不存在");
            double amount;
            try {
                amount = Double.parseDouble(r.get("jine"));
            } catch (NumberFormatException e) {
                return fail(0, "请输入红包金额");
            }
            if (amount < 0.01 || amount > 200) return fail(0, "红包金额在0.01到200元之间");
            if (amount > balance(me)) return fail(0, "余额不足");
            if (!PayApi.useKey(s, me, r.get("hash_str"))) return fail(0, "验证已失效，请重新验证");
            me.info.addProperty("jine", balance(me) - amount);
            JsonObject hb = new JsonObject();
            hb.addProperty("id", Db.nextId(s));
            hb.addProperty("uid", Db.uid(me));
            hb.addProperty("to_uid", Db.uid(to));
            hb.addProperty("jine", amount);
            hb.addProperty("title", r.get("title").trim().isEmpty() ? "恭喜发财,大吉大利" : r.get("title").trim());
            hb.addProperty("job_id", r.get("job_id"));
            hb.addProperty("hash_key", Long.toHexString(Double.doubleToLongBits(Math.random())));
            hb.addProperty("intime", Db.now());
            hb.addProperty("gettime", "");
            hb.addProperty("h_status", 0);
            Db.table(s, "hongbao").add(hb);
            walletLog(s, me, "发红包", amount, 0);
            send(me, to, str(hb, "title"), 13, str(hb, "id"), r.get("job_id"), false);
            return ok(Db.p(str(hb, "id")));
        }));
        BackendServer.Handler show = signed(s, (me, r) -> {
            JsonObject hb = Db.find(s, "hongbao", "id", r.get("id"));
            if (hb == null || !(Db.uid(me).equals(str(hb, "uid")) || Db.uid(me).equals(str(hb, "to_uid")))) return fail(0, "红包不存在");
            return ok(packet(s, hb));
        });
        server.route("/api/hongbao/hongbao_show", show);
        server.route("/api/jz_hongbao/hongbao_show", show);
        server.route("/api/hongbao/lingqu", signed(s, (me, r) -> {
            JsonObject hb = Db.find(s, "hongbao", "id", r.get("id"));
            if (hb == null || !Db.uid(me).equals(str(hb, "to_uid")) || !r.get("hash_key").equals(str(hb, "hash_key"))) {
                return fail(0, "红包不存在");
            }
            if (num(str(hb, "h_status")) != 0) return fail(0, "红包已领取");
            hb.addProperty("h_status", 1);
            hb.addProperty("gettime", Db.now());
            me.info.addProperty("jine", balance(me) + hb.get("jine").getAsDouble());
            walletLog(s, me, "领取红包", hb.get("jine").getAsDouble(), 1);
            return ok(null);
        }));
        // fx 1: received (opened), 0: sent; in the year asked
        server.route("/api/hongbao/hongbao_log", signed(s, (me, r) -> {
            String field = "0".equals(r.get("fx")) ? "uid" : "to_uid";
            List<JsonObject> mine = new ArrayList<>();
            double total = 0;
            for (JsonObject hb : Db.rows(s, "hongbao", o -> Db.uid(me).equals(str(o, field)) && str(o, "intime").startsWith(r.get("year")))) {
                if ("to_uid".equals(field) && num(str(hb, "h_status")) == 0) continue;
                Store.Account other = Db.accountByUid(s, str(hb, "uid".equals(field) ? "to_uid" : "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("realname", str(other.info, "realname"));
                row.addProperty("intime", str(hb, "intime"));
                row.addProperty("jine", String.format("%.2f", hb.get("jine").getAsDouble()));
                mine.add(0, row);
                total += hb.get("jine").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("realname", str(me.info, "realname"));
            data.addProperty("avatar", str(me.info, "avatar"));
            data.addProperty("jine", String.format("%.2f", total));
            data.addProperty("hb_count", mine.size());
            JsonArray list = new JsonArray();
            int from = Math.max(0, num(r.get("eid")));
            for (int i = from; i < mine.size(); i++) list.add(mine.get(i));
            data.add("hongbao", list);
            return ok(data);
        }));

        // phone exchange: asking sends the request (msg_type 1, data its id) to the other side, or answers the
        // other's phone once they agreed; agreeing sends my phone (msg_type 2), refusing says so (msg_type 3)
        BackendServer.Handler ask = signed(s, (me, r) -> {
            Store.Account to = Db.accountByUid(s, r.get("id"));
            if (to == null || to == me) return fail(0, "该用户不存在");
            if (!Db.rows(s, "exchanges", o -> num(str(o, "zt")) == 1 && pair(o, me, to)).isEmpty()) {
                return ok(Db.p(str(to.info, "utel")));
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", Db.nextId(s));
            x.addProperty("uid", Db.uid(me));
            x.addProperty("to_uid", Db.uid(to));
            x.addProperty("job_id", r.get("job_id"));
            x.addProperty("zt", 0);
            Db.table(s, "exchanges").add(x);
            send(me, to, str(me.info, "realname") + "想和您交换联系方式", 1, str(x, "id"), r.get("job_id"), false);
            return fail(0, "已向对方发出交换电话请求，对方同意后可查看电话");
        });
        server.route("/api/xiaoxi/exchange_tel", ask);
        server.route("/api/v2/xiaoxi/exchange_tel", ask);
        server.route("/api/jz_xiaoxi/exchange_tel", ask);
        BackendServer.Handler answer = signed(s, (me, r) -> {
            JsonObject x = Db.find(s, "exchanges", "id", r.get("eid"));
            if (x == null || !Db.uid(me).equals(str(x, "to_uid"))) return fail(0, "请求不存在");
            if (num(str(x, "zt")) != 0) return fail(0, "该请求已处理");
            int zt = num(r.get("zt"));
            if (zt != 1 && zt != 2) return fail(0, "请选择同意或拒绝");
            x.addProperty("zt", zt);
            Store.Account asker = Db.accountByUid(s, str(x, "uid"));
            if (zt == 1) send(me, asker, "TA的电话号码", 2, str(me.info, "utel"), str(x, "job_id"), false);
            else send(me, asker, str(me.info, "realname") + "拒绝和您交换电话", 3, "", str(x, "job_id"), false);
            return ok(null);
        });
        server.route("/api/xiaoxi/exchange_tel_qr", answer);
        server.route("/api/jz_xiaoxi/exchange_tel_qr", answer);
    }

    private static boolean pair(JsonObject x, Store.Account a, Store.Account b) {
        return Db.uid(a).equals(str(x, "uid")) && Db.uid(b).equals(str(x, "to_uid"))
                || Db.uid(b).equals(str(x, "uid")) && Db.uid(a).equals(str(x, "to_uid"));
    }

    /** A red packet in the shape the packet screens read (the sender's name and picture). */
    private static JsonObject packet(Store s, JsonObject hb) {
        Store.Account from = Db.accountByUid(s, str(hb, "uid"));
        JsonObject out = new JsonObject();
        out.addProperty("hb_id", str(hb, "id"));
        out.addProperty("hb_title", str(hb, "title"));
        out.addProperty("uid", num(Db.uid(from)));
        out.addProperty("realname", str(from.info, "realname"));
        out.addProperty("avatar", str(from.info, "avatar"));
        out.addProperty("h_type", 1);
        out.addProperty("h_num", 1);
        out.addProperty("h_jine", hb.get("jine").getAsDouble());
        for (String k : new String[]{"intime", "gettime", "hash_key"}) out.addProperty(k, str(hb, k));
        out.addProperty("h_status", num(str(hb, "h_status")));
        return out;
    }

    /** The groups I am in; an open group takes me in unless I quit it. */
    private static List<JsonObject> groups(Store s, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Db.rows(s, "groups", o -> true)) {
            users(s, g);
            if (member(g, Db.uid(me)) == null && "1".equals(str(g, "open"))
                    && !g.getAsJsonArray("left").contains(Db.p(Db.uid(me)))) {
                join(g, Db.uid(me));
            }
            if (member(g, Db.uid(me)) != null) out.add(g);
        }
        return out;
    }

    private static JsonObject mine(Store s, Store.Account me, String gid) {
        for (JsonObject g : groups(s, me)) if (gid.equals(str(g, "g_id"))) return g;
        return null;
    }

    /** The member rows ({uid, nick_name, is_show_nick, zhiding}); the seeded phones become rows on first use. */
    private static JsonArray users(Store s, JsonObject g) {
        if (!g.has("users")) {
            g.add("users", new JsonArray());
            g.add("left", new JsonArray());
            for (JsonElement phone : g.getAsJsonArray("members")) {
                Store.Account a = s.account(phone.getAsString());
                if (a != null) join(g, Db.uid(a));
            }
        }
        return g.getAsJsonArray("users");
    }

    private static String owner(Store s, JsonObject g) {
        return str(users(s, g).get(0).getAsJsonObject(), "uid");
    }

    private static JsonObject member(JsonObject g, String uid) {
        for (JsonElement e : g.getAsJsonArray("users")) {
            if (uid.equals(str(e.getAsJsonObject(), "uid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static void join(JsonObject g, String uid) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("nick_name", "");
        m.addProperty("is_show_nick", 0);
        m.addProperty("zhiding", 0);
        g.getAsJsonArray("users").add(m);
        g.getAsJsonArray("left").remove(Db.p(uid));
    }

    private static void leave(Store s, JsonObject g, String uid) {
        JsonObject m = member(g, uid);
        if (m == null) return;
        g.getAsJsonArray("users").remove(m);
        g.getAsJsonArray("left").add(uid);
    }
}
