/*
 * Shows the user's hyd total, position, name and avatar above a pull-to-load list of HydListBean
 * rows. initData wires the footer refresh to InterviewPresenter.loadPage(pagingId), requests the
 * first page and binds HydRankAdapter to hydList. Responses arrive through the InterviewView
 * callbacks: onMessage fills the header, replaces the list and reveals the list and bottom
 * layouts, while showResult appends further rows. Both store the response's eid in pagingId, which
 * is the cursor sent with the next page request. Both end with notifyDataSetChanged, because the
 * adapter was built over the same hydList they change.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.bean.active.ActiveBean;
import com.dalvivio.zlapp.bean.active.ActiveInfoBean;
import com.dalvivio.zlapp.bean.active.HydListBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

//活跃度
public class ActiveActivity extends BaseAty1 implements InterviewView {

    private TextView nameText;
    private TextView tipText;
    private TextView activeCountText;
    private TextView rankText;
    private TextView orderText;
    private TextView activeText;
    private TextView tipMessageText;

    private HydRankAdapter hydAdapter;
    private PopupWindow tipPopup;
    /**
     * Shared with hydAdapter, so rows change only by mutating this list and then notifying the
     * adapter.
     */
    private List<HydListBean> hydList = new ArrayList<>();
    private CustomListview listView;
    private ImageView avatarView;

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
        return R.layout.activity_active;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.active);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        activeCountText = (TextView) findViewById(R.id.tv_activecount_active);
        rankText = (TextView) findViewById(R.id.tv_rank_active);
        tipText = (TextView) findViewById(R.id.tv_tip_active);
        listView = (CustomListview) findViewById(R.id.clv_active);
        avatarView = (ImageView) findViewById(R.id.iv_head_active);
        nameText = (TextView) findViewById(R.id.tv_name_active);
        orderText = (TextView) findViewById(R.id.tv_order_active);
        activeText = (TextView) findViewById(R.id.tv_active_active);
        refreshView= (PullToRefreshView) findViewById(R.id.pulltore);

    }

    @Override
    public void initData() {
        refreshView.setAddall(2);
        // Each footer pull asks for the page after pagingId, the eid stored from the last
        // successful response; before any response it is 0.
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                        ((InterviewPresenter) presenter).loadPage(pagingId);
            }
        });
        ((InterviewPresenter) presenter).loadFirstPage();
        // The adapter is handed the hydList field itself, the same list the response handlers
        // clear and refill.
        hydAdapter = new HydRankAdapter(this, hydList);
        listView.setAdapter(hydAdapter);

    }
/**
 * Paging cursor: 0 until a successful response arrives, then the last eid received; showResult
 * also treats 0 as the signal to clear the list before appending.
 */
int pagingId;
    PullToRefreshView refreshView;
    @Override
    public void onClick(View buttonView) {
        switch (buttonView.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            // iv_close gets this listener only inside showTipPopup, after tipPopup is assigned, so
            // this branch always finds the popup built.
            case R.id.iv_close:
                tipPopup.dismiss();
                break;

        }
    }

    /**
     * Dismisses the popup when one has been built, otherwise builds it through showTipPopup.
     */
    private void toggleTipPopup() {
        if (tipPopup != null) {
            tipPopup.dismiss();
        } else {
            showTipPopup();
        }
    }

    private void showTipPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.tip_active_content, null, false);
        // Full size in both directions; the final true makes the window focusable, so it takes key
        // and touch focus while shown.
        tipPopup = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
        // Holds the tv_message view from this popup's own content.
        tipMessageText = (TextView) contentView.findViewById(R.id.tv_message);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onMessage(String result) {
        // ResultStatus 1 is the only success case; any other status shows resultStr and hands the
        // status, as a string, to UserSession.handleLogoutStatus.
        ActiveBean activeBean = GsonHelper.fromJson(result, ActiveBean.class);
        if (activeBean.getResultStatus() == 1) {
            ActiveInfoBean bean = activeBean.getData();
            activeText.setText(String.valueOf(bean.getHyd()));
            // The same hyd value goes to both labels.
            activeCountText.setText(String.valueOf(bean.getHyd()));
            // eid becomes the cursor for the next footer load.
            pagingId = activeBean.getData().getEid();
            // A getPaiming() of 0 shows 999+ in both rank labels, with spaces around it in
            // rankText; for example 0 gives "999+" and " 999+ ", while 7 gives "7" and "7".
            if (bean.getPaiming() == 0) {
                orderText.setText("999+");
                rankText.setText(" 999+ ");
            } else {
                orderText.setText(String.valueOf(bean.getPaiming()));
                rankText.setText(String.valueOf(bean.getPaiming()));

            }
            // Values 1, 2 and 3 drop the background and put app_one, app_two or app_three at the
            // left of orderText with 8 pixels of padding; every other value, 0 included, uses
            // active_rank_order_bg as background.
            switch (bean.getPaiming()) {
                case 1:
                    orderText.setBackgroundDrawable(null);
                    orderText.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.app_one), null, null, null);
                    orderText.setCompoundDrawablePadding(8);
                    break;
                case 2:
                    orderText.setBackgroundDrawable(null);
                    orderText.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.app_two), null, null, null);
                    orderText.setCompoundDrawablePadding(8);
                    break;
                case 3:
                    orderText.setBackgroundDrawable(null);
                    orderText.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.app_three), null, null, null);
                    orderText.setCompoundDrawablePadding(8);
                    break;
                default:
                    orderText.setBackgroundDrawable(getResources().getDrawable(R.drawable.active_rank_order_bg));
                    break;

            }
            nameText.setText(bean.getUInfo().getRealname());
            ImageLoader.loadImageTransformed(this, bean.
                    getUInfo().getAvatar(), R.mipmap.app_icon, R.mipmap.app_icon, avatarView, 1);

            // Clearing before addAll makes a repeated first-page response replace the rows instead
            // of duplicating them.
            hydList.clear();
            hydList.addAll(bean.
                    getHydList());
            // The list and bottom views are made visible only after a successful response.
            findViewById(R.id.pulltore).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom).setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, activeBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(ActiveActivity.this, activeBean.getResultStatus() + "");
        }
        // Runs on both branches, so the adapter is refreshed even when the request failed.
        hydAdapter.notifyDataSetChanged();
    }

    /**
     * Not used by this screen; the body is empty to satisfy InterviewView.
     */
    @Override
    public void showPending(String result) {

    }

    @Override
    public void onReset() {
        // Ends the pull-to-refresh state so the footer can be pulled again, then shows the network
        // error.
        finishRefreshAll(refreshView);
        UiUtils.showNetworkError();
    }

    /**
     * Not used by this screen; the body is empty to satisfy InterviewView.
     */
    @Override
    public void showHistory(String result) {

    }

    @Override
    public void showResult(String result) {
      ActiveBean  activeBean = GsonHelper.fromJson(result, ActiveBean.class);
        if (activeBean.getResultStatus() == 1) {
            // Checked before pagingId is overwritten, so it reflects the previous response: with
            // pagingId 0 the list is cleared and refilled, with pagingId 40 the new rows go after
            // the existing ones.
            if(pagingId==0){
                hydList.clear();
            }
            ActiveInfoBean bean = activeBean.getData();
            pagingId = bean.getEid();
            hydList.addAll(bean.
                    getHydList());
        } else {
            Toast.makeText(this, activeBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(ActiveActivity.this, activeBean.getResultStatus() + "");
        }
        // Called on success and on failure, so the footer leaves its loading state either way.
        finishRefreshAll(refreshView);
        hydAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
            // Shows the base class loading indicator with an empty message; onLoad dismisses it.
            showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }
}
