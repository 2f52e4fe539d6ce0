/*
 * Builds an ordered list of picture-and-text articles for one group, either new or seeded from an
 * existing group passed in the intent, and submits it. The list keeps a blank bean as its last
 * entry, which renders as an add row. Tapping the add row opens the editor with request code 100.
 * Tapping a saved row asks the presenter about that record, and onPicResult then opens the editor
 * with code 101. onActivityResult folds each returned bean into newsList, the Done button joins
 * the saved ids into a comma list for the presenter, and onMessage hands the saved group back to
 * the caller.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.zlh.editor.AddEditorBean;
import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhTpicGroupBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhtpGroupBean;
import com.dalvivio.zlapp.custom.RoundedCornersTransform;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在线新建图文素材
 */
public class ZlhcreatNscAty extends BaseAty1<SucaiView, SettingPresenter> implements SucaiView{
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    /**
     * Rows shown by the list, in display order; the last entry is the blank bean that stands for
     * the add row.
     */
    List<NewsListBean> newsList;
    BaseListAdapter2 listAdapter;
    int type;//0=新建图文素材，1=编辑图文素材
    /**
     * Only set when type is 1; its articles seed newsList and its id is sent with the submit.
     */
    ZlhTpicGroupBean groupBean;

    /**
     * Position of the saved row being reopened. It is -1 until a saved row is tapped, and it is
     * used as the index when the editor returns with code 101.
     */
    int selectedPosition = -1;
    private static final int MAX_ITEM_COUNT = 300;

    private float titleAlpha=0f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhcratnscaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        baseTopText1.setText("新建图文素材");
        newsList = new ArrayList<>();
        // Any failure reading the extras, such as a null Bundle or a missing bean, is caught and
        // logged. The screen then starts with no articles and keeps whatever type had been read so
        // far.
        try {
            type = getIntent().getExtras().getInt("type", 0);
            if(1 == type){//编辑图文素材
                groupBean = (ZlhTpicGroupBean)getIntent().getExtras().getSerializable("bean");
                if(groupBean.getNews_list() != null && groupBean.getNews_list().size() > 0){
                    newsList.addAll(groupBean.getNews_list());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Appended after any existing articles, so the blank entry renders as the add row at the
        // end.
        newsList.add(new NewsListBean());
        listAdapter = new BaseListAdapter2(currentActivity, newsList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                NscListViewHolder holder;
                if(convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_zlhqfsc, null);
                    holder = new NscListViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder = (NscListViewHolder) convertView.getTag();
                }

                final NewsListBean bean = (NewsListBean) items.get(position);

                // All three row layouts are hidden first because convertView may be a recycled row
                // still showing another layout; exactly one is made visible below.
                holder.lltAdd.setVisibility(View.GONE);
                holder.rltFistitem.setVisibility(View.GONE);
                holder.rltItem.setVisibility(View.GONE);
                if(position == 0){
                    holder.line.setVisibility(View.GONE);
                }else{
                    holder.line.setVisibility(View.VISIBLE);
                }
                // Id 0 marks an unsaved entry and shows the add row. Otherwise the first position
                // uses the large header layout with a top-rounded image, and every later position
                // uses the small layout. Example: ids 7, 3, 0 give header, small row, add row.
                if(bean.getId() == 0 ){
                    holder.lltAdd.setVisibility(View.VISIBLE);
                }else if(bean.getId() != 0 && position == 0){//首个item

                    holder.rltFistitem.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getDefault_pic()).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransform(context, 4.0F, RoundedCornersTransform.CornerType.TOP)).into(holder.ivBigimg);
                    holder.tvBigtitle.setText(bean.getTitle());

                }else{

                    holder.rltItem.setVisibility(View.VISIBLE);
                    ImageLoader.loadProductImage(context, bean.getDefault_pic(), holder.ivImg, 1);
                    holder.tvTitle.setText(bean.getTitle());

                }
                return convertView;
            }
        };

        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The add row starts the editor in mode 1 for a new article. A saved row instead
                // records its position and asks the presenter about its id before any editor
                // opens.
                if(newsList.get(position).getId() == 0){
                    bundle.putInt("type", 1);
                    startActivityWithBundleForResult(ZlhNscEditorAty.class, bundle, 100);
                }else{
                    selectedPosition = position;
                    presenter.fetchRecordCount(newsList.get(position).getId());
                }
            }
        });

        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A single entry means only the blank add row is present, so no article has been
                // added yet.
                if(newsList.size() <= 1){
                    UiUtils.showToast("请发布图文素材");
                    return;
                }
                // Joins the non-zero ids, each with a leading comma, then strips the first comma.
                // For ids 5, 9 and the blank row, the loop builds ",5,9" and the result is "5,9".
                String ids = "";
                for (int i = 0; i < newsList.size(); i++) {
                    if(newsList.get(i).getId() != 0){
                        ids += ","+newsList.get(i).getId();
                    }
                }
                if(ids.startsWith(",")){
                    ids = ids.substring(1);
                }

                // A new group is submitted with group id 0, an edited one with the id of the group
                // it came from.
                if(type == 0){
                    presenter.fetchItemCount(ids, 0);
                }else{
                    presenter.fetchItemCount(ids, groupBean.getId());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editor runs leave the list untouched.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 100://从添加跳转回来
                    // Removes the blank last entry, appends the returned article, then re-adds a
                    // blank one so the add row stays at the end.
                    newsList.remove(newsList.size()-1);
                    newsList.add((NewsListBean)data.getSerializableExtra("bean"));
                    newsList.add(new NewsListBean());
                    listAdapter.notifyDataSetChanged();
                    break;
                case 101://从编辑跳转回来
                    // Replaces the row recorded when it was tapped, keeping its position in the
                    // list.
                    newsList.set(selectedPosition, (NewsListBean)data.getSerializableExtra("bean"));
                    listAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showResult(String str) {

    }

    @Override
    public void onVouchResult(String json) {
    }

    @Override
    public void onPicResult(String json) {


        // A result_status of 1 means the record was fetched, so its data goes to the editor in
        // mode 2 under request code 101. Any other status shows the server message as a toast.
        AddEditorBean bean = GsonHelper.fromJson(json, AddEditorBean.class);
        if(1 == bean.getResult_status()){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putSerializable("bean", bean.getData());
            startActivityWithBundleForResult(ZlhNscEditorAty.class, bundle, 101);
        }else{
            UiUtils.showToast(bean.getResult_str());
        }


    }

    @Override
    public void onMessage(String json) {//提交成功
        // On status 1 the saved group is returned to the caller as the "bean" extra with RESULT_OK
        // and the screen closes. Otherwise only the message is shown.
        ZlhtpGroupBean bean = GsonHelper.fromJson(json, ZlhtpGroupBean.class);
        if(1 == bean.getResult_status()){
            UiUtils.showToast(bean.getResult_str());

            Intent intent=new Intent();
            intent.putExtra("bean", bean.getData());
            setResult(RESULT_OK, intent);
            exitActivity();
        }else{
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Swaps a row with the next one and redraws, so position + 1 must be a valid index.
     */
    private void moveItemDown(int position) {

        Collections.swap(newsList, position, position + 1);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps a row with the previous one and redraws, so position must be at least 1.
     */
    private void moveItemUp(int position) {

        Collections.swap(newsList, position, position - 1);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }
}
