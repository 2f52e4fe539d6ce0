/*
 * Sets the title from R.string.introduction_of_beans, makes the back control finish the activity
 * and looks up the lv_introduction list. initData and every InterviewView callback have empty
 * bodies, so nothing the presenter delivers changes this screen.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;

public class BeansIntroductionActivity extends BaseAty1 implements InterviewView {

    private ListView listView;

    /**
     * Returns a new InterviewPresenter from createPresenter on each call.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected InterviewPresenter createPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beans_introduction;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.introduction_of_beans);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_introduction);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View buttonView) {
        // Only ll_back_blue has a branch; clicks from any other view id are ignored.
        switch (buttonView.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showPending(String result) {

    }

    @Override
    public void showHistory(String jsonStr) {

    }

    @Override
    public void onMessage(String jsonStr) {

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
}
