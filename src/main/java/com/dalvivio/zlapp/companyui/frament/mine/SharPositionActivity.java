/*
 * Lists the company's positions for sharing. The presenter loads pages, onMessage appends them to
 * jobs, which the PositionListAdapter shares, and a tap builds a UMWeb link for the job and opens
 * the share board. pageIndex is the paging cursor: it is reset to 0 for the first load and for
 * pull-to-refresh, replaced by the reply's eid, and checked by onMessage to decide whether to
 * clear the list. selectedJobId carries the tapped job's id to the share callback, which reports a
 * successful share to the presenter.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage.PositionManageBean;
import com.dalvivio.zlapp.bean.MsgBeanInt;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class SharPositionActivity extends BaseAty1 implements PositionView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.lv_job_collection)
    SuperRecyclerView lvCollection;
    /**
     * The same list object the adapter renders; onMessage changes it in place and then notifies
     * the adapter.
     */
    private List<PositionManageBean.DataBeanX.DataBean> jobs = new ArrayList<>();
    private PositionListAdapter adapter;
    /**
     * 0 means the next reply replaces the list; otherwise it holds the eid of the last page
     * received.
     */
    int pageIndex = 0;
    int pageSize = 2;
    /**
     * Logo from the latest successful reply, used as the share thumbnail; empty until one arrives.
     */
    String companyLogo = "";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        LayoutHelper.setupSuperLinearList(this, lvCollection);

        adapter = new PositionListAdapter(this, jobs);
        lvCollection.setAdapter(adapter);
        lvCollection.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes onMessage clear the old rows when the reply arrives.
                pageIndex = 0;
                ((PositionPresenter) presenter).loadPositionDetail(pageIndex);
            }

            @Override
            public void onLoad() {
                ((PositionPresenter) presenter).loadPositionDetail(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                try {
                    // If the id does not parse, selectedJobId keeps its previous value.
                    selectedJobId = Integer.parseInt(jobs.get(position).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UMWeb shareWebMedia = new UMWeb(jobs.get(position).getShare_url());
                // The text includes the top bar title, which initData sets to the screen title.
                shareWebMedia.b(AppConstants.appTitle + jobs.get(position).getJob_name() + "招聘" + baseTopText1.getText().toString() + "，钱多，离家近！待遇好的惊呆了！");

                shareWebMedia.setThumb(ShareUtils.createMedia(companyLogo, (Context) currentActivity));
                shareWebMedia.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");

                showShareBoard(jobs.get(position).getShare_url(), SharPositionActivity.this, shareWebMedia);

            }
        });

        //获取职位信息
        pageIndex = 0;
        ((PositionPresenter) presenter).reloadPositionDetail(pageIndex);

        // Counts the share against selectedJobId, so the id stored at the last tap is the one
        // reported.
        setShareCallback(new ShareCallback() {
            @Override
            public void onShareSuccess() {
                ((PositionPresenter) presenter).addShareCount(selectedJobId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    int selectedJobId;
    PositionManageBean.DataBeanX.DataBean selectedJob;

    /*招聘结果*/
    @Override
    public void showResult(String result) {
        MsgBeanInt mbi = GsonHelper.fromJson(result, MsgBeanInt.class);
        // Only a success with a positive count shows a toast; for example, data 3 gives the
        // message with 3 filled in.
        if (mbi.getResult_status() == 1) {
            if (mbi.getData() > 0) {
                UiUtils.showToast(String.format("恭喜您%d份简历到手", mbi.getData()));
            }
        }
    }

    @Override
    public void initData() {
        topBack(baseTopLeftBtn);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("分享职位");
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_shareposition;
    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void showPositionDetail(String data) {

    }

    @Override
    public void showPositionTip(String tip) {
    }

    @Override
    public void showPositionError(String tip) {

    }


    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String data) {
        // Loading stops first, whatever the reply contains.
        lvCollection.stopLoading();
        // pageIndex is still the value sent with the request, so a first-page reply replaces the
        // list before adding to it.
        if (pageIndex == 0) {
            jobs.clear();
        }
        PositionManageBean bean = GsonHelper.fromJson(data, PositionManageBean.class);
        if (bean.getResult_status() == 1) {
            // A success reply may carry no data; the company logo is then left as it was.
            if (bean.getData() != null) {
                companyLogo = bean.getData().getCompany().getC_logo();
                if (bean.getData().getData() != null) {
                    // The reply's eid becomes the cursor for the next onLoad; unless it is 0,
                    // later replies append.
                    pageIndex = bean.getData().getEid();
                    jobs.addAll(bean.getData().getData());
                }
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }

        // Runs for failures too, so a cleared first page shows as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // A failed request leaves jobs and pageIndex unchanged.
        lvCollection.stopLoading();
        UiUtils.showNetworkError();
    }
}
