package com.dalvivio.zlapp.Personalui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvivio.zlapp.Personalui.Users;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.tim.ChatJobsTest;
import com.dalvivio.zlapp.tools.BackendJobs;
import com.dalvivio.zlapp.tools.Screens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A seeker sees a company's products on its detail and opens one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyProductsTest extends BackendJobs {

    @Test
    public void companyDetailListsItsProducts() throws Exception {
        Users.User me = Users.create(server, "1", "看产品的人");
        Activity main = Screens.launch(Users.logIn(me));
        Activity companies = Users.open(main, R.id.tv_purpose_job1, CompanyListAty.class);
        View list = companies.findViewById(R.id.lv_delivert);
        assertTrue(Screens.waitFor(() -> ChatJobsTest.rows(list).toString().contains("星河网络科技有限公司"), 5000));
        View name = Screens.withText(list, "星河网络科技有限公司");
        while (!name.hasOnClickListeners() && !(name.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(name.getParent() instanceof android.widget.AdapterView)) name = (View) name.getParent();
        assertTrue(name.performClick() || ((android.widget.AdapterView<?>) name.getParent()).performItemClick(name, 0, 0));
        Intent next = Screens.awaitStarted(5000);
        assertNotNull(next);
        assertEquals(CompanyDeatilAty_new.class.getName(), next.getComponent().getClassName());
        Activity company = Screens.launch(next);
        View root = company.getWindow().getDecorView();
        assertTrue("product not shown", Screens.waitFor(() -> Screens.withText(root, "星河云笔记") != null, 5000));
        Screens.png(root, new File("target/screens/company-products.png"));
        // the product opens on its own page: its picture over the name, introduction and a bar to go back by
        View product = Screens.withText(root, "星河云笔记");
        while (!product.hasOnClickListeners()) product = (View) product.getParent();
        assertTrue(product.performClick());
        Intent shown = Screens.awaitStarted(5000);
        assertNotNull(shown);
        assertEquals(ChanpinDetailAty.class.getName(), shown.getComponent().getClassName());
        Activity detail = Screens.launch(shown);
        View page = detail.getWindow().getDecorView();
        assertNotNull(Screens.withText(page, "多端同步的笔记应用。"));
        assertTrue("no picture", Screens.waitFor(() -> ((android.widget.ImageView) detail.findViewById(R.id.iv_bg_mine)).getDrawable() != null, 5000));
        Screens.png(page, new File("target/screens/product-detail.png"));
    }
}
