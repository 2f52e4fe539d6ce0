/*
 * Part of the backend stand-in (see BackendServer): invitations (/api/setting/yaoqing_page, yaoqing_send,
 * yaoqing_list). Each user's invite code is "ZL" and the uid; a user who has not yet named an inviter may enter
 * another user's code once, which records the invitation under the inviter (status 1, success) and pays the
 * inviter the settings' yaoqing_jine (in fen) into the wallet's change, the invitation red packet. The invitation
 * link (yaoqing_url, shown as a QR code) is this server's address with the inviter's code.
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

final class InviteApi {

    private InviteApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/setting/yaoqing_page", signed(s, (me, r) -> {
            JsonObject data = new JsonObject();
            int paid = 0;
            for (JsonObject o : invited(s, me, "1")) paid += num(str(o, "jine"));
            data.addProperty("hongbao", paid);
            data.addProperty("yq_code", "ZL" + Db.uid(me));
            data.addProperty("yq_num", invited(s, me, "1").size());
            data.addProperty("yq_jifen", 0);
            data.addProperty("show_menu", Db.find(s, "yaoqing", "sid", Db.uid(me)) == null ? 1 : 0);
            data.addProperty("yaoqing_url", server.baseUrl() + "/yaoqing?yq_code=ZL" + Db.uid(me));
            data.addProperty("yaoqing_info", "我的邀请码: ZL" + Db.uid(me));
            return ok(data);
        }));
        server.route("/api/setting/yaoqing_send", signed(s, (me, r) -> {
            String code = r.get("yq_code").trim();
            Store.Account inviter = code.startsWith("ZL") ? Db.accountByUid(s, code.substring(2)) : null;
            if (inviter == null) return fail(0, "邀请码不存在");
            if (inviter == me) return fail(0, "不能填写自己的邀请码");
            if (Db.find(s, "yaoqing", "sid", Db.uid(me)) != null) return fail(0, "已填写过邀请码");
            JsonObject row = new JsonObject();
            row.addProperty("uid", Db.uid(inviter));
            row.addProperty("sid", Db.uid(me));
            row.addProperty("zt", 1);
            row.addProperty("intime", Db.now());
            int reward = num(str(s.settings(), "yaoqing_jine"));
            row.addProperty("jine", reward);
            Db.table(s, "yaoqing").add(row);
            if (reward > 0) {
                inviter.info.addProperty("jine", PayApi.balance(inviter) + reward / 100.0);
                PayApi.walletLog(s, inviter, "邀请红包", reward / 100.0, 1);
            }
            return ok(null);
        }));
        // the invitations by day, newest first, of one status (-1 all); one page holds them all
        server.route("/api/setting/yaoqing_list", signed(s, (me, r) -> {
            JsonArray days = new JsonArray();
            if (num(r.get("eid")) == 0) {
                JsonObject day = null;
                List<JsonObject> rows = invited(s, me, r.get("zt"));
                java.util.Collections.reverse(rows);
                for (JsonObject o : rows) {
                    String date = str(o, "intime").substring(0, 10);
                    if (day == null || !date.equals(str(day, "time_str"))) {
                        day = new JsonObject();
                        day.addProperty("time_str", date);
                        day.addProperty("zt_count", 0);
                        day.addProperty("hongbao", 0);
                        day.add("log_list", new JsonArray());
                        days.add(day);
                    }
                    if (num(str(o, "zt")) == 1) day.addProperty("zt_count", num(str(day, "zt_count")) + 1);
                    day.addProperty("hongbao", num(str(day, "hongbao")) + num(str(o, "jine")));
                    Store.Account who = Db.accountByUid(s, str(o, "sid"));
                    JsonObject entry = new JsonObject();
                    entry.addProperty("realname", who == null ? "" : str(who.info, "realname"));
                    entry.addProperty("avatar", who == null ? "" : str(who.info, "avatar"));
                    entry.addProperty("intime", str(o, "intime"));
                    entry.addProperty("zt", num(str(o, "zt")));
                    entry.addProperty("jine", num(str(o, "jine")));
                    entry.addProperty("zts", 0);
                    entry.addProperty("sh_txt", "");
                    day.getAsJsonArray("log_list").add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("eid", 1);
            data.add("data", days);
            return ok(data);
        }));
    }

    /** Whom the user invited, of one status ("-1" or empty: all). */
    private static List<JsonObject> invited(Store s, Store.Account me, String zt) {
        return Db.rows(s, "yaoqing", o -> Db.uid(me).equals(str(o, "uid"))
                && (zt.isEmpty() || "-1".equals(zt) || zt.equals(str(o, "zt"))));
    }
}
