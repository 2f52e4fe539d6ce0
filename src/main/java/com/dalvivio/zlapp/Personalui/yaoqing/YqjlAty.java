/*
 * Shows a paged list of invited friends that can be filtered by status, fetched through
 * InvitePresenter. initViews requests the first page with the all-status filter and wires the
 * adapter and the filter button. It also wires the refresh and load-more listener. Picking an
 * entry in the dropdown popup sets statusFilter, resets pageId and requests again. onMessage then
 * replaces or appends to the shared items list and stores the next cursor. statusFilter and pageId
 * are shared by the popup, both loading callbacks and onMessage, so every request carries the
 * current filter.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.Personalui.yaoqing.invite.InvitePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.PreSearchAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.yqmessage.YqrBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class YqjlAty extends BaseAty1<ProfileView, InvitePresenter> implements ProfileView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.list_view)
    SuperRecyclerView xRecyclerView;
    YqrAdb adapter;
    List<YqrBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Paging cursor: 0 requests the first page and, once set from a response's eid, 0 also means
     * there is no further page for onLoadMore.
     */
    int pageId = 0;
    /**
     * Status code sent with every request; -1 is the first popup entry and the initial value, and
     * it persists across refresh and load-more.
     */
    int statusFilter = -1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.tv_mtime_exchange)
    TextView tvMtimeExchange;
    @BindView(R.id.tv_mllt_exchange)
    LinearLayout tvMlltExchange;

    @Override
    protected InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    /**
     * Builds a new full-screen dropdown each time it is called and stores it in filterPopup, which
     * both dismiss paths check and then null.
     */
    private void showFilterPopup(View clickView) {
        View popupView = getLayoutInflater().inflate(R.layout.yqjl_rpurpose_item, null, false);
        filterPopup = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Any touch on the popup's root dismisses it. The handler returns false, so the touch is
        // not consumed.
        popupView.setOnTouchListener((v, event) -> onPopupTouch(v, event));

        List<String> data = new ArrayList<String>();
        data.add("全部");
        data.add("成功");
        data.add("未通过");
        data.add("审核中");
        CustomListview lv_qb = (CustomListview) popupView.findViewById(R.id.customlist);
        lv_qb.setAdapter(new PreSearchAdapter(this, data));
        lv_qb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Map the chosen entry to the status code sent to the server
                switch (i) {
                    case 0:
                        statusFilter = -1;
                        break;
                    case 1:
                        statusFilter = 1;
                        break;
                    case 2:
                        statusFilter = 10;
                        break;
                    case 3:
                        statusFilter = 0;
                        break;
                }
                // Resetting the cursor makes onMessage clear the old rows, so the filtered results
                // replace them.
                pageId = 0;
                presenter.listInvites(statusFilter, pageId);
                // The popup may already be gone through onPopupTouch, so both the null and showing
                // checks are needed before dismissing.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterPopup = null;
                }
            }
        });
        filterPopup.showAsDropDown(clickView);
    }
    private boolean onPopupTouch(View v, MotionEvent event) {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        return false;
    }
    /**
     * Current filter popup, or null once it has been dismissed through either path.
     */
    DropDownPopupWindow filterPopup;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("邀请的好友");
        showLoading("");
        presenter.listInvites(statusFilter, pageId);
        LayoutHelper.setupSuperLinearList(this, xRecyclerView);
        adapter = new YqrAdb(this, items);
        xRecyclerView.setAdapter(adapter);
        // The adapter's refresh callback only redraws the rows already held in items. No request
        // is made.
        adapter.setListener(new YqrAdb.RefreshListener() {
            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
            }
        });
        baseTopText2.setText("筛选");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup(baseTopText2);
            }
        });
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageId = 0;
                presenter.listInvites(statusFilter, pageId);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means no next page was reported, so the footer is finished without
                // a request.
                if (pageId == 0) {
                    UiUtils.showToast("暂无其他数据");
                    xRecyclerView.finishLoading();
                } else {
                    presenter.listInvites(statusFilter, pageId);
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

    @Override
    public void onMessage(String message) {
        // Stops whichever spinner started this request before the body is parsed.
        xRecyclerView.finishLoading();
        // Only a first-page response clears the list. Later pages are appended after the existing
        // rows.
        if (pageId == 0) {
            items.clear();
        }
        YqrBean yqrBean = GsonHelper.fromJson(message, YqrBean.class);
        if (yqrBean.getResult_status() == 1) {
            if (yqrBean.getData() != null && yqrBean.getData().getData() != null) {
                items.addAll(yqrBean.getData().getData());
                // The cursor is updated only when data is present, so an empty or failed response
                // keeps the previous cursor.
                pageId = yqrBean.getData().getEid();
            }
        } else {
            UiUtils.showToast(yqrBean.getResult_str());
            // A failed result shows the server's message and passes the status code as text to the
            // session helper, which handles logout codes.
            UserSession.handleLogoutStatus(this, yqrBean.getResult_status() + "");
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
