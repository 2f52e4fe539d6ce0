package com.dalvivio.zlapp.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.Personalui.frament.job.JobDetailActivity_new;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.custom.photopicker.PhotoPickerActivity;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPickerIntent;
import com.dalvivio.zlapp.custom.scannerimg.SubsamplingScaleImageView;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import zlserver.BackendServer;

/** A picture sent in a chat, drawn with real graphics (as the start command draws): its row shows it and a tap opens the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPictureTest {

    @After
    public void settleReplies() {
        Screens.settle();
    }

    private static Activity awaitScreen(Class<?> expected) {
        Intent next = Screens.awaitStarted(8000);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }

    @Test
    public void aPictureSentInAChatOpensInTheImageViewer() throws Exception {
        BackendServer server = Screens.backend();
        Users.newProcess();
        Users.User seeker = Users.create(server, "1", "发图求职者");
        Intent next = Users.logIn(seeker);
        assertEquals(MainActivity_new.class.getName(), next.getComponent().getClassName());
        Activity main = Screens.launch(next);
        Bundle b = new Bundle();
        b.putInt("id", 9001);
        Activity detail = Screens.launch(new Intent(main, JobDetailActivity_new.class).putExtras(b));
        assertTrue(Screens.waitFor(() -> Screens.withText(detail.getWindow().getDecorView(), "Android开发工程师") != null, 5000));
        assertTrue(detail.findViewById(R.id.ll_chat).performClick());
        Activity chat = awaitScreen(ChatActivity.class);

        // a picture in the album, chosen in the picker that the chat's album button opens
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.rgb(30, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.requiredPermissions);
        assertTrue(chat.findViewById(R.id.ll_img).performClick());
        Intent picker = Screens.awaitStarted(5000);
        assertNotNull("no picker opened", picker);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getAbsolutePath());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));

        // the row shows the picture; a tap on it opens the viewer
        View list = chat.findViewById(R.id.lv_message);
        assertTrue("the picture row shows no picture", Screens.waitFor(() -> picture(list) != null, 8000));
        Screens.png(chat.getWindow().getDecorView(), new File("target/screens/chat-picture.png"));
        assertTrue(picture(list).performClick());
        Activity viewer = awaitScreen(ScannImageActivity.class);
        SubsamplingScaleImageView shown = viewer.findViewById(R.id.imageView);
        assertTrue("the viewer shows no picture", Screens.waitFor(shown::isReady, 5000));
        Screens.png(viewer.getWindow().getDecorView(), new File("target/screens/chat-picture-viewer.png"));
    }

    @Test
    public void aPhotoTakenWhileThePickerIsRecreatedIsStillPicked() {
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        // the picker as the chat's album button opens it, with the camera tile first
        PhotoPickerIntent open = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        open.setSelectType(9);
        open.setMaxCount(1);
        open.setShowCamera(true);
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, open).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        assertTrue(grid.performItemClick(null, 0, 0));
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // the system rebuilds the picker while the camera app is in front, then the camera returns the photo
        picker.recreate();
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(picker.get().isFinishing());
        assertEquals(java.util.Arrays.asList(photo.getPath()),
                shadowOf(picker.get()).getResultIntent().getStringArrayListExtra("select_result"));
    }

    /** The media store's answer to the scan that a camera intent with a file output asks of it (as on a phone). */
    public static class MediaScan extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** The sent picture's view in the chat's rows (other rows, such as the greeting, hide theirs), once it holds the picture. */
    private static ImageView picture(View list) {
        ChatJobsTest.rows(list);
        android.view.ViewGroup rows = (android.view.ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView v = rows.getChildAt(i).findViewById(R.id.iv_content_self);
            if (v != null && v.isShown() && v.getDrawable() != null) return v;
        }
        return null;
    }
}
