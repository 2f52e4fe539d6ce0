/*
 * Shows a list of ScannedInfoBean items in a SuperRecyclerView through ZlhfocusAdapter, with a
 * top-right button that opens ZlhFocusSearchAty. initViews binds the views and sets the title, the
 * right icon and the status bar. It then fills the list with twelve default-constructed beans and
 * attaches the adapter after LayoutHelper has configured the recycler. The presenter comes from
 * createPresenter through newPresenter as a SettingPresenter.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.message.ScannedInfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhFocusAty extends BaseAty1 implements SucaiView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.base_top_right)
    LinearLayout baseTopRight;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.mRecyclerView)
    SuperRecyclerView mRecyclerView;

    /**
     * Built once in initViews over the scannedInfos list.
     */
    private ZlhfocusAdapter adapter;
    List<ScannedInfoBean> scannedInfos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhfocusaty;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        baseTopText1.setText("直聊号");
        baserightImg.setImageResource(R.mipmap.app_reachlogo);
        baseTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 2 makes the search screen use its detail-row layout with 12dp side padding.
                // Without this key that screen would read 0, for which it sets no adapter.
                bundle.putInt("type",2);
                startActivityWithExtras(ZlhFocusSearchAty.class,bundle);
            }
        });
        // Twelve beans built with the no-argument constructor, so the list starts with twelve rows
        // each time initViews runs.
        scannedInfos = new ArrayList<>();
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        scannedInfos.add(new ScannedInfoBean());
        adapter = new ZlhfocusAdapter(this, scannedInfos);
        LayoutHelper.setupSuperLinearList(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so a subclass can change the presenter by overriding that
        // method alone.
        return newPresenter();
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onMessage(String event) {

    }
}
