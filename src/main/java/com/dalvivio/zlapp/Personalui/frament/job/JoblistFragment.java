/*
 * Shows a paged list of job rows through JobTopAdapter, fed by a JobPresenter whose replies arrive
 * through the JobView callbacks. initData sends the first default request, and the list's refresh
 * and load-more handlers re-send requests according to searchMode: 0 for the default feed, 1 for a
 * filter search, 2 for a keyword search. refreshList and searchJob set that mode. eid carries the
 * paging value returned by the server: it is reset to 0 for a fresh query and sent back as "eid"
 * on load-more, and 0 means there is no further page. showMessage and showDetail append each page
 * to the jobs list shared with the adapter, clearing it first when eid was 0; showResult replaces
 * it. Tapping a row opens a one-to-one chat with that row's user.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.util.Util;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.job.SearchJobBeannew;
import com.dalvivio.zlapp.bean.search.YixiangBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoblistFragment extends BaseFragment implements JobView {

    private SuperRecyclerView recyclerView;
    private ImageView ivHeader;
    private JobTopAdapter adapter;
    private boolean viewCreated;
    /**
     * Gets the parsed SearchJobBeannew after each successful showMessage or showDetail; it is set
     * through setPermissionCallback.
     */
    private SearchResultListener searchListener;
    /**
     * 0 is the default feed, 1 a filter search and 2 a keyword search; it decides what refresh and
     * load-more send.
     */
    int searchMode=0;
    /**
     * Picked from the server's yixiang list in showMessage and 0 until then. While it is 0, a
     * mode-0 refresh falls back to the default createJob request.
     */
    int yixiangId=0;
    public interface SearchResultListener {
        void onSearchResult(SearchJobBeannew result);
    }
    /**
     * Last non-empty key passed to searchJob; mode-2 refresh and load-more repeat it.
     */
    String keyword="";
    /**
     * The same instance is handed to the adapter in initData, so it is changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<JoblistBean> jobs = new ArrayList<>();
    private View rootView;
    /**
     * Paging value from the latest reply. Before a reply is handled it still holds the value that
     * was sent, which is how the handlers tell a first page (0) from a follow-up page.
     */
    int eid=0;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Protected and non-final, so a subclass can supply another presenter; createPresenter returns
     * whatever this gives.
     */
    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    /**
     * Request parameters kept across calls: searchJob rebuilds them, and refresh and load-more
     * only add or remove "eid" and "yx_id".
     */
    private HashMap<String, Integer> searchParams = new HashMap<>();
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

    public void lazyLoad() {
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        // On success nothing happens beyond hiding the loader. A missing result_status reads as 0
        // through optInt and is treated as failure; if getString then finds no key, the
        // JSONException is only printed.
        dismissLoading();
        JSONObject job;
        try {
            job = new JSONObject(result);
            if (job.optInt("result_status") != 1) {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), job.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // Also stops the refresh or load-more spinner so the list is not left loading.
        UiUtils.showNetworkError();
        recyclerView.completeLoading();
    }

    @Override
    public void showResult(String result) {
        dismissLoading();
        JSONObject job;
        try {
            job = new JSONObject(result);
            // Only a successful reply clears and refills the list; a failed reply leaves the
            // current rows in place.
            if (job.optInt("result_status") == 1) {
                jobs.clear();
                // getString throws when "eid" is absent, and the catch then also skips the data
                // parsing below.
                if (job.getJSONObject("data").getString("eid") != null) {
                    eid=job.getJSONObject("data").getInt("eid");
                }
                if (job.getJSONObject("data").getString("data") != null) {
                    List<JoblistBean> data = new ArrayList<>();
                    data = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobs.addAll(data);
                }
            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), job.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the spinner always stops.
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
    }

    @Override
    public void showStatus(String status) {

    }

    @Override
    public void showHistory(String history) {

    }

    @Override
    public void showJobTypes(String status) {

    }

    @Override
    public void showMessage(String result) {
        dismissLoading();
        SpUtils.put(new String[]{null, "yixiang", "2"});
        // eid is still the value that was sent: 0 means a first page, so old rows are dropped and
        // the list scrolls to the top; otherwise rows are appended.
        if (eid == 0) {
            jobs.clear();
            recyclerView.smoothScrollToPosition(0);
        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            if (job.optInt("result_status") == 1) {
                // The default is the first entry's id, and any entry with isSelect 1 overrides it,
                // the last selected one winning. For example, ids 5, 7 and 9 with 7 selected give
                // 7. A null or empty list keeps the previous value.
                List<YixiangBean> yixiangBeenList = GsonHelper.fromJson(result,SearchJobBeannew.class).getData().getYixiang();
                if (yixiangBeenList!=null && !yixiangBeenList.isEmpty()){
                    yixiangId = yixiangBeenList.get(0).getId();
                    for (YixiangBean yixiangBean : yixiangBeenList) {
                        if (yixiangBean.getIsSelect() ==1){
                            yixiangId = yixiangBean.getId();
                        }
                    }
                }
                // Saved as a string on every successful reply, even when unchanged.
                SpUtils.put(new String[]{null, "yixiangid", yixiangId + ""});
                if (searchListener != null) {
                    searchListener.onSearchResult(GsonHelper.fromJson(result, SearchJobBeannew.class));
                }

                // The new eid replaces the old one; a 0 from the server makes the next load-more
                // stop with a toast.
                if (job.getJSONObject("data").getString("eid") != null) {
                    eid=job.getJSONObject("data").getInt("eid");
                }
                // Rows are parsed only when "data" is a non-empty string other than "null"; a JSON
                // null also reads as "null" through optString and is skipped.
                if (job.getJSONObject("data").optString("data").length()>0&&job.getJSONObject("data").getString("data") != null&&!"null".equals(job.getJSONObject("data").optString("data"))) {
                    List<JoblistBean> data = new ArrayList<>();
                    data = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobs.addAll(data);
                }
            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), job.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
    }

    @Override
    public void showDetail(String result) {
        dismissLoading();
        if (eid == 0) {
            jobs.clear();
            recyclerView.smoothScrollToPosition(0);
        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            if (job.optInt("result_status") == 1) {
                if (searchListener != null) {
                    searchListener.onSearchResult(GsonHelper.fromJson(result, SearchJobBeannew.class));
                }

                if (job.getJSONObject("data").getString("eid") != null) {
                    eid=job.getJSONObject("data").getInt("eid");
                }
                if (job.getJSONObject("data").optString("data").length()>0&&job.getJSONObject("data").getString("data") != null&&!"null".equals(job.getJSONObject("data").optString("data"))) {
                    List<JoblistBean> data = new ArrayList<>();
                    data = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobs.addAll(data);
                }
            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), job.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
    }

    public void setPermissionCallback(SearchResultListener listener) {
        // Despite the method name, this registers the search-result listener.
        this.searchListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_joblist;
    }

    @Override
    protected void initView() {
        // Relies on rootView having been inflated in onCreateView.
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.clv_job);
    }


    @Override
    protected void initData() {
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        // Built without showSearch, so row 0 shows neither search bar nor banner.
        adapter = new JobTopAdapter(getActivity(), jobs);
        recyclerView.setAdapter(adapter);
        searchMode=0;
        if (Util.isOnMainThread()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            showLoading("", getActivity());
        }
        ((JobPresenter) presenter).createJob("1", "-1", "-1",eid);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, whatever the mode.
                eid=0;
                switch (searchMode){
                    case 0:
                        // Without a chosen yixiangId the default feed is reloaded; with one, a
                        // filter search runs with yx_id.
                        if (yixiangId==0){
                            ((JobPresenter) presenter).createJob("1", "-1", "-1",eid);
                            return;
                        }
                        // A leftover "eid" from load-more is removed so the request returns the
                        // first page.
                        if (searchParams.containsKey("eid")){
                            searchParams.remove("eid");
                        }

                        // A yx_id already set by searchJob is kept; only a missing one is filled
                        // in.
                        if (!searchParams.containsKey("yx_id")){
                            searchParams.put("yx_id",yixiangId);
                        }
                        // yx_id was just ensured, so the map is never empty here and the filter
                        // request is always sent.
                        if (searchParams.size()>0){
                            ((JobPresenter) presenter).searchJobsByFilter(searchParams);
                        }
                        break;
                    case 1:
                        if (searchParams.containsKey("eid")){
                            searchParams.remove("eid");
                        }
                        if (!searchParams.containsKey("yx_id")){
                            searchParams.put("yx_id",yixiangId);
                        }
                        if (searchParams.size()>0){
                            ((JobPresenter) presenter).searchJobsByFilter(searchParams);
                        }
                        break;
                    // Keyword refresh never carries yx_id; if no parameters remain, the key is
                    // sent with a null map.
                    case 2:
                        if (searchParams.containsKey("eid")){
                            searchParams.remove("eid");
                        }
                        if (searchParams.containsKey("yx_id")){
                            searchParams.remove("yx_id");
                        }
                        if (searchParams.size()>0){
                            ((JobPresenter) presenter).searchJobsByKey(keyword, searchParams);
                        }else{
                            ((JobPresenter) presenter).searchJobsByKey(keyword,(Map) null );
                        }
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // eid 0 means no further page, so a toast is shown and the spinner stopped without
                // a request.
                if (eid==0){
                    UiUtils.showToast("暂无其他数据");
                    recyclerView.completeLoading();
                    return;
                }
                switch (searchMode){
                    case 0:
                        // Shows a toast and returns without a request.
                        if (yixiangId==0){
                            UiUtils.showToast("暂无其他数据");
                            return;
                        }
                        // Adding the stored eid is what asks the server for the next page.
                        searchParams.put("eid",eid);
                        if (!searchParams.containsKey("yx_id")){
                            searchParams.put("yx_id",yixiangId);
                        }
                        ((JobPresenter) presenter).searchJobsByFilter(searchParams);
                        break;
                    case 1:

                        searchParams.put("eid",eid);
                        if (!searchParams.containsKey("yx_id")){
                            searchParams.put("yx_id",yixiangId);
                        }
                        ((JobPresenter) presenter).searchJobsByFilter(searchParams);
                        break;
                    case 2:
                        // Like refresh, load-more in keyword mode is sent without yx_id.
                        searchParams.put("eid",eid);
                        if (searchParams.containsKey("yx_id")){
                            searchParams.remove("yx_id");
                        }
                        ((JobPresenter) presenter).searchJobsByKey(keyword, searchParams);
                        break;
                }
            }
        });




        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Builds the chat target from the tapped row's realname, avatar, id and uid, and
                // opens a C2C conversation with its hx_id, reading jobs directly at the adapter
                // position.
                ConversationHelper.openChat(new TukzBean(jobs.get(position).getRealname(), jobs.get(position).getAvatar(), jobs.get(position).getId(), jobs.get(position).getUid()), TIMConversationType.C2C, jobs.get(position).getHx_id(), getActivity());


            }
        });
    }


    /**
     * Reloads the default feed from the first page, resetting eid, and switches back
     * to mode 0.
     */
    public void refreshList() {
        if (presenter != null) {

            // The loader is shown only when called on the main thread; the request goes out either
            // way.
            if (Util.isOnMainThread()) {
                showLoading("");
            }
            eid=0;
            ((JobPresenter) presenter).createJob("1", "-1", "-1",eid);
            searchMode=0;
            recyclerView.setRefreshing(true);
        }
    }

    /**
     * Rebuilds searchParams from the fixed defaults is_zhiwei 1, fujin -1 and is_vouch -1, and the
     * caller's values override them. An empty key runs a filter search (mode 1); otherwise a
     * keyword search (mode 2) runs. eid is reset, so the reply starts a new first page.
     */
    public void searchJob(String key, HashMap<String, Integer> value) {

        searchParams.clear();
        searchParams.put("is_zhiwei", 1);
        searchParams.put("fujin", -1);
        searchParams.put("is_vouch", -1);
        eid=0;
        if (value != null) {
            // A placeholder yx_id of 0 goes in before putAll, so a yx_id from the caller still
            // wins.
            if (!value.containsKey("yx_id")){
              searchParams.put("yx_id",0);
            }
            searchParams.putAll(value);
        }
        // Both a null key and an empty key take this branch.
        if (TextUtils.isEmpty(key)) {
            Log.i("TAG", "searchJob: 无key");
            if (!searchParams.containsKey("yx_id")){
                searchParams.put("yx_id",yixiangId);
            }
            // A 0 yx_id is swapped for the current yixiangId, e.g. value {} gives yx_id 0, which
            // becomes 7 if 7 was selected.
            if (searchParams.get("yx_id")==0){
                searchParams.put("yx_id",yixiangId);
            }
            ((JobPresenter) presenter).searchJobsByFilter(searchParams);
            searchMode=1;
        } else {
            // Keyword searches never carry yx_id.
            if (searchParams.containsKey("yx_id")){
                searchParams.remove("yx_id");
            }
            Log.i("TAG", "searchJob: 有key");
            // Stored so mode-2 refresh and load-more repeat the same keyword.
            keyword = key;
            ((JobPresenter) presenter).searchJobsByKey(keyword, searchParams);
            searchMode=2;
        }
    }


}
