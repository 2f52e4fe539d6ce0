/*
 * Part of the backend stand-in (see BackendServer): settings, version, accounts, SMS codes and sessions
 * (/api/ver/*, /api/user/*), and the QR login (/web/qr_manage.ashx?action=login): a signed-in user who scans a web
 * page's "zhiliao_" code confirms that page's login, kept in the store's "qr_logins" (code, uid, time); the answer is
 * plain text, which the app shows to the user.
 */
package zlserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static zlserver.BackendServer.fail;
import static zlserver.BackendServer.ok;

final class UserApi {

    private UserApi() {
    }

    static void register(BackendServer server) {
        Store s = server.store;
        server.route("/api/ver/get_setting", r -> ok(s.settings()));
        server.route("/api/ver/app_ver", r -> ok(s.seed.getAsJsonObject("version")));

        server.route("/api/user/reg_user_check", r -> {
            if (!isMobile(r.get("phone"))) return fail(0, "请输入正确的手机号");
            if (s.account(r.get("phone")) != null) return fail(0, "该手机号已注册，请直接登录");
            s.sendCode(r.get("phone"), "reg");
            return ok(null);
        });
        server.route("/api/user/reg_user", r -> {
            String phone = r.get("phone");
            if (s.account(phone) != null) return fail(0, "该手机号已注册，请直接登录");
            if (r.get("pass_str").isEmpty()) return fail(0, "请输入密码");
            if (!s.useCode(phone, "reg", r.get("yzm"))) return fail(0, "验证码错误");
            return session(s, s.createAccount(phone, r.get("pass_str")));
        });
        server.route("/api/user/pw_login", r -> {
            Store.Account a = s.account(r.get("phone"));
            if (a == null || a.password == null || !a.password.equals(r.get("pw_str"))) {
                return fail(0, "手机号或密码错误");
            }
            return session(s, a);
        });
        server.route("/api/user/tel_check", r -> {
            if (!isMobile(r.get("phone"))) return fail(0, "请输入正确的手机号");
            s.sendCode(r.get("phone"), "login");
            return ok(null);
        });
        server.route("/api/user/tel_login", r -> {
            String phone = r.get("phone");
            if (!s.useCode(phone, "login", r.get("yzm"))) return fail(0, "验证码错误");
            Store.Account a = s.account(phone);
            return session(s, a != null ? a : s.createAccount(phone, null));
        });
        server.route("/api/user/get_pw_check", r -> {
            if (s.account(r.get("phone")) == null) return fail(0, "该手机号未注册");
            s.sendCode(r.get("phone"), "pw");
            return ok(null);
        });
        server.route("/api/user/get_pw", r -> {
            Store.Account a = s.account(r.get("phone"));
            if (a == null) return fail(0, "该手机号未注册");
            if (r.get("pass_str").isEmpty()) return fail(0, "请输入密码");
            if (!s.useCode(r.get("phone"), "pw", r.get("yzm"))) return fail(0, "验证码错误");
            a.password = r.get("pass_str");
            return ok(null);
        });
        server.route("/api/user/get_user_info", r -> {
            Store.Account a = s.session(r.get("token"));
            return a == null ? fail(1008, "登录已失效，请重新登录") : ok(a.info);
        });
        // answers in plain text, which handleScanResult shows as it comes ("返回结果为：" + answer)
        server.route("/web/qr_manage.ashx", r -> {
            Store.Account me = s.session(r.get("token"));
            if (me == null) return new JsonPrimitive("登录已失效，请重新登录");
            if (!"login".equals(r.get("action")) || r.get("code").isEmpty()) return new JsonPrimitive("请求有误");
            JsonObject login = new JsonObject();
            login.addProperty("code", r.get("code"));
            login.addProperty("uid", Db.uid(me));
            login.addProperty("intime", Db.now());
            Db.table(s, "qr_logins").add(login);
            return new JsonPrimitive("扫码登录成功");
        });
    }

    private static JsonObject session(Store s, Store.Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("token", s.login(a));
        data.add("info", a.info);
        return ok(data);
    }

    static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }
}
