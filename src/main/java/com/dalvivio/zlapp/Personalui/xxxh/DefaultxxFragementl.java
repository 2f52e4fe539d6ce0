/*
 * Lazy-loaded fragment that submits a form keyed by its type index through SettingPresenter and
 * lists the title of each returned entry. It shows the server's xx_type text as a header above the
 * list. initView creates the header, and initData builds the adapter over list and then sends the
 * form. showResult refills list, sets the header and redraws, so it relies on both having run. The
 * form always carries add_c as the type, an empty add_q and the fixed xx_type text.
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
import com.dalvivio.zlapp.bean.xxxh.XianxingLuBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultxxFragementl extends LazyFrament implements SucaiView {

    @BindView(R.id.listview)
    ListView listview;

    TextView headerTitle;
    Unbinder unbinder;
    int type;

    /**
     * add_c is overwritten in initData with the type in decimal. add_q stays empty, and xx_type is
     * never changed after this.
     */
    String addC = "";
    String addQ = "";
    String xxType = "单行路段";

    com.dalvivio.zlapp.adapter.BaseListAdapter2 adapter;
    /**
     * Backing list shared with the adapter. It is always cleared and refilled in place, never
     * replaced.
     */
    List<XianxingLuBean.DataBean.XxListBean> list = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void showResult(String szResult) {
        // The list is cleared before the status is checked, so a failed response leaves the list
        // empty rather than showing stale entries.
        list.clear();
        XianxingLuBean bean = GsonHelper.fromJson(szResult, XianxingLuBean.class);
        if(1 == bean.getResult_status()){
            // A null xx_list is skipped, which leaves the list empty.
            if(bean.getData().getXx_list() != null) {
                list.addAll(bean.getData().getXx_list());
            }
            // The header shows the type text returned by the server, not the xxType that was sent.
            headerTitle.setText(bean.getData().getXx_type());
        }else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(),bean.getResult_status()+"");
        }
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

        // Inflated without a parent and added as a ListView header, so adapter rows start after
        // it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_of_xianxing_l,null);
        headerTitle = (TextView) header.findViewById(R.id.tv_title);

        listview.addHeaderView(header);
    }

    /**
     * Stores type under the "fragement" key that initData reads back.
     */
    public static DefaultxxFragementl newInstance(int type) {

        DefaultxxFragementl fff = new DefaultxxFragementl();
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
        return R.layout.fragement_xl;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("fragement");


        // Recycled rows keep their single TextView directly in the tag instead of in a holder
        // object.
        adapter = new com.dalvivio.zlapp.adapter.BaseListAdapter2(getActivity(), list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                TextView tv;
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_xl, null);
                    tv = (TextView) convertView.findViewById(R.id.tv_text);
                    convertView.setTag(tv);
                } else {
                    tv = (TextView) convertView.getTag();
                }

                XianxingLuBean.DataBean.XxListBean bean = (XianxingLuBean.DataBean.XxListBean) items.get(position);
                String text = bean.getTitle();
                // A title that StringUtils reports as empty is shown as blank text.
                if(StringUtils.isEmpty((CharSequence) text)){
                    tv.setText("");
                }else {
                    tv.setText(bean.getTitle());
                }

                return convertView;
            }
        };
        listview.setAdapter(adapter);

        Map<String ,String> params = new HashMap<>();
        // For example, type 3 gives add_c "3".
        addC = type+"";
        params.put("add_c",addC);
        params.put("add_q",addQ);
        params.put("xx_type",xxType);
        ((SettingPresenter) presenter).submitForm(params);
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

        // The layout is bound before super.onCreateView runs, so listview is set before the base
        // class continues.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A failing unbind, such as an unbind on already-cleared bindings, is swallowed.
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
}
