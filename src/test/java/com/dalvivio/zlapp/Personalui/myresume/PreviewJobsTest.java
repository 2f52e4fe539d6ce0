package com.dalvivio.zlapp.Personalui.myresume;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The seeker's résumé preview shows who it is (u_info). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewJobsTest extends BackendJobs {

    @Test
    public void previewShowsTheSeeker() throws Exception {
        Users.User me = Users.create(server, "1", "预览用户");
        Activity main = Screens.launch(Users.logIn(me));
        Users.tapTab(main, "我的");
        Activity resume = Users.open(main, R.id.ll_modifyresume_mine, EditResumeActivity.class);
        Activity preview = Users.open(resume, R.id.tv_preview_editresume, PreviewActivity.class);
        TextView name = preview.findViewById(R.id.tv_name);
        assertTrue("no name", Screens.waitFor(() -> "预览用户".contentEquals(name.getText()), 5000));
        Screens.png(preview.getWindow().getDecorView(), new File("target/screens/resume-preview.png"));
    }
}
