/*
 * Lets the user pick one entry from a list and submit it together with an id passed in the
 * starting Intent. initViews binds the views, builds the list adapter and click handlers, then
 * asks ProfilePresenter to load data. showResult parses the reply, refills jobList, marks the
 * first entry as selected and refreshes the list. Tapping a row moves the single selection mark,
 * and the bottom button sends "id" and "job_id" through updateSettings. onMessage parses a status
 * reply and closes the screen on success.
 */
package com.dalvivio.zlapp.companyui.prop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.prop.presenter.ProfilePresenter;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.prop.PropOfBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropofAty extends BaseAty1 implements ProfileView
{
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.clv_job)
    ListView clvJob;
    @BindView(R.id.jobintension_next)
    TextView jobintensionNext;
    /**
     * Filled in place by showResult and read by the adapter's getView and the row click listener;
     * initViews gives this same instance to the adapter.
     */
    List<PropOfBean.DataBean> jobList = new ArrayList<>();
    BaseListAdapter2 adapter;
    /**
     * Id of the entry whose isselect flag is 1. It stays 0 until data arrives or a row is tapped,
     * so submitting before then sends job_id "0".
     */
    int selectedJobId = 0;
    /**
     * Read from the "id" Intent extra in initViews, defaulting to 0, and sent as the "id"
     * parameter on submit.
     */
    int propId = 0;

    /**
     * newPresenter returns a ProfilePresenter, which is the type initView casts the presenter
     * field to.
     */
    @Override
    protected WeakReferenceHolder createPresenter()
    {

        // The presenter is created through newPresenter, which only returns a new
        // ProfilePresenter; initView casts presenter to ProfilePresenter, so this must keep
        // returning that type.
        return  newPresenter();
    }
    @Override
    public void initData() {

    }

    @Override
    public void showResult(String msg)
    {
         // A result_status of 1 means success. Any other value shows result_str and passes the
         // status to UserSession.handleLogoutStatus as a string.
         PropOfBean result = GsonHelper.fromJson(msg, PropOfBean.class);
            if (result.getResult_status() == 1) {

                // An empty or missing data list leaves the previous entries and selection
                // untouched. Otherwise the first entry becomes the default choice: data [id 7, id
                // 9] sets selectedJobId to 7 and marks row 0.
                if (result.getData() != null && result.getData().size() > 0) {
                    jobList.clear();
                    jobList.addAll(result.getData());
                    selectedJobId = jobList.get(0).getId();
                    jobList.get(0).setIsselect(1);
                }
            } else {
                UiUtils.showToast(result.getResult_str());
                UserSession.handleLogoutStatus(this, result.getResult_status() + "");
            }
        // Runs on both branches, so the list redraws whether or not the data changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProfileUpdated(String msg) {

    }

    @Override
    public void showPasswordUpdated(String msg) {

    }

    @Override
    public void showVerifyCode(String verifyCode) {

    }

    @Override
    public void initViews()
    {
        // Binding has to happen before any bound field is used below.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择置顶职位");
        // getExtras() is dereferenced directly, so the starting Intent is expected to carry
        // extras.
        propId = getIntent().getExtras().getInt("id",0);
        adapter = new BaseListAdapter2(this, jobList)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Row views are reused. A new row is inflated and tagged with its holder only when
                // no recycled view is passed in.
                ViewHolder2 holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_cui_propof, null);
                    holder = new ViewHolder2(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                PropOfBean.DataBean dataBean = (PropOfBean.DataBean) items.get(position);
                // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned whether
                // or not they are selected.
                if(dataBean.getIsselect()==1)
                {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                }else
                {
                    holder.selectedMark.setVisibility(View.INVISIBLE);
                }
                holder.title.setText(dataBean.getJob_name());
                // paylow 8 and payhight 12 give "￥8K-12K | " followed by nianxian and xueli,
                // separated by " | ".
                String subtitle = "￥"+dataBean.getPaylow() + "K-" + dataBean.getPayhight() +"K | "+dataBean.getNianxian()+" | " + dataBean.getXueli();
                holder.subtitle.setText(subtitle);

                ImageLoader.loadProductImage(context, dataBean.getAvatar(), holder.avatar, 1);

                return convertView;
            }

            class ViewHolder2 {
                TextView title;
                TextView subtitle;
                ImageView avatar;
                ImageView selectedMark;
                public ViewHolder2(View view) {
                    title = (TextView) view.findViewById(R.id.tv_companyname_message);
                    subtitle = (TextView) view.findViewById(R.id.tv_content_message);
                    avatar = (ImageView) view.findViewById(R.id.iv_head);
                    selectedMark = (ImageView)view.findViewById(R.id.img_select);
                }
            }
        };
        clvJob.setAdapter(adapter);
        clvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Every flag is cleared before the tapped one is set, so at most one row shows the
                // mark. selectedJobId follows the tap.
                selectedJobId = jobList.get(position).getId();
                for(int i=0;i<jobList.size();i++)
                {
                    jobList.get(i).setIsselect(0);
                }
                jobList.get(position).setIsselect(1);
                adapter.notifyDataSetChanged();
            }
        });
        jobintensionNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Both values are sent as strings, converted by concatenating with "".
                HashMap<String,String>map = new HashMap<>();
                map.put("id",""+propId);
                map.put("job_id",""+selectedJobId);
                ((ProfilePresenter)presenter).updateSettings(map);
            }
        });
        ((ProfilePresenter)presenter).loadSettings();
    }
    /**
     * Factory used by createPresenter.
     */
    protected ProfilePresenter newPresenter() {

        return new ProfilePresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_propofaty;
    }
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onRefresh() {
        // Shows the loading indicator; onLoad hides it again.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        // Status 1 shows a success toast and finishes the activity. Other statuses show result_str
        // and go through the same logout handling as showResult.
        MsgBean msgBean = GsonHelper.fromJson(msg, MsgBean.class);
        if (msgBean.getResult_status() == 1)
        {
            UiUtils.showToast("使用成功");
            finish();

        }else
        {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }
    @Override
    public void onReset() {
        // Shown when onReset is called.
        UiUtils.showNetworkError();
    }
}
