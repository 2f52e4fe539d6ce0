/*
 * Runs a live city search as the user types and shows the matches in a list. Each non-empty edit
 * clears results, shows the lltPro progress view and calls the presenter's fetchTagged with the
 * typed text. showResult replaces results and shows the list only when something matched, and
 * onLoad hides the progress view. Empty text hides and empties the list through showSharePopup.
 * Tapping a match goes through AreaUtil.chooseCity, and a successful onPicResult broadcasts
 * "xiancitylist" and closes all temp activities.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;
import com.dalvivio.zlapp.bean.xxxh.XiancitysearchBean;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.untils.AreaUtil;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class XiancitySearchAty extends BaseAty1 implements SucaiView {


    @BindView(R.id.llt_search)
    LinearLayout lltSearch;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.llt_pro)
    LinearLayout lltPro;
    /**
     * Holds the trimmed text from the latest edit; showResult ignores any response while it is
     * empty.
     */
    String keyword;

    BaseListAdapter2 adapter;
    /**
     * Both the adapter and the item click handler index this list, so their positions match.
     */
    List<JosnStrBean> results = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {


        ButterKnife.bind(this);
        // Joins the temp-activity group so closePage also finishes the city grid page.
        Zlapp.getInstance().addTempActivity(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input trims to empty and counts as cleared. The request below
                // still sends the untrimmed text.
                keyword = etText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ivDel.setVisibility(View.INVISIBLE);
                    // Clearing the text hides the list and discards the shown matches.
                    showSharePopup();
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    // Results are cleared before each request so the responses do not pile up; the
                    // adapter is refreshed right after the clear.
                    results.clear();
                    // Refreshes right after the clear so no stale rows stay visible while the
                    // request runs.
                    adapter.notifyDataSetChanged();
                    // The progress view stays visible until onLoad hides it.
                    lltPro.setVisibility(View.VISIBLE);
                    ((SettingPresenter) presenter).fetchTagged(etText.getText().toString());

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes only this page, leaving the grid page open, while the close icon
                // finishes the whole group.
                finish();
                overridePendingTransition(0, 0);
            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which takes the empty branch and hides
                // the list.
                etText.setText("");
            }
        });
        adapter = new BaseListAdapter2(currentActivity, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ItemHolder holder;
                if (convertView == null) {
                    // Each row's two TextViews are looked up once and cached in an ItemHolder tag
                    // for reuse.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_xiancitysearch, null);
                    holder = new ItemHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }
                JosnStrBean data = (JosnStrBean) items.get(position);
                // Highlights the part of the area name that matches the text currently in the
                // field.
                AppUtils.setHighlightedText(holder.titleView, data.getArea_name(),
                        etText.getText().toString());
                // Shows the city and province names joined by a comma; c_name "A" and p_name "B"
                // display as "A,B".
                holder.detailView.setText(data.getC_name()
                        + "," + data.getP_name());


                return convertView;
            }

            class ItemHolder {

                TextView titleView;
                TextView detailView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes results, the same list the adapter draws.
                AreaUtil.chooseCity(results.get(position), ((SettingPresenter) presenter));
            }
        });
    }


    public void showSharePopup() {

        // Hides the list and empties it so a later search starts from nothing.
        listview.setVisibility(View.GONE);
        results.clear();
        adapter.notifyDataSetChanged();
    }

    protected SettingPresenter newPresenter() {

        return new SettingPresenter();
    }

    public void closePage() {

        // Finishes every registered temp activity, this one and the grid page included.
        Zlapp.getInstance().finishTempActivities();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {

        showLoading("");
    }

    @Override
    public void onLoad() {

        dismissLoading();
        // Hides the progress row shown when the request began.
        lltPro.setVisibility(View.GONE);
        // The list is refreshed again here, after showResult has filled results.
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiancitysearch;
    }

    @Override
    public void showResult(String result) {

        // Drops a response that arrives after the field was cleared, so it cannot reopen the list.
        if (TextUtils.isEmpty(keyword)) return;
        XiancitysearchBean bean = GsonHelper.fromJson(result, XiancitysearchBean.class);
        // Clearing before filling keeps only the latest response; a failed status leaves the list
        // empty.
        results.clear();
        if (bean.getResult_status() == 1) {
            if (bean.getData() != null && bean.getData().size() > 0) results.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // The list becomes visible only when there is at least one match, otherwise it stays as it
        // was.
        if (results.size() > 0) listview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onPicResult(String result) {


        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // On success, broadcasts "xiancitylist" and closes the whole page group; otherwise
            // only a toast appears.
            sendBroadcastAction("xiancitylist");
            closePage();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }

    }

    @Override
    public void onMessage(String result) {

    }
}
