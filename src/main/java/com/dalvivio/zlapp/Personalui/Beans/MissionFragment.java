/*
 * Shows the task list passed in the fragment arguments under the key mission and turns button
 * clicks into actions. onStart reads the serialized bean, builds the adapter and registers this
 * fragment as its listener. onTaskAction then either calls the presenter's loadHistory for ids 1
 * and 2 or opens another screen for ids 3 to 6. A successful reply in onMessage broadcasts the
 * action sign and shows the returned data as a toast, and other status codes go to the session
 * logout check.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.beans.BeansInfoBean;
import com.dalvivio.zlapp.bean.beans.TaskListBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.List;

public class MissionFragment extends BaseFragment implements InterviewView,MissionAdapter.MissionActionListener{

    private View rootView;
    private ListView listView;
    private MissionAdapter missionAdapter;
    private List<TaskListBean> tasks;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createMissionPresenter();
    }

    protected InterviewPresenter createMissionPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field so that initView can find the list inside it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected void initView() {
        listView = (ListView) rootView.findViewById(R.id.lv_mission);
    }

    /**
     * Left empty because the list data comes from the arguments in onStart rather than from a
     * request.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        // Runs on every start, so each return to the fragment rebuilds the adapter from the same
        // arguments.
        super.onStart();
        Bundle bundle = getArguments();
        BeansInfoBean beansInfoBean = (BeansInfoBean) bundle.getSerializable("mission");
        if(beansInfoBean != null) {
            tasks = beansInfoBean.getTaskList();
            missionAdapter = new MissionAdapter(getActivity(),tasks);
            listView.setAdapter(missionAdapter);
        }
        // The listener is attached only when an adapter exists, which means the arguments held a
        // bean on this start or an earlier one.
        if(missionAdapter != null) {
            missionAdapter.setListener(this);
        }
    }

    @Override
    public void onClick(View view) {

    }



    @Override
    public void onMessage(String message) {
        MsgBean msgBean = GsonHelper.fromJson(message, MsgBean.class);
        // On success, the broadcast with action sign reaches any registered receivers, and the
        // data field is shown as a toast through toString.
        if(msgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.setAction("sign");
            getActivity().sendBroadcast(intent);
            UiUtils.showToast(msgBean.getData().toString());
        }else{
           UserSession.handleLogoutStatus(getActivity(),msgBean.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }


    /**
     * Ids 1 and 2 stay on this screen and call loadHistory. Ids 3 and 4 open CatchReabagActivity,
     * ids 5 and 6 open ShareActivity, and any other id does nothing.
     */
    @Override
    public void onTaskAction(int actionId) {
        // the task id decides what a click on its button starts
        switch (actionId) {
            case 1:
            case 2:
                ((InterviewPresenter) presenter).loadHistory();
                break;
            case 3:
            case 4:
                navigate(CatchReabagActivity.class);
                break;
            case 5:
            case 6:
                navigate(ShareActivity.class);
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
    public void showHistory(String result) {

    }
}
