/*
 * Lazy-loaded fragment that requests one record by its type index through SettingPresenter and
 * shows it as a header (title, count, detail text) above a list of XxBoxBean rows. Each row shows
 * a weekday name, a number and a marker. initView creates the header views and initData creates
 * the adapter over boxes and sends the request. showResult later writes to both, so both must have
 * run before a result arrives. For type 0 the parsed bean is also stored in
 * XianXingAty.currentBean, where other screens can read it.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.xxxh.XianxingBean;
import com.dalvivio.zlapp.bean.xxxh.XxBoxBean;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DefaultxxFragementh extends LazyFrament implements SucaiView {

    @BindView(R.id.listview)
    ListView listview;

    /**
     * The header fields are not bound by ButterKnife; initView looks them up in a separately
     * inflated header view.
     */
    TextView headerTitle;
    TextView headerNum;
    TextView headerDetail;
    Unbinder unbinder;
    /**
     * Read from the "fragement" argument in initData. It is passed to fetchItemByIndex, and the
     * value 0 makes showResult publish its bean to XianXingAty.currentBean.
     */
    int type;


    com.dalvivio.zlapp.adapter.BaseListAdapter2 adapter;
    /**
     * Backing list handed to the adapter. showResult refills it in place so the adapter keeps the
     * same list reference.
     */
    List<XxBoxBean> boxes = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void showResult(String szResult) {
        // Only result_status 1 counts as success. Any other status shows result_str as a toast and
        // passes the status, as a string, to handleLogoutStatus, and the previous rows stay in
        // place.
        XianxingBean XxBoxBean = GsonHelper.fromJson(szResult, XianxingBean.class);
        if(1 == XxBoxBean.getResult_status()){
            if(type == 0){
                XianXingAty.currentBean = XxBoxBean;
            }
            String xxInfo = XxBoxBean.getData().getXx_info();
            // A detail string that StringUtils reports as empty is shown as blank text.
            if(StringUtils.isEmpty((CharSequence) xxInfo)){
                xxInfo = "";
            }
            headerDetail.setText(xxInfo);
            String title = XxBoxBean.getData().getXx_box().getArea_name();
            // The suffix is added only when waibu equals exactly 1. For example, area name A with
            // waibu 1 becomes A followed by the bracketed suffix.
            if(1 == XxBoxBean.getData().getXx_box().getWaibu()){
                title+="（包含外埠号牌）";
            }
            if(StringUtils.isEmpty((CharSequence) title)){
                title = "";
            }
            headerTitle.setText(title);

            headerNum.setText(AppUtils.formatDisplayValue(XxBoxBean.getData().getXx_box().getXx_num()));

            // Clearing and refilling rather than reassigning keeps boxes identical to the
            // adapter's list.
            boxes.clear();
            boxes.addAll(XxBoxBean.getData().getXx_list());
        }else {
            UiUtils.showToast(XxBoxBean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(),XxBoxBean.getResult_status()+"");
        }
        // Runs on both branches. After a failure it only redraws the unchanged rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPicResult(String szResult) {

    }

    @Override
    public void onVouchResult(String szResult) {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {

        // The header is inflated without a parent and added to the ListView, so it sits before the
        // adapter rows and the ListView offsets row positions past it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_of_xianxing,null);
        headerTitle = (TextView) header.findViewById(R.id.tv_title);
        headerNum = (TextView) header.findViewById(R.id.tv_num);
        headerDetail = (TextView) header.findViewById(R.id.tv_detail);

        listview.addHeaderView(header);
    }

    /**
     * Stores type under the "fragement" key that initData reads. A fragment created without this
     * factory has no arguments, and initData would fail on getArguments().
     */
    public static DefaultxxFragementh newInstance(int type) {

        DefaultxxFragementh fff = new DefaultxxFragementh();
        Bundle bundle = new Bundle();
        bundle.putInt("fragement",type);
        fff.setArguments(bundle);
        return fff;
    }


    @Override
    protected void loadLazyData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragement_xh;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("fragement");

        // Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row reads
        // the holder back from the tag.
        adapter = new com.dalvivio.zlapp.adapter.BaseListAdapter2(getActivity(), boxes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ViewHolder holder;
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_xh, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                XxBoxBean bean = (XxBoxBean) items.get(position);

                int waibu = bean.getWaibu();
                // Visibility is set in both branches because a recycled row keeps whatever
                // visibility its previous item left.
                if(1 == waibu){
                    holder.tvWai.setVisibility(View.VISIBLE);
                }else {
                    holder.tvWai.setVisibility(View.GONE);
                }
                holder.tvNum.setText(AppUtils.formatDisplayValue(bean.getXx_num()));
                String date = bean.getXx_date();
                // An empty date gives a blank title. Otherwise DateUtils turns the date string
                // into a weekday name.
                if(StringUtils.isEmpty((CharSequence) date)){
                    holder.tvTitle.setText("");
                }else {
                    holder.tvTitle.setText(DateUtils.toWeekdayName(date));
                }


                return convertView;
            }
        };
        // The adapter is attached before the request is sent, so showResult always has an adapter
        // to notify.
        listview.setAdapter(adapter);

        ((SettingPresenter) presenter).fetchItemByIndex(type);
    }

    @Override
    public void onRefresh() {
        // onRefresh shows the loading indicator, and onLoad dismisses it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String szMsg) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is bound before super.onCreateView runs, so listview is already set for the
        // base class. The view returned is this one, not anything super creates.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exceptions from unbind, such as the IllegalStateException a second unbind throws, are
        // caught and ignored.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    /**
     * Holds the three text views of one item_of_xh row, bound by id in the constructor.
     */
    static class ViewHolder{
        @BindView(R.id.tv_title1)
        TextView tvTitle;
        @BindView(R.id.tv_num1)
        TextView tvNum;
        @BindView(R.id.tv_wai1)
        TextView tvWai;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
