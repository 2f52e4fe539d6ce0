/*
 * Shows a single fragment chosen by the integer "type" extra of the launching intent. initViews
 * reads the extra and creates the matching fragment (one of twelve cases). It calls that
 * fragment's own marker method, adds it to R.id.fl_content_main and commits. The CircleView
 * display callbacks are empty, and the presenter comes from newPresenter. The only callback with
 * an effect is onProgress, which finishes the activity when given position -1.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.frament.job.JobFragment;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.Personalui.frament.mine.MineFragment;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrFragment;
import com.dalvivio.zlapp.companyui.frament.message.MessageFragmentC;
import com.dalvivio.zlapp.companyui.frament.mine.MineFragmentC;
import com.dalvivio.zlapp.partjob.part.frament.CurrFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.MineFragmentJ;
import com.dalvivio.zlapp.partjob.part.frament.message.MessageFragmentCJ;
import com.dalvivio.zlapp.partjob.wantpart.frament.JobFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.MineFragmentW;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;

public class CircleMenuAty extends BaseAty1 implements CircleView, LoadStateListener{

    /**
     * Assigned in initViews; no other method shown reads it.
     */
    private FragmentManager fragmentManager;

    /**
     * Each fragment field stays null until its case in initViews runs. One call fills at most one
     * of them.
     */
    private JobFragment jobFragment;
    /**
     * Both messageFragment (case 5) and messageFragmentW (case 11) hold a MessageFragmentW, but as
     * separate instances.
     */
    private MessageFragmentW messageFragment;
    private MineFragment mineFragment;
    private CurrFragment currFragment;
    private MessageFragmentC messageFragmentC;
    private MineFragmentC mineFragmentC;
    private CurrFragmentJ currFragmentJ;
    private MessageFragmentCJ messageFragmentCJ;
    private MineFragmentJ mineFragmentJ;
    private JobFragmentW jobFragmentW;
    private MessageFragmentW messageFragmentW;
    private MineFragmentW mineFragmentW;
    /**
     * The returned layout must contain the container R.id.fl_content_main that initViews adds
     * fragments into.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_circlemenuaty;
    }

    /**
     * The presenter is created through newPresenter, which simply returns a new CirclePresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * The callbacks from here through showInfoAt have empty bodies, so any presenter output
     * delivered through them has no visible effect in this activity.
     */
    @Override
    public void showEmpty(String jobPositionInfo) {

    }

    @Override
    public void showNetworkError(String msg) {

    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showSuccess(String jobPositionInfo) {

    }

    @Override
    public void showFailure(String jobPositionInfo) {

    }

    @Override
    public void showDialog(String jobPositionInfo) {

    }

    @Override
    public void showProgress(String jobPositionInfo) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToastAt(String msg, int position) {

    }

    @Override
    public void showTip(String jobPositionInfo) {

    }

    @Override
    public void showTipAt(String msg, int position) {

    }

    @Override
    public void showWarning(String jobPositionInfo) {

    }

    @Override
    public void showWarningAt(String msg, int position) {

    }

    @Override
    public void showInfo(String jobPositionInfo) {

    }

    @Override
    public void showInfoAt(String msg, int position) {

    }


    /**
     * Load-state changes are ignored; only onProgress reacts to the fragments.
     */
    @Override
    public void onLoadStateChanged(boolean isFinishedState) {
    }

    @Override
    public void onProgress(int position) {
        // Only -1 is acted on. For example, onProgress(-1) calls finish(), while onProgress(0) or
        // onProgress(3) does nothing.
        if (-1 == position) {
            finish();
        }
    }

    @Override
    public void initViews() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // getInt returns -1 when "type" is absent; -1 matches no case, so nothing is added.
        int type = getIntent().getExtras().getInt("type",-1);
        // For example, type 4 reuses or creates jobFragment, calls requestRefresh on it and adds
        // it. Type 13 falls through with no fragment.
        switch (type) {
            case 1:
                // The null check reuses an instance already in the field. On a fresh activity the
                // field is null, so the fragment is created here.
                if (currFragment == null) {
                    currFragment = new CurrFragment();
                }
                // The marker is set before commit, and commit only schedules the transaction, so
                // the fragment has it before it is attached. The marker method name differs per
                // fragment class.
                currFragment.markNeedReload();
                fragmentTransaction.add(R.id.fl_content_main, currFragment);
                break;
            case 2:
                if (messageFragmentC == null) {
                    messageFragmentC = new MessageFragmentC();
                }
                messageFragmentC.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, messageFragmentC);
                break;
            case 3:
                if (mineFragmentC == null) {
                    mineFragmentC = new MineFragmentC();
                }
                mineFragmentC.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, mineFragmentC);
                break;
            case 4:
                if (jobFragment == null) {
                    jobFragment = new JobFragment();
                }
                jobFragment.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, jobFragment);
                break;
            // Case 5 fills messageFragment. Case 11 below builds a second MessageFragmentW in
            // messageFragmentW.
            case 5:
                if (messageFragment == null) {
                    messageFragment = new MessageFragmentW();
                }
                messageFragment.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, messageFragment);
                break;
            case 6:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                // MineFragment uses markNeedRefresh rather than requestRefresh, so the calls here
                // differ by fragment class.
                mineFragment.markNeedRefresh();
                fragmentTransaction.add(R.id.fl_content_main, mineFragment);
                break;
            case 7:
                if (currFragmentJ == null) {
                    currFragmentJ = new CurrFragmentJ();
                }
                currFragmentJ.setNeedRefresh();
                fragmentTransaction.add(R.id.fl_content_main, currFragmentJ);
                break;
            case 8:
                if (messageFragmentCJ == null) {
                    messageFragmentCJ = new MessageFragmentCJ();
                }
                messageFragmentCJ.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, messageFragmentCJ);
                break;
            case 9:
                if (mineFragmentJ == null) {
                    mineFragmentJ = new MineFragmentJ();
                }
                mineFragmentJ.markReady();
                fragmentTransaction.add(R.id.fl_content_main, mineFragmentJ);
                break;
            case 10:
                if (jobFragmentW == null) {
                    jobFragmentW = new JobFragmentW();
                }
                jobFragmentW.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, jobFragmentW);
                break;
            case 11:
                if (messageFragmentW == null) {
                    messageFragmentW = new MessageFragmentW();
                }
                messageFragmentW.requestRefresh();
                fragmentTransaction.add(R.id.fl_content_main, messageFragmentW);
                break;
            case 12:
                if (mineFragmentW == null) {
                    mineFragmentW = new MineFragmentW();
                }
                mineFragmentW.markDataReady();
                fragmentTransaction.add(R.id.fl_content_main, mineFragmentW);
                break;
        }


        // commit runs after every case, including when type matched nothing; then the transaction
        // is empty and changes nothing.
        fragmentTransaction.commit();

    }

    /**
     * Protected, so a subclass can override it, and createPresenter will then return the
     * subclass's presenter.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }
}
