/*
 * Activity for a filter screen with four flow-layout groups and a confirm button. initViews binds
 * the views and wires the back row, and createPresenter builds a PartJobPresenter through
 * newPresenter. Every click, paging and PartJobView result callback has an empty body, so nothing
 * the presenter delivers changes the screen.
 */
package com.dalvivio.zlapp.partjob.part.frament.curr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;

/**
 * It implements PartJobView only to satisfy that interface; each callback below is a no-op.
 */
public class FilltercurrAty extends BaseAty1 implements PartJobView {


    /**
     * These fields stay null until ButterKnife.bind runs in initViews, and they are then filled
     * from the layout returned by getLayoutId.
     */
    @BindView(R.id.exit_llt)
    LinearLayout exitLlt;
    @BindView(R.id.wrap_layout_sex)
    FlowLayout wrapLayoutSex;
    @BindView(R.id.wrap_layout_sg)
    FlowLayout wrapLayoutSg;
    @BindView(R.id.wrap_layout_jobstime)
    FlowLayout wrapLayoutJobstime;
    @BindView(R.id.wrap_layout_jobyear)
    FlowLayout wrapLayoutJobyear;
    @BindView(R.id.login_next)
    TextView loginNext;

    /**
     * Clicks reach this activity but are ignored; the back row gets its behaviour from topBack
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, so a subclass can change it by overriding that
        // method.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must come first, because exitLlt is still null until this call fills it.
        ButterKnife.bind(this);
        topBack(exitLlt);
    }

    @Override
    public int getLayoutId() {
        // This layout must hold every id bound above, or binding throws.
        return R.layout.activity_part_filltercurraty;
    }

    @Override
    public void initData() {

    }

    /**
     * Returns a new presenter on every call, so each time createPresenter runs it gets a separate
     * instance.
     */
    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {
    }

    /**
     * This and each other PartJobView result method throw away the string they get.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void showFavoriteJobs(String result) {

    }

    @Override
    public void showFavoriteRemoved(String result) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showChatResult(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    public void showRedPacket(String result) {

    }
}
