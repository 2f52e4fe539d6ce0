package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhPreviewAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.editor.AddEditorBean;
import com.dalvivio.zlapp.bean.zlh.editor.EContent_NewBean;
import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;
import com.dalvivio.zlapp.bean.zlh.editor.TpiclistBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhTpicGroupBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文: the public account's articles, one row each; a tap opens the article as it will be sent
 * (ZlhPreviewAty).
 */
public class ZlhPtListAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.listview)
    ListView listview;

    private final List<NewsListBean> articles = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhptlist;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("图文");
        baseTopLeftBtn.setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((SettingPresenter) presenter).fetchRecordCount(articles.get(position).getId());
            }
        });
    }

    @Override
    public void initData() {
        ((SettingPresenter) presenter).fetchPageCount(0);
    }

    /** The article groups; every article of every group becomes a row. */
    @Override
    public void showResult(String json) {
        TpiclistBean bean = GsonHelper.fromJson(json, TpiclistBean.class);
        if (1 != bean.getResult_status()) {
            UiUtils.showToast(bean.getResult_str());
            return;
        }
        articles.clear();
        titles.clear();
        if (bean.getData() != null && bean.getData().getData() != null) {
            for (ZlhTpicGroupBean group : bean.getData().getData()) {
                if (group.getNews_list() == null) {
                    continue;
                }
                for (NewsListBean news : group.getNews_list()) {
                    articles.add(news);
                    titles.add(news.getTitle());
                }
            }
        }
        if (articles.isEmpty()) {
            UiUtils.showToast("您还未发布图文素材");
        }
        adapter.notifyDataSetChanged();
    }

    /** One article; it opens as the preview does it, its blocks' html one after the other. */
    @Override
    public void onPicResult(String json) {
        AddEditorBean bean = GsonHelper.fromJson(json, AddEditorBean.class);
        if (1 != bean.getResult_status()) {
            UiUtils.showToast(bean.getResult_str());
            return;
        }
        String html = "";
        String txtJson = bean.getData().getTxt_json();
        if (!StringUtils.isEmpty(txtJson)) {
            for (EContent_NewBean block : GsonHelper.fromJsonArray(txtJson, EContent_NewBean.class)) {
                html += block.getHtml();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getData().getTitle());
        bundle.putString("html", html);
        startActivityWithExtras(ZlhPreviewAty.class, bundle);
    }

    @Override
    public void onVouchResult(String json) {
    }

    @Override
    public void onMessage(String message) {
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
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
    }
}
