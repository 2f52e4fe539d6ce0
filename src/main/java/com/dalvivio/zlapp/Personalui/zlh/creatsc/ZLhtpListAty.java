package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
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
 * 图文: the public account's articles to send, one row each; a tap opens the article as it will
 * be sent (ZlhPreviewAty).
 */
public class ZLhtpListAty extends BaseAty1 implements SucaiView {

    private final List<NewsListBean> articles = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhtplist;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.base_top_text1)).setText("图文");
        findViewById(R.id.base_top_left_btn).setOnClickListener(v -> finish());
        ListView listview = (ListView) findViewById(R.id.listview);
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
