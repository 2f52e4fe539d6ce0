/*
 * Shows a paged list of job entries in a SuperRecyclerView and opens a one-to-one chat when an
 * entry is tapped. Requests go through CurrencyPresenter (loadFiltered, submitCart or
 * loadWithParams), and the JSON replies come back through the CurrencyView callbacks. Those
 * callbacks parse the rows into jobList, the list the adapter holds, then notify the adapter and
 * stop the recycler's loading state. companyId works as the paging cursor: zero means the next
 * reply replaces the list, and each successful reply sets it from "eid" so load-more asks for the
 * following page. searchMode, set by initData and searchJobs, picks which request refresh and
 * load-more repeat, and queryParams carries the filter values between those calls.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.util.Util;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.TopBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.YixiangBeanX;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initView reads the rootView made in onCreateView, and initData uses the jobRecycler that
 * initView finds, so the three must run in that order.
 */
public class CurrlistFragment extends BaseFragment implements CurrencyView {
    private View rootView;
    private boolean viewCreated;
    private SuperRecyclerView jobRecycler;
    private CurRecyclertopAdapter topAdapter;
    private ImageView headerImage;
    //0代表默认列表，1代表职位搜索，2代表关键字搜索
    //为了分页适应
    int searchMode = 0;
    // 默认职位
    int yixiangId = 0;
    //关键字
    String keyword = "";
    // 首页数据
    private List<DataBean> jobList = new ArrayList<>();
    /**
     * Paging cursor taken from the "eid" of each successful reply; 0 means the next reply is a
     * first page and replaces jobList instead of appending to it.
     */
    int companyId = 0;
    /**
     * 请求参数
     */
    private HashMap<String, Integer> queryParams = new HashMap<>();

    private List<TopBean> topList = new ArrayList<>();
    // 当前职位iD
    String nowJobId = "";

    /**
     * Optional; when null the replies are still parsed and shown.
     */
    private CurrDataListener currListener;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own presenter; every call below
        // casts it to CurrencyPresenter, so it must be one.
        return newPresenter();
    }

    protected CurrencyPresenter newPresenter() {
        return new CurrencyPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Hides the indicator that initData shows before the first request.
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        // A status other than 1 shows the server's result_str and passes the status on, so the
        // session logic can react to it.
        try {
            JSONObject result = new JSONObject(msg);
            int Status = result.optInt("result_status");
            if (Status != 1) {
                UiUtils.showToast(result.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), result.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // Stops the refresh or load-more spinner, which would otherwise keep running after a
        // failed request.
        UiUtils.showNetworkError();
        jobRecycler.completeLoading();
    }

    @Override
    public void showAll(String all) {

    }

    @Override
    public void showPosition(String position) {

    }

    @Override
    public void showOffset(String offset) {

    }

    @Override
    public void showLimit(String limit) {

    }

    @Override
    public void showTag(String company_tag) {

    }

    @Override
    public void showResult(String result) {
        // Unlike showCode and showList, a successful reply here always clears jobList, whatever
        // companyId is, so it replaces the list rather than appending, and topList is left as it
        // is.
        try {
            JSONObject resultObj = new JSONObject(result);
            int status = resultObj.optInt("result_status");
            if (status == 1) {
                // 当前职位iD
                nowJobId = resultObj.getJSONObject("data").getString("now_job_id");
                jobList.clear();
                if (resultObj.getJSONObject("data").getString("data") != null) {
                    List<DataBean> dataBeanList = new ArrayList<>();
                    dataBeanList = GsonHelper.fromJsonArray(resultObj.getJSONObject("data").getString("data"), DataBean.class);
                    jobList.addAll(dataBeanList);
                }
                if (resultObj.getJSONObject("data").getString("eid") != null) {
                    companyId = resultObj.getJSONObject("data").getInt("eid");
                }
                topAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(resultObj.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), resultObj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the loading state stops after success, an error status or a
        // parse failure alike.
        jobRecycler.completeLoading();
    }

    @Override
    public void showCode(String code) {
        dismissLoading();
        // Passes the key "yixiang" and the value "2" to SpUtils on every reply, before its status
        // is checked.
        SpUtils.put(new String[]{null, "yixiang", "2"});
        // A zero companyId means this reply answers a first page (initial load, refresh or new
        // search), so old rows go and the list scrolls to the top; otherwise the parsed rows are
        // appended. Example: a first reply with eid 57 sets companyId to 57, and the reply to the
        // next load-more, requested with eid 57, adds to the rows already shown.
        if (companyId == 0) {
            jobList.clear();
            topList.clear();
            jobRecycler.smoothScrollToPosition(0);
        }
        try {
            JSONObject JSCode = new JSONObject(code);
            int Status = JSCode.optInt("result_status");
            if (Status == 1) {
                nowJobId = JSCode.getJSONObject("data").getString("now_job_id");
                CurrBean currBean = GsonHelper.fromJson(code, CurrBean.class);
                List<YixiangBeanX> yixiangBeans = currBean.getData().getYixiang();
                // Starts from the first intention's id, then each entry with is_select 1 overrides
                // it, so if several are selected the last wins; ids 3, 8, 9 with only 8 selected
                // give 8. With an empty or absent list yixiangId keeps its earlier value.
                if (yixiangBeans != null && yixiangBeans.size() > 0) {
                    // 有意向时默认取第一个
                    yixiangId = yixiangBeans.get(0).getId();
                    // 获取用户选中
                    for (YixiangBeanX yixiangBeanX : yixiangBeans) {
                        if (yixiangBeanX.getIs_select() == 1) {
                            // 用户选中了一个职位
                            yixiangId = yixiangBeanX.getId();
                        }
                    }
                }
                // Stores the chosen id, or the carried-over one, under "yixiangid", as text.
                SpUtils.put(new String[]{null, "yixiangid", yixiangId + ""});
                if (currListener != null) {
                    currListener.onCurrBeanReceived(GsonHelper.fromJson(code, CurrBean.class));
                }
                // Sets the cursor that onLoadMore sends as "eid" on the next page request.
                if (JSCode.getJSONObject("data").getString("eid") != null) {
                    companyId = JSCode.getJSONObject("data").getInt("eid");
                }
                // Appends only when "data" is present, non-empty and not JSON null; optString
                // turns a JSON null into the text "null", hence the string check.
                if (JSCode.getJSONObject("data").optString("data").length() > 0 && JSCode.getJSONObject("data").getString("data") != null && !"null".equals(JSCode.getJSONObject("data").optString("data"))) {
                    List<DataBean> dataBeanList = new ArrayList<>();
                    dataBeanList = GsonHelper.fromJsonArray(JSCode.getJSONObject("data").getString("data"), DataBean.class);
                    jobList.addAll(dataBeanList);
                }
            } else {
                UiUtils.showToast(JSCode.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), JSCode.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try whatever the outcome, so the adapter also redraws when a first-page
        // reply failed and the list was just cleared.
        topAdapter.notifyDataSetChanged();
        jobRecycler.completeLoading();
    }

    @Override
    public void showList(String list) {
        dismissLoading();
        // Same flow as showCode, but no intention id is chosen and SpUtils is not written.
        if (companyId == 0) {
            jobList.clear();
            topList.clear();
            jobRecycler.smoothScrollToPosition(0);
        }
        try {
            JSONObject JSCode = new JSONObject(list);
            int Status = JSCode.optInt("result_status");
            if (Status == 1) {
                nowJobId = JSCode.getJSONObject("data").getString("now_job_id");
                if (currListener != null) {
                    currListener.onCurrBeanReceived(GsonHelper.fromJson(list, CurrBean.class));
                }
                if (JSCode.getJSONObject("data").getString("eid") != null) {
                    companyId = JSCode.getJSONObject("data").getInt("eid");
                }
                if (JSCode.getJSONObject("data").optString("data").length() > 0 && JSCode.getJSONObject("data").getString("data") != null && !"null".equals(JSCode.getJSONObject("data").optString("data"))) {
                    List<DataBean> dataBeanList = new ArrayList<>();
                    dataBeanList = GsonHelper.fromJsonArray(JSCode.getJSONObject("data").getString("data"), DataBean.class);
                    jobList.addAll(dataBeanList);
                }
            } else {
                UiUtils.showToast(JSCode.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), JSCode.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        topAdapter.notifyDataSetChanged();
        jobRecycler.completeLoading();
    }

    /**
     * Lets a host receive the whole parsed reply alongside the list update.
     */
    public interface CurrDataListener {
        void onCurrBeanReceived(CurrBean currBean);
    }

    /**
     * The listener gets the parsed CurrBean on every successful showCode and showList; with none
     * set, the list still loads.
     */
    public void setPermissionCallback(CurrDataListener listener) {
        currListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);
        // Set only here, after inflation.
        viewCreated = true;
        return rootView;
    }

    @Override
    protected void initView() {
        // The layout must contain a SuperRecyclerView with id clv_job, or the cast fails.
        jobRecycler = (SuperRecyclerView) rootView.findViewById(R.id.clv_job);
    }

    @Override
    protected void initData() {
        LayoutHelper.setupSuperLinearList(getActivity(), jobRecycler);
        // The adapter is built around jobList itself, so the callbacks change that same list and
        // then notify; reassigning jobList would detach it from the adapter.
        topAdapter = new CurRecyclertopAdapter(getActivity(), jobList);
        jobRecycler.setAdapter(topAdapter);
        searchMode = 0;
        if (Util.isOnMainThread()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            showLoading("", getActivity());
        }
        ((CurrencyPresenter) presenter).loadFiltered("1", "-1", "-1", String.valueOf(companyId));
        // Refresh restarts from the first page of the current mode; load-more asks for the page
        // after companyId with the same filters.
        jobRecycler.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新清零  公司ID
                companyId = 0;
                // companyId was just reset to 0, so whichever reply comes back replaces the list.
                switch (searchMode) {
                    case 0:
                        if (yixiangId == 0) {
                            ((CurrencyPresenter) presenter).loadFiltered("1", "-1", "-1", String.valueOf(companyId));
                        } else {
                            // Dropping "eid" makes submitCart fetch the first page; the intention
                            // id is added only if the filters lack one.
                            if (queryParams.containsKey("eid")) {
                                queryParams.remove("eid");
                            }
                            if (!queryParams.containsKey("id")) {
                                queryParams.put("id", yixiangId);
                            }
                            if (queryParams.size() > 0) {
                                ((CurrencyPresenter) presenter).submitCart(queryParams);
                            }
                        }
                        break;
                    case 1:
                        // 职位搜索刷新
                        if (queryParams.containsKey("eid")) {
                            queryParams.remove("eid");
                        }
                        if (!queryParams.containsKey("id")) {
                            queryParams.put("id", yixiangId);
                        }
                        if (queryParams.size() > 0) {
                            ((CurrencyPresenter) presenter).submitCart(queryParams);
                        }
                        break;
                    case 2:
                        // Keyword mode sends neither cursor nor intention id, and passes null
                        // instead of an empty map when no filters are left.
                        if (queryParams.containsKey("eid")) {
                            queryParams.remove("eid");
                        }
                        if (queryParams.containsKey("id")) {
                            queryParams.remove("id");
                        }
                        //关键字搜索刷新
                        if (queryParams.size() > 0) {
                            ((CurrencyPresenter) presenter).loadWithParams(keyword, queryParams);
                        } else {
                            ((CurrencyPresenter) presenter).loadWithParams(keyword, null);
                        }
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // With no cursor there is no next page: a toast is shown and the spinner stops
                // without a request.
                if (companyId == 0) {
                    UiUtils.showToast("\u6682\u65e0\u5176\u4ed6\u6570\u636e");
                    jobRecycler.completeLoading();
                    return;
                }
                switch (searchMode) {
                    case 0:
                        // Here the spinner is stopped right after the request is made; the reply
                        // calls completeLoading again.
                        if (yixiangId == 0) {
                            ((CurrencyPresenter) presenter).loadFiltered("1", "-1", "-1", String.valueOf(companyId));
                            jobRecycler.completeLoading();
                        } else {
                            // The cursor goes into the shared filters, and it stays there until a
                            // refresh or searchJobs removes it or clears the map.
                            queryParams.put("eid", companyId);
                            if (!queryParams.containsKey("id")) {
                                queryParams.put("id", yixiangId);
                            }
                            ((CurrencyPresenter) presenter).submitCart(queryParams);
                        }
                        break;
                    case 1:
                        // Same as mode 0 with an intention id: the current filters plus the
                        // cursor.
                        queryParams.put("eid", companyId);
                        if (!queryParams.containsKey("id")) {
                            queryParams.put("id", yixiangId);
                        }
                        ((CurrencyPresenter) presenter).submitCart(queryParams);
                        break;
                    case 2:
                        //关键字加载更多
                        queryParams.put("eid", companyId);
                        // In keyword mode the id stays out, as in searchJobs and the refresh path,
                        // so load-more requests match the first keyword page.
                        if (queryParams.containsKey("id")) {
                            queryParams.remove("id");
                        }
                        ((CurrencyPresenter) presenter).loadWithParams(keyword, queryParams);
                        break;
                }
            }
        });
        // A tap opens a C2C chat with the tapped row's person, pairing the current job id with the
        // row's id.
        topAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int position) {
                // 找人聊天
                if (nowJobId != null && !StringUtils.isEmpty(nowJobId)) {
                    // A nowJobId that doesn't parse as an int, or any other exception here, lands
                    // in the empty catch, and the tap does nothing.
                    try {
                        ConversationHelper.openChat(new TukzBean(
                                        jobList.get(position).getRealname(),
                                        jobList.get(position).getAvatar(),
                                        Integer.parseInt(nowJobId),
                                        jobList.get(position).getId())
                                , TIMConversationType.C2C, jobList.get(position).getHx_id(), getActivity());
                    } catch (Exception e) {

                    }

                }
            }

        });
    }

    /**
     * Starts a new search: no keyword means a filter search by intention id (mode 1, or mode 0 if
     * no id is known), and a keyword means a keyword search (mode 2).
     */
    public void searchJobs(String keywords, HashMap<String, Integer> args) {
        // The map is rebuilt from fixed base values, so filters and the cursor from an earlier
        // search don't carry over.
        queryParams.clear();
        queryParams.put("is_zhiwei", 1);
        queryParams.put("fujin", -1);
        queryParams.put("is_vouch", -1);
        // The next reply is a first page and replaces the list.
        companyId = 0;
        if (args != null) {
            // A default id of 0 is put before putAll, so an id in args always wins.
            if (!args.containsKey("id")) {
                queryParams.put("id", 0);
            }
            queryParams.putAll(args);
        }
        if (TextUtils.isEmpty(keywords)) {
            Log.i("TAG", "searchJob: \u65e0key");
            if (!queryParams.containsKey("id")) {
                queryParams.put("id", yixiangId);
            }
            // An id of 0, whether from args or the default, falls back to yixiangId.
            if (queryParams.get("id") == 0) {
                queryParams.put("id", yixiangId);
            }
            // Example: args with id 0 and yixiangId 12 give id 12, so submitCart runs and
            // searchMode becomes 1; if yixiangId were also 0, the unfiltered loadFiltered request
            // runs and searchMode becomes 0.
            if (queryParams.get("id") == 0) {
                ((CurrencyPresenter) presenter).loadFiltered("1", "-1", "-1", String.valueOf(companyId));
                searchMode = 0;
            } else {
                ((CurrencyPresenter) presenter).submitCart(queryParams);
                searchMode = 1;
            }
        } else {
            // Keyword searches send no intention id; the keyword is kept so refresh and load-more
            // can repeat it.
            if (queryParams.containsKey("id")) {
                queryParams.remove("id");
            }
            Log.i("TAG", "searchJob: \u6709key");
            keyword = keywords;
            ((CurrencyPresenter) presenter).loadWithParams(keywords, queryParams);
            searchMode = 2;
        }
    }

    @Override
    public int getLayoutId() {
        // Inflated by onCreateView; it must hold the clv_job recycler that initView looks up.
        return R.layout.fragment_joblist;
    }

}
