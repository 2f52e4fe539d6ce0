/*
 * Activity that lists the entries returned by getJzIntentionList for an id taken from the launch
 * extras. initViews binds the header and list, sets the title and sends the request, and initData
 * builds a ListView adapter over dataList. showResult appends the parsed entries and refreshes the
 * adapter, and tapping a row opens the curriculum detail screen with that entry's id. showResult
 * relies on the adapter that initData creates.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.CuryxlistBean;
import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;
import com.dalvivio.zlapp.companyui.frament.message.presenter.MessagePresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CuryxListAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.listview)
    ListView listview;   @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    /**
     * Built in initData; showResult calls notifyDataSetChanged on it, so it must exist by then.
     */
    BaseListAdapter2 adapter ;
    /**
     * Shared with the adapter. showResult only appends, so each successful reply adds rows after
     * the ones already shown.
     */
    List<YxlistBean.DataBeanX.DataBean>  dataList = new ArrayList<>();

    @Override
    public void showResult(String result) {
        // Status 1 appends the data when it is non-null. Any other status goes to the logout
        // check, and the adapter is redrawn in both cases.
        CuryxlistBean curyxlistBean = GsonHelper.fromJson(result, CuryxlistBean.class);
        if (curyxlistBean.getResult_status() == 1) {
            if (curyxlistBean.getData() != null ) {
                dataList.addAll(curyxlistBean.getData());
            }

        }else {
            UserSession.handleLogoutStatus(currentActivity, curyxlistBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String result) {

    }
    @Override
    public void showDetail(String result) {

    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("TA的兼职");
        topBack(baseTopLeftBtn);
        // Requires extras on the launch intent; an id of 0 or less skips the request.
        int   id    = getIntent().getExtras().getInt("id",0);
        if(id>0){
            ((MessagePresenter) presenter).getJzIntentionList(id);
        }
    }
    @Override
    public void initData() {
        // Rows reuse a recycled view and read their holder from its tag, so inflation and binding
        // happen only for new views.
        adapter = new BaseListAdapter2(currentActivity , dataList) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view ==null){
                    view = LayoutInflater.from(context).inflate(R.layout.item_of_wpartmine_item, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                }else {
                    holder = (ViewHolder) view.getTag();
                }
                // Any exception while casting or filling the row is swallowed, and the view is
                // returned with whatever text it already had.
                try {
                    YxlistBean.DataBeanX.DataBean dataBean  =(YxlistBean.DataBeanX.DataBean) items.get(i);
                    holder.tvClass.setText(dataBean.getClass_name());
                    holder.tvLocationResume.setText(dataBean.getAdd_str());
                }catch (Exception ex){

                }
                return view;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Uses the tapped position as an index into dataList and passes that entry's id
                // under "id".
                bundle.putInt("id",dataList.get(i).getId());
                AppNavigator.openCurriculumDetail(BaseAty1.currentActivity, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // onRefresh only shows the loading spinner and onLoad only hides it; neither sends a
        // request.
        showLoading("");
    }
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String result) {

    }


    /**
     * Row holder whose fields are bound against the inflated row view in its constructor, then
     * kept on the view's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_location_resume)
        TextView tvLocationResume;
        @BindView(R.id.edit_llt)
        LinearLayout editLlt;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_curyxlist;
    }
}
