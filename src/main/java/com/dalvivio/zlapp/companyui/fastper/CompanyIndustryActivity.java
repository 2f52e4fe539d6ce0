/*
 * Lists the top-level industries and passes on the sub-industry choice made one screen deeper.
 * initData asks UploadPresenter for the industry list. onMessage parses the JSON reply into
 * hangyeList and refreshes the ListView, which shows a check icon on the row whose id matches the
 * incoming "hangyeId". Tapping a row opens CompanyIndustry2Activity with request code 11, and that
 * screen's result is copied into this activity's result before it exits.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.content.Intent;
import android.os.Bundle;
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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.hangye.HangyeBean;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;

public class CompanyIndustryActivity extends BaseAty1 implements UploadView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.list_hangye)
    ListView listHangye;


    private BaseListAdapter2 adapter;
    private ArrayList<HangyeBean.DataBean> hangyeList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    private int selectedIndex = 0;
    String initialId = "";
    String parentId = "";

    /**
     * Compared as text against each row's id, so the id from the intent must use the same string
     * form as getHangye_id() + "".
     */
    public String selectedId = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_industry;
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);

        baseTopText1.setText("所属行业");
        topBack(baseTopLeftBtn);

        Bundle bundle = getIntent().getExtras();
        // Rows reuse convertView and keep their two child views in a ViewHolder2 tag, so
        // findViewById runs only when a row is first inflated.
        adapter = new BaseListAdapter2(this, hangyeList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder2 holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_hangye, null);
                    holder = new ViewHolder2();
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_hangye);
                    holder.iconView = (ImageView) convertView.findViewById(R.id.img_hangye);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }

                HangyeBean.DataBean bean = (HangyeBean.DataBean) this.items.get(position);
                if (bean != null) {
                    holder.nameView.setText(bean.getHangye() + "");
                    // Both branches set the icon's visibility, because a recycled row may still
                    // show the icon from its previous position.
                    if (selectedId.equals(bean.getHangye_id() + "")) {
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.iconView.setVisibility(View.GONE);
                    }
                }
                return convertView;
            }

            class ViewHolder2 {
                TextView nameView;
                ImageView iconView;
            }
        };
        listHangye.setAdapter(adapter);


        if (bundle != null) {
            String id = bundle.getString("hangyeId", "");
            // The earlier sub-industry ids are kept as they are and handed to the detail screen as
            // "shyid" so it can pre-select them.
            parentId = bundle.getString("shangyeId", "");
            selectedId = id;
            adapter.notifyDataSetChanged();
        }

        adapter.notifyDataSetChanged();


        listHangye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from hangyeList by its position, so the list and the adapter
                // must show the same order.
                HangyeBean.DataBean dataBean = hangyeList.get(position);
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataBean);
                    bundle.putString("shyid", parentId);
                    // Request code 11 is the one onActivityResult waits for; a different code
                    // would drop the result.
                    startActivityWithBundleForResult(CompanyIndustry2Activity.class, bundle,11);
                }
            }
        });

    }

    @Override
    public void initData() {

        ((UploadPresenter) presenter).getIndustryList();

    }

    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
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
    public void onMessage(String message) {
        // A result_status of 1 means success and the data is appended. Any other status shows
        // result_str and passes the status, as text, to handleLogoutStatus. Each successful reply
        // adds to the list, so a repeated request lists its industries twice.
        HangyeBean bean= GsonHelper.fromJson(message,HangyeBean.class);
        if (bean.getResult_status() == 1) {

            if(bean.getData()!=null){
                hangyeList.addAll(bean.getData());
            }

        }else{
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            Intent intent = new Intent();

            // Copies the four values the detail screen may return. Its own "id" extra is renamed
            // to "aid" here. For example, sid "3,7" and an empty aid are passed on as they are.
            intent.putExtra("hangye", data.getExtras().getString("hangye", ""));
            intent.putExtra("hangyeId", data.getExtras().getString("hangyeId", ""));
            //小行业的id
            intent.putExtra("sid", data.getExtras().getString("sid", "")+"");

            intent.putExtra("aid", data.getExtras().getString("id", "")+"");

            setResult(RESULT_OK, intent);
            exitActivity();
        }
    }

    @Override
    public void showResult(String result) {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onReset() {

    }

}
