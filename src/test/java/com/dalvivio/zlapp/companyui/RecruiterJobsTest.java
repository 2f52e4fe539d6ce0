package com.dalvivio.zlapp.companyui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.CompanyDeatilAty_new;
import com.dalvivio.zlapp.companyui.Enterprise.CompanyBaseActivity;
import com.dalvivio.zlapp.companyui.Enterprise.CompanyImgActivity;
import com.dalvivio.zlapp.companyui.Enterprise.CompanyJianjieActivity;
import com.dalvivio.zlapp.companyui.Enterprise.EnterpriseManageActivity;
import com.dalvivio.zlapp.companyui.Enterprise.ProductIntroduceActivity;
import com.dalvivio.zlapp.companyui.fastper.CompanyAllNameActivity;
import com.dalvivio.zlapp.companyui.fastper.CompanyIndustry2Activity;
import com.dalvivio.zlapp.companyui.fastper.CompanyIndustryActivity;
import com.dalvivio.zlapp.companyui.fastper.CompanyNicknameActivity;
import com.dalvivio.zlapp.companyui.fastper.PerCompanyAty;
import com.dalvivio.zlapp.companyui.fastper.PerfeperAty;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.dalvivio.zlapp.untils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.UserSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.List;

import zlserver.BackendServer;

/** The recruiter's side: choosing the identity, own info and company, then the recruiter's main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecruiterJobsTest extends BackendJobs {

    private static int next = 1;

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.dalvivio.zlapp.base.AppConstants.requiredPermissions);
    }

    static String newPhone() {
        return String.format("137%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    static Activity opened(Class<?> expected) {
        Intent i = Screens.awaitStarted(5000);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        Activity a = Screens.launch(i);
        System.out.println("screen " + a.getClass().getSimpleName() + " " + Screens.texts(a.getWindow().getDecorView()));
        return a;
    }

    static Activity open(Activity from, int id, Class<?> expected) {
        tap(from, id);
        return opened(expected);
    }

    /** Opens a screen from a row that does nothing until its screen's own load has come (the company id, the bound
     *  users), tapping it again as a person would until it opens. */
    static Activity openWhenLoaded(Activity from, int id, Class<?> expected) {
        View row = from.findViewById(id);
        Intent[] started = new Intent[1];
        assertTrue("no screen opened, expected " + expected.getSimpleName(),
                Screens.waitFor(() -> row.performClick() && (started[0] = Screens.nextStarted()) != null, 5000));
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        Activity a = Screens.launch(started[0]);
        System.out.println("screen " + a.getClass().getSimpleName() + " " + Screens.texts(a.getWindow().getDecorView()));
        return a;
    }

    /** Runs a screen that the caller started for a result, and hands its result back to the caller. */
    static void returnResult(Activity caller, Activity shown) {
        assertTrue("screen did not finish", Screens.waitFor(shown::isFinishing, 5000));
        shadowOf(caller).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        Screens.waitFor(() -> false, 200);
    }

    /** The sure button of the popup window on top. */
    static void tapPopupSure() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View root = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        View sure = root.findViewById(R.id.btn_myinfo_sure);
        assertNotNull("no popup with a sure button", sure);
        sure.performClick();
        Screens.waitFor(() -> false, 200);
    }

    /** Registers a new account through the screens; the app then asks for an identity. */
    static Activity registered(BackendServer server, String phone) {
        Activity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        Activity reg = open(login, R.id.tv_title_right_white, RegisterAty.class);
        int before = server.store.outbox().size();
        type(reg, R.id.register_telnum, phone);
        tap(reg, R.id.register_hascheck);
        assertTrue(Screens.waitFor(() -> server.store.outbox().size() > before, 5000));
        type(reg, R.id.register_psd, "secret9");
        type(reg, R.id.register_cheacknum, server.store.lastCodeFor(phone));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        tap(reg, R.id.register_next);
        return opened(SelectidentityAty.class);
    }

    @Test
    public void recruiterFillsOwnInfoAndCompanyThenReachesMainScreen() {
        String phone = newPhone();
        Activity pick = registered(server, phone);
        Activity info = open(pick, R.id.one_next, PerfeperAty.class);
        edit(info, R.id.two_name_llt, "王经理");
        tap(info, R.id.two_time_llt);
        tapPopupSure();
        edit(info, R.id.two_zhiwei_llt, "人事主管");
        tap(info, R.id.login_ok);
        Activity company = opened(PerCompanyAty.class);
        Activity allName = open(company, R.id.ll_company_all_name, CompanyAllNameActivity.class);
        type(allName, R.id.et_input, "蓝海" + phone.substring(7) + "科技有限公司");
        tap(allName, R.id.base_top_text2);
        returnResult(company, allName);
        fillCompany(company, "蓝海" + phone.substring(7));
        Activity main = opened(MainActivity_new.class);
        JsonObject stored = company(server, "蓝海" + phone.substring(7) + "科技有限公司");
        assertNotNull("the company was not stored", stored);
        assertEquals("蓝海" + phone.substring(7), stored.get("nick_name").getAsString());
        assertEquals("101", stored.get("hangye_type_id").getAsString());
        // the recruiter's main screen: résumés, explore, messages, mine, with the recruiter's own name
        List<String> shown = Screens.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("简历", "消息", "我的", "王经理")));
    }

    /**
     * A new recruiter with a company on the main screen: registered and the identity chosen through the screens, the
     * own info and the company sent by the calls those forms make, then routed as PerCompanyAty routes.
     */
    static Activity recruiterOnMainScreen(BackendServer server, String phone) {
        madeRecruiters.add(phone);
        Activity info = open(registered(server, phone), R.id.one_next, PerfeperAty.class);
        post(server, "/api/company/company_user_info", "realname", "王经理", "sex", "1", "y", "1990", "m", "5",
                "d", "12", "zhiwei", "人事主管");
        JsonObject made = post(server, "/api/company/add_company", "company_name", "蓝海" + phone.substring(7) + "科技有限公司",
                "nick_name", "蓝海" + phone.substring(7), "hangye_id", "1", "hangye_type_id", "101", "guimo_id", "1",
                "hangye_add", "", "p", "0", "c", "0", "q", "0", "rongzi", "1");
        assertEquals(made.toString(), 1, made.get("result_status").getAsInt());
        UserSession.setTelLogin(made.get("data").toString());
        info.finish();
        StartupRouter.route(info, UserSession.getBeanValue("tel_login", InfoBean.class));
        return opened(MainActivity_new.class);
    }

    /** A form post to the backend stand-in with the signed-in user's token, as the app's API calls send it. */
    static JsonObject post(BackendServer server, String path, String... fields) {
        return postAs(server, UserSession.getToken(), path, fields);
    }

    /** A form post with another user's token (a seeker acting on their own phone). */
    static JsonObject postAs(BackendServer server, String token, String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(token, "UTF-8"));
            for (int i = 0; i < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A job seeker with a complete résumé (basic info, status, an intention), made by the calls the seeker's screens make; answers the token. */
    static String seeker(BackendServer server, String phone, String name) {
        postAs(server, "", "/api/user/reg_user_check", "phone", phone);
        String token = postAs(server, "", "/api/user/reg_user", "phone", phone, "pass_str", "secret9",
                "yzm", server.store.lastCodeFor(phone)).getAsJsonObject("data").get("token").getAsString();
        postAs(server, token, "/api/user/c_sf", "type", "1");
        postAs(server, token, "/api/resume/resume_info_edit", "realname", name, "sex", "2", "y", "1998", "m", "3", "d", "8");
        postAs(server, token, "/api/resume/resume_zhuangtai_edit", "xueli", "3", "nianxian", "2");
        postAs(server, token, "/api/resume/yixiang_edit", "zhiwei", "Android开发", "paylow", "5", "payhight", "8",
                "p", "0", "c", "0", "q", "0");
        return token;
    }

    /** The phones of the recruiters that the running test made (password secret9). */
    private static final List<String> madeRecruiters = new java.util.ArrayList<>();

    /** Deletes the positions of the signed-in recruiter and of each recruiter that the test made, so that other tests' job
     *  lists show only their own, also after a test that failed while another user was signed in. */
    static void removeMyJobs(BackendServer server) {
        InfoBean me = UserSession.getBeanValue("tel_login", InfoBean.class);
        if (me != null) removeJobsOf(server, String.valueOf(me.getUid()), UserSession.getToken());
        for (String phone : madeRecruiters) {
            JsonObject login = postAs(server, "", "/api/user/pw_login", "phone", phone, "pw_str", "secret9");
            if (login.get("result_status").getAsInt() != 1) continue;
            JsonObject data = login.getAsJsonObject("data");
            removeJobsOf(server, data.getAsJsonObject("info").get("uid").getAsString(), data.get("token").getAsString());
        }
        madeRecruiters.clear();
    }

    private static void removeJobsOf(BackendServer server, String uid, String token) {
        for (JsonElement e : server.store.records("jobs")) {
            JsonObject j = e.getAsJsonObject();
            if (uid.equals(j.get("uid").getAsString())) postAs(server, token, "/api/job/set_del", "id", j.get("id").getAsString());
        }
    }

    /** The stored company of this full name, or null. */
    static JsonObject company(BackendServer server, String name) {
        for (JsonElement e : server.store.records("companies")) {
            if (name.equals(e.getAsJsonObject().get("company_name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void editTheCompanyIntroductionAndProducts() throws Exception {
        String phone = newPhone();
        Activity main = recruiterOnMainScreen(server, phone);
        Screens.waitFor(() -> false, 500);
        Activity manage = open(main, R.id.ll_company_manage_mine, EnterpriseManageActivity.class);
        Screens.png(manage.getWindow().getDecorView(), new java.io.File("target/screens/enterprise-manage.png"));
        Activity base = open(manage, R.id.tv_company_base_manage, CompanyBaseActivity.class);
        Activity intro = open(base, R.id.rl_introduce, CompanyJianjieActivity.class);
        // a blank introduction is refused
        tap(intro, R.id.base_top_text2);
        assertEquals("请输入公司简介", ShadowToast.getTextOfLatestToast());
        type(intro, R.id.et_msg_big, "专注移动互联网招聘服务。");
        tap(intro, R.id.base_top_text2);
        returnResult(base, intro);
        assertNotNull(Screens.withText(base.getWindow().getDecorView(), "专注移动互联网招聘服务。"));
        assertEquals("专注移动互联网招聘服务。", company(server, "蓝海" + phone.substring(7) + "科技有限公司").get("c_info").getAsString());

        // a new product needs its picture (taken or picked on a device) before it is sent
        Activity product = open(manage, R.id.tv_company_product_manage, ProductIntroduceActivity.class);
        type(product, R.id.edit_name, "智能招聘助手");
        type(product, R.id.edit_introduce, "帮企业快速找到合适的人。");
        Screens.png(product.getWindow().getDecorView(), new java.io.File("target/screens/product-new.png"));
        tap(product, R.id.base_top_text2);
        assertEquals("请上传产品图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyPicturesAndProductShowOnTheCompanyPage() throws Exception {
        String phone = newPhone();
        Activity main = recruiterOnMainScreen(server, phone);
        Screens.waitFor(() -> false, 500);
        Activity manage = open(main, R.id.ll_company_manage_mine, EnterpriseManageActivity.class);
        JsonObject company = company(server, "蓝海" + phone.substring(7) + "科技有限公司");

        // a picture picked from the album goes up and the grid shows it before the add cell
        Activity pics = open(manage, R.id.tv_company_img_manage, CompanyImgActivity.class);
        assertTrue(Screens.waitFor(() -> (int) ReflectionHelpers.getField(pics, "maxCount") == 9, 5000));
        android.widget.GridView grid = pics.findViewById(R.id.gv_setchosebg);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tapPopup(R.id.tvAlbum);
        Intent picker = Screens.awaitStarted(5000);
        Intent chosen = new Intent().putStringArrayListExtra("select_result",
                new java.util.ArrayList<>(Arrays.asList(picture("pic").getPath())));
        shadowOf(pics).receiveResult(picker, Activity.RESULT_OK, chosen);
        assertTrue(Screens.waitFor(() -> company.has("pics") && company.getAsJsonArray("pics").size() == 1, 5000));
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getCount() == 2, 5000));

        // a product: its picture from the album, cropped, then its name and introduction
        Activity product = open(manage, R.id.tv_company_product_manage, ProductIntroduceActivity.class);
        tap(product, R.id.llt_product);
        tapPopup(R.id.tvAlbum);
        Intent pick = otherApp(Intent.ACTION_PICK);
        shadowOf(product).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("album"))));
        // the app then hands the picture to the system cropper (request 130), whose output this Android's media store
        // refuses to name; the cropped file comes back as the cropper's result
        ((com.dalvivio.zlapp.base.BaseAty1) product).cropOutputPath = picture("crop").getPath();
        ReflectionHelpers.callInstanceMethod(product, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 130),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, null));
        assertTrue(Screens.waitFor(() -> !"".equals(ReflectionHelpers.getField(product, "picIds")), 5000));
        type(product, R.id.edit_name, "智能招聘助手");
        type(product, R.id.edit_introduce, "帮企业快速找到合适的人。");
        tap(product, R.id.base_top_text2);
        assertTrue(Screens.waitFor(product::isFinishing, 5000));
        assertTrue(server.store.records("products").toString().contains("智能招聘助手"));

        // a seeker opens the company's page from the company list: the product and the picture are there
        SpUtils.reset();
        Activity seekerMain = Screens.launch(com.dalvivio.zlapp.Personalui.Users.logIn(
                com.dalvivio.zlapp.Personalui.Users.create(server, "1", "看公司的人")));
        Bundle bundle = new Bundle();
        bundle.putInt("cid", company.get("id").getAsInt());
        Activity page = Screens.launch(new Intent(seekerMain, CompanyDeatilAty_new.class).putExtras(bundle));
        View shown = page.getWindow().getDecorView();
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.withText(shown, "智能招聘助手") != null, 5000));
        assertNotNull(Screens.withText(shown, "帮企业快速找到合适的人。"));
        ViewGroup banner = page.findViewById(R.id.llAdvertiseBoard1);
        assertTrue(banner.getChildCount() > 0);
    }

    /** Fills the rest of a company form as a recruiter does (short name, area, industry 软件开发, size) and sends it. */
    static void fillCompany(Activity company, String nickname) {
        Activity nick = open(company, R.id.ll_company_simple_name, CompanyNicknameActivity.class);
        type(nick, R.id.et_input, nickname);
        tap(nick, R.id.base_top_text2);
        returnResult(company, nick);
        tap(company, R.id.ll_company_area);
        tapPopupSure();
        Activity industry = open(company, R.id.ll_company_hangye, CompanyIndustryActivity.class);
        Screens.waitFor(() -> ((ListView) industry.findViewById(R.id.list_hangye)).getCount() > 0, 5000);
        ListView rows = industry.findViewById(R.id.list_hangye);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity small = opened(CompanyIndustry2Activity.class);
        Screens.withText(small.getWindow().getDecorView(), "软件开发").performClick();
        tap(small, R.id.base_top_left_btn);
        returnResult(industry, small);
        returnResult(company, industry);
        tap(company, R.id.ll_company_guimo);
        tapPopupSure();
        tap(company, R.id.login_ok);
    }

    /** A small picture file, as the album or the cropper leaves one. */
    static java.io.File picture(String name) throws IOException {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.BLUE);
        java.io.File f = java.io.File.createTempFile(name, ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps a view of the popup window on top (the camera/album chooser). */
    static void tapPopup(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View root = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        assertNotNull("no popup", root.findViewById(id));
        assertTrue(root.findViewById(id).performClick());
    }

    /** The next intent to another app (gallery, cropper) with this action that the app started. */
    static Intent otherApp(String action) {
        Intent[] found = new Intent[1];
        Screens.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && action.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        }, 5000);
        assertNotNull("no " + action + "; toast " + ShadowToast.getTextOfLatestToast(), found[0]);
        return found[0];
    }

    /** Edits one row's text in the app's one-line editor screen (NameActivity) and saves it. */
    static void edit(Activity form, int row, String text) {
        Activity editor = open(form, row, NameActivity.class);
        type(editor, R.id.name_name, text);
        tap(editor, R.id.base_top_text2);
        returnResult(form, editor);
    }
}
