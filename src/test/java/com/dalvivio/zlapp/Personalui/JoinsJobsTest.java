package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.dalvivio.zlapp.Personalui.collection.CollectionActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.zxing.zxinglibrary.android.CaptureActivity;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.dalvivio.zlapp.untils.SpUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Results handed between the app's parts: a favourite's delete, a scanned QR code (a login code confirmed), the push tokens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinsJobsTest extends BackendJobs {

    @Test
    public void deletedFavouriteLeavesTheList() throws Exception {
        Users.User me = Users.create(server, "1", "收藏用户");
        assertEquals(1, Users.call("/api/xiaoxi/add_shoucang_job", "token", me.token, "id", "9001").get("result_status").getAsInt());
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity favs = Users.open(main, R.id.ll_collection_mine, CollectionActivity.class);
        android.view.View root = favs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(root, "Android开发工程师") != null, 5000));

        assertTrue(favs.findViewById(R.id.iv_del_collection).performClick());
        assertTrue(favs.findViewById(R.id.tv_choseall_collection).performClick());
        assertTrue(favs.findViewById(R.id.btn_del_collection).performClick());
        assertTrue("row stays", Screens.waitFor(() -> Screens.withText(root, "Android开发工程师") == null, 5000));
        assertEquals(0, Users.call("/api/setting/shoucang_job_list", "token", me.token).getAsJsonObject("data").get("total_count").getAsInt());
        Screens.png(root, new File("target/screens/favourite-deleted.png"));
    }

    @Test
    public void scannedQrPictureGivesTheScanResult() throws Exception {
        Users.User me = Users.create(server, "1", "扫码用户");
        Activity main = Screens.launch(Users.logIn(me));
        String code = "https://zlapp.example/job/9001";
        scan(main, code);
        assertTrue(Screens.waitFor(() -> ("扫描结果为：" + code).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void scannedLoginCodeIsConfirmedOnlyWhileSignedIn() throws Exception {
        Users.User me = Users.create(server, "1", "扫码登录");
        Activity main = Screens.launch(Users.logIn(me));
        String code = "zhiliao_web_login_1"; // a web page's login code (the scanner reads this picture of it)
        scan(main, code);
        assertTrue(Screens.waitFor(() -> "返回结果为：扫码登录成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(server.store.records("qr_logins").toString().contains("\"code\":\"" + code + "\",\"uid\":\"" + me.uid() + "\""));
        Screens.png(main.getWindow().getDecorView(), new File("target/screens/qr-login-confirmed.png"));

        // signed out (elsewhere): the next scan is refused and confirms nothing
        Users.call("/api/setting/logout", "token", me.token);
        scan(main, "zhiliao_web_login_2");
        assertTrue(Screens.waitFor(() -> "返回结果为：登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(server.store.records("qr_logins").toString().contains("\"code\":\"zhiliao_web_login_2\",\"uid\":\"" + me.uid() + "\""));
    }

    /** Scans a QR picture of this text from the album, through the job tab's 扫一扫, and hands the result back. */
    private static void scan(Activity main, String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(main.findViewById(R.id.fl_search_job).performClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.four_llt).performClick());
        Intent scan = Screens.awaitStarted(5000);
        assertNotNull("no scanner", scan);
        Activity capture = Screens.launch(scan);

        // a QR picture from the album
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(Screens.withText(capture.getWindow().getDecorView(), "相册").performClick());
        shadowOf(capture).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void pushTokensAreStoredAndSent() {
        Users.User me = Users.create(server, "1", "推送用户");
        Screens.launch(Users.logIn(me));
        String xg = SpUtils.get("tuisong", "XGPush");
        String mi = SpUtils.get("tuisong", "cmdArg1");
        assertNotNull("no XG token", xg);
        assertNotNull("no Mi reg id", mi);
        assertTrue(Screens.waitFor(() -> {
            JsonObject info = Users.call("/api/user/get_user_info", "token", me.token).getAsJsonObject("data");
            return info.has("xg_token") && xg.equals(info.get("xg_token").getAsString())
                    && info.has("xiaomi_regid") && mi.equals(info.get("xiaomi_regid").getAsString());
        }, 5000));
    }
}
