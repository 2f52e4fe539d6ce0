package com.dalvivio.zlapp.zzres;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.dalvivio.zlapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.io.PrintWriter;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZzInflateLayoutsTest {
    @Test
    public void inflateAll() throws Exception {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx);
        PrintWriter out = new PrintWriter("/tmp/inflate-report.txt", "UTF-8");
        int ok = 0, bad = 0;
        for (Field f : R.layout.class.getFields()) {
            try {
                inf.inflate(f.getInt(null), new FrameLayout(ctx), false);
                ok++;
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                out.println(f.getName() + "\t" + c.getClass().getSimpleName() + ": " + c.getMessage());
                bad++;
            }
        }
        out.println("ok=" + ok + " bad=" + bad);
        out.close();
    }
}
