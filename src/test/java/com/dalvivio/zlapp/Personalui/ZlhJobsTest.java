package com.dalvivio.zlapp.Personalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.zlh.ZlhCountAty;
import com.dalvivio.zlapp.Personalui.zlh.ZlhGlAty;
import com.dalvivio.zlapp.Personalui.zlh.ZlhQfAty;
import com.dalvivio.zlapp.Personalui.zlh.ZlhsetAty;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhCreatAty;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhPtListAty;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhSrAty;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhshLoadIngAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZLhtpListAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhNscEditorAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhaddDetailAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhcreatNscAty;
import com.dalvivio.zlapp.Personalui.zlh.sc.ZlhScManageAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.webview.RichEditor;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A recruiter's public accounts: the list, creating one, and managing the approved one (grid, materials, an article). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZlhJobsTest extends BackendJobs {

    private static Activity tapRow(android.widget.AbsListView list, String text, Class<?> expected) {
        View r = Screens.row(list, text);
        assertNotNull("no row " + text, r);
        int pos = list.getFirstVisiblePosition() + list.indexOfChild(r);
        assertTrue(list.performItemClick(r, pos, list.getItemIdAtPosition(pos)));
        Intent i = Screens.awaitStarted(5000);
        assertNotNull(i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        started = i;
        return Screens.launch(i);
    }

    /** The intent that the last tapped row started. */
    private static Intent started;

    /** Taps what opens the photo picker and answers it with a picture, as a person picking one would. */
    private static void pickPicture(Activity screen, View tap) {
        assertTrue(tap.performClick());
        Intent picker = Screens.awaitStarted(5000);
        assertNotNull(picker);
        File f;
        try {
            f = File.createTempFile("pick", ".jpg");
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static void text(Activity parent, int tapId, int fieldId, String value) {
        Screens.forResult(parent, parent.findViewById(tapId), sr -> {
            ((TextView) sr.findViewById(fieldId)).setText(value);
            assertTrue(sr.findViewById(R.id.base_top_text2).performClick());
        });
    }

    private static String field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(Activity a, String text) {
        return Screens.row(a.getWindow().getDecorView(), text) != null || Screens.withText(a.getWindow().getDecorView(), text) != null;
    }

    private static Activity open(View tap, Class<?> expected) {
        assertNotNull(tap);
        assertTrue(tap.performClick());
        Intent i = Screens.awaitStarted(5000);
        assertNotNull("no screen opened", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Screens.launch(i);
    }

    private JsonObject mp(String code) {
        for (JsonElement e : server.store.records("mp")) {
            if (code.equals(e.getAsJsonObject().get("mp_code").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void listCreateAndManageAccounts() throws Exception {
        Screens.launch(Users.logIn(Users.seeded("13900000002", "hr123456")));
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ZlhPtListAty.class));
        ListView rows = list.findViewById(R.id.listview);
        assertTrue(Screens.waitFor(() -> Screens.row(rows, "+ 创建直聊号") != null, 5000));
        assertNotNull(Screens.row(rows, "宁远招聘  nyzp"));

        // a new account: logo, name and number are needed; the number starts with a letter, has three or more
        // characters and is not taken
        Activity create = tapRow(rows, "+ 创建直聊号", ZlhCreatAty.class);
        assertTrue(create.findViewById(R.id.tv_zlhcreat_send).performClick());
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        pickPicture(create, create.findViewById(R.id.iv_zlhcreat_logo));
        assertTrue(Screens.waitFor(() -> !field(create, "logoUrl").isEmpty(), 5000));
        text(create, R.id.tv_zlhcreat_name, R.id.et_mcname, "宁远校招");
        Screens.forResult(create, create.findViewById(R.id.tv_zlhcreat_code), sr -> {
            TextView code = sr.findViewById(R.id.et_zlhname);
            code.setText("9xz");
            assertTrue(sr.findViewById(R.id.base_top_text2).performClick());
            assertEquals("请以字母开头", ShadowToast.getTextOfLatestToast());
            code.setText("xz");
            assertTrue(sr.findViewById(R.id.base_top_text2).performClick());
            assertEquals("直聊号最短三位", ShadowToast.getTextOfLatestToast());
            code.setText("nyzp");
            assertTrue(sr.findViewById(R.id.base_top_text2).performClick());
        });
        assertTrue(create.findViewById(R.id.tv_zlhcreat_send).performClick());
        assertTrue(Screens.waitFor(() -> "该直聊号已被使用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        text(create, R.id.tv_zlhcreat_code, R.id.et_zlhname, "nyxz2026");
        assertTrue(create.findViewById(R.id.tv_zlhcreat_send).performClick());
        Intent review = Screens.awaitStarted(5000);
        assertNotNull(review);
        assertEquals(ZlhshLoadIngAty.class.getName(), review.getComponent().getClassName());
        assertEquals(0, mp("nyxz2026").get("sh").getAsInt());
        list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ZlhPtListAty.class));
        ListView again = list.findViewById(R.id.listview);
        assertTrue(Screens.waitFor(() -> Screens.row(again, "宁远校招  nyxz2026（审核中）") != null, 5000));
        assertTrue(Screens.row(again, "+ 创建直聊号") == null);

        // the approved account's manage screen: its header and grid
        Activity manage = tapRow(again, "宁远招聘  nyzp", ZlhGlAty.class);
        TextView fans = manage.findViewById(R.id.tv_allgz);
        assertTrue(Screens.waitFor(() -> "2".contentEquals(fans.getText()), 5000));
        assertEquals("宁远招聘", ((TextView) manage.findViewById(R.id.tv_title)).getText().toString());
        GridView grid = manage.findViewById(R.id.gridview);
        for (String tile : new String[]{"群发", "素材", "统计", "设置"}) assertNotNull(tile, Screens.row(grid, tile));

        Activity count = tapRow(grid, "统计", ZlhCountAty.class);
        View counts = count.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.withText(counts, "关注总数：2") != null, 5000));
        // the second tab, found by its word, shows the materials' counts
        View tab = Screens.withText(counts, "图文");
        assertNotNull(tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        assertTrue(tab.performClick());
        assertTrue(Screens.waitFor(() -> Screens.texts(counts).toString().contains("图文素材："), 5000));
        Screens.png(counts, new File("target/screens/zlh-counts.png"));
        Activity set = tapRow(grid, "设置", ZlhsetAty.class);
        assertEquals("nyzp", ((TextView) set.findViewById(R.id.tv_zlh)).getText().toString());

        // materials: the article groups; a new article is written into the seeded group and listed there
        Activity materials = tapRow(grid, "素材", ZlhScManageAty.class);
        assertTrue(materials.findViewById(R.id.tv_zlhsc_tpic).performClick());
        assertTrue(Screens.waitFor(() -> shows(materials, "春季招聘启动"), 5000));
        Activity group = open(Screens.withText(materials.getWindow().getDecorView(), "编辑"), ZlhcreatNscAty.class);
        ListView news = group.findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> Screens.row(news, "+ 添加一篇图文") != null, 5000));
        Activity editor = tapRow(news, "+ 添加一篇图文", ZlhNscEditorAty.class);
        assertTrue(editor.findViewById(R.id.ll_editor).performClick());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        text(editor, R.id.tv_richeditor_title, R.id.et_sctitle, "秋季校园招聘");
        Screens.forResult(editor, editor.findViewById(R.id.tv_richeditor_changebg), cover -> {
            pickPicture(cover, cover.findViewById(R.id.tv_zlhcover_choose));
            assertTrue(Screens.waitFor(() -> !field(cover, "coverUrl").isEmpty(), 5000));
            assertTrue(cover.findViewById(R.id.tv_zlhcover_ok).performClick());
        });
        assertTrue(editor.findViewById(R.id.iv_additem_add).performClick());
        pickPicture(editor, editor.findViewById(R.id.iv_additem_img));
        assertTrue(Screens.waitFor(() -> editor.findViewById(R.id.llt_item_addview).getVisibility() == View.GONE, 5000));
        assertTrue(editor.findViewById(R.id.ll_editor).performClick());
        assertTrue(Screens.waitFor(editor::isFinishing, 5000));
        Shadows.shadowOf(group).receiveResult(started, Activity.RESULT_OK,
                Shadows.shadowOf(editor).getResultIntent());
        assertTrue(Screens.waitFor(() -> Screens.row(news, "秋季校园招聘") != null, 5000));
        assertTrue(group.findViewById(R.id.base_top_text2).performClick());
        assertTrue(Screens.waitFor(group::isFinishing, 5000));
        Activity again2 = tapRow(grid, "素材", ZlhScManageAty.class);
        assertTrue(again2.findViewById(R.id.tv_zlhsc_tpic).performClick());
        assertTrue(Screens.waitFor(() -> shows(again2, "秋季校园招聘") && shows(again2, "春季招聘启动"), 5000));

        // the mass send offers the articles to choose from
        Activity send = tapRow(grid, "群发", ZlhQfAty.class);
        assertTrue(send.findViewById(R.id.tv_qftp).performClick());
        Activity choose = open(send.findViewById(R.id.llt_qfitem), ZLhtpListAty.class);
        assertTrue(Screens.waitFor(() -> shows(choose, "秋季校园招聘"), 5000));
    }

    /** Taps the row at this position of a menu strip. */
    private static void tapMenu(Activity a, int listId, int position) {
        Screens.settle();
        RecyclerView strip = a.findViewById(listId);
        View row = strip.getLayoutManager().findViewByPosition(position);
        assertNotNull("no menu row " + position, row);
        assertTrue(row.findViewById(R.id.rlt_item).performClick());
    }

    @Test
    public void theTextColourPickedInTheArticleEditorColoursTheText() {
        Screens.launch(Users.logIn(Users.seeded("13900000002", "hr123456")));
        Activity editor = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ZlhNscEditorAty.class).putExtra("type", 1));
        assertTrue(editor.findViewById(R.id.iv_additem_add).performClick());
        Activity text = open(editor.findViewById(R.id.iv_additem_txt), ZlhaddDetailAty.class);
        RichEditor page = text.findViewById(R.id.editor);
        // Robolectric runs no page: the editor is told that its page has loaded, as a WebView would
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, null);

        // the colour slot's third swatch is red (MenuRlvSelectAdp's "3"); the editor colours the selection red
        tapMenu(text, R.id.rlv_hmenu, 1);
        tapMenu(text, R.id.rlv_smenu, 2);
        assertEquals("javascript:RE.exec('foreColor','#FF0000');", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
