/*
 * Shows a paged list of red-packet records fetched through InvitePresenter, with a floating header
 * that tracks the rows beneath it. initViews binds the views, shows a loading indicator and asks
 * for the first page. It then attaches the adapter, the refresh and load-more listener and the
 * scroll listener. Each response arrives in onMessage, which replaces or extends the shared items
 * list. onMessage also stores the next-page cursor in pageId, which the listeners then read.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.Personalui.yaoqing.invite.InvitePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.yqmessage.YqhBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class YqhbAty extends BaseAty1<ProfileView, InvitePresenter> implements ProfileView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.list_view)
    SuperRecyclerView xRecyclerView;
    YqhAdb adapter;
    /**
     * Paging cursor passed to listInvites: 0 asks for the first page, and after a response it
     * holds the server's eid, where 0 makes onLoadMore stop requesting.
     */
    int pageId = 0;
    /**
     * Backing list handed to the adapter by reference, so onMessage mutates it in place and then
     * calls notifyDataSetChanged.
     */
    List<YqhBean.DataBeanX.DataBean> items = new ArrayList<>();
    @BindView(R.id.tv_mtime_exchange)
    TextView tvMtimeExchange;
    @BindView(R.id.tv_mllt_exchange)
    LinearLayout tvMlltExchange;
    public  static final int TYPE_ONE = 1;
    public  static final int TYPE_TWO = 2;
    public  static final int TYPE_THREE = 3;
    @Override
    protected InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("获得的红包");
        showLoading("");
        // The first request is sent with type 1 and cursor 0, and the loading indicator shown just
        // above is dismissed in onLoad.
        presenter.listInvites(1, pageId);
        LayoutHelper.setupSuperLinearList(this, xRecyclerView);
        adapter = new YqhAdb(this, items);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes onMessage clear items before adding, so a refresh
                // replaces the list instead of appending to it.
                pageId = 0;
                presenter.listInvites(1, pageId);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means no next page was reported, so no request is made and the
                // footer is finished at once.
                if (pageId == 0) {
                    UiUtils.showToast("暂无其他数据");
                    xRecyclerView.finishLoading();
                } else {
                    presenter.listInvites(1, pageId);
                }
            }
        });
        xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating header shows the label of the item under it and is pushed up by the next section
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvMlltExchange.getMeasuredWidth() / 2, 5);

                // The probe point is the header's horizontal centre, 5 px below the list top, and
                // the header text is taken from that row's content description.
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvMtimeExchange.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Probing one pixel below the header's bottom finds the row about to collide with
                // it.
                View transInfoView = recyclerView.findChildViewUnder(tvMlltExchange.getMeasuredWidth() / 2, tvMlltExchange.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag is cast to int, so a tag on that row must be an Integer. Tag 2 lets
                    // the header follow the row, tag 3 resets it, and any other tag leaves it
                    // where it is.
                    int transViewStatus = (int) transInfoView.getTag();
                    // Gap between the row top and the header bottom, for example a row top of 30
                    // with a header 40 high gives -10, shifting the header up 10 px.
                    int dealtY = transInfoView.getTop() - tvMlltExchange.getMeasuredHeight();
                    if (transViewStatus == 2) {
                        if (transInfoView.getTop() > 0) {
                            tvMlltExchange.setTranslationY(dealtY);
                        } else {
                            tvMlltExchange.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvMlltExchange.setTranslationY(0);
                    }

                }
            }
        });
    }

    protected InvitePresenter createInvitePresenter() {
        return new InvitePresenter();
    }

    @Override
    public void onLoad() {
dismissLoading();
    }

    /**
     * Handles each list response: stops the refresh or load-more spinner, parses the JSON and
     * updates items and the cursor.
     */
    @Override
    public void onMessage(String message) {
        xRecyclerView.finishLoading();
        // The list is cleared before parsing, so on a failed first page the list ends up empty.
        if (pageId == 0) {
            items.clear();
        }
        YqhBean yqhBean = GsonHelper.fromJson(message, YqhBean.class);
        if (yqhBean.getResult_status() == 1) {
            if (yqhBean.getData() != null && yqhBean.getData().getData() != null) {
                items.addAll(yqhBean.getData().getData());
                // The cursor only moves when the response carries data. Otherwise the previous
                // pageId is kept.
                pageId = yqhBean.getData().getEid();
            }
        } else {
            UiUtils.showToast(yqhBean.getResult_str());
            // On a non-success result the status code is passed as text so the session helper can
            // react to logout codes.
            UserSession.handleLogoutStatus(this, yqhBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showProfileUpdated(String msg) {

    }

    @Override
    public void showPasswordUpdated(String msg) {

    }

    @Override
    public void showVerifyCode(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yqlistaty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

}
