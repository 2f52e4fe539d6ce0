/*
 * Shows a screen titled as a mass-send history, built from a two-level list in which each outer
 * row holds a nested CustomListview of NewsListBean entries. initViews binds the views, wires the
 * back button, sets the title and status bar, and then attaches an outer adapter. That adapter's
 * getView installs a fresh inner adapter on the row's nested list each time it runs. Both adapters
 * are given one list object, which is created empty here. The presenter is a SettingPresenter made
 * by createSettingPresenter.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.RoundedCornersTransform;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhQfLsAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    LinearLayout baseTopText2;
    @BindView(R.id.line)
    TextView line;

    @BindView(R.id.listview)
    ListView listview;

    /**
     * The presenter comes from createSettingPresenter, so a subclass can replace it by overriding
     * that one method.
     */
    @Override

    protected WeakReferenceHolder createPresenter() {
        return createSettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhqflsaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("群发历史");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // This one list backs the outer adapter and every nested adapter. Any item added to it
        // therefore appears as an outer row and also as an entry in each row's nested list. The
        // inner code casts every item to NewsListBean.
        List<Object> list =new ArrayList<>();
        listview.setAdapter(new BaseListAdapter2(this, list) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Holder reuse: a row is inflated and its holder stored as the view's tag only
                // when no recycled view is passed in. Otherwise the holder is read back from the
                // tag.
                ViewHolder viewHolder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_of_zlhqflsaty, null);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // A new inner adapter is built on every getView call, including for recycled rows,
                // so the nested list is rebuilt each time the row is displayed.
                viewHolder.customlist.setAdapter(new BaseListAdapter2(context,list) {
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        ViewHolderitem viewHolderitem;
                        if (view == null) {
                            view = LayoutInflater.from(context).inflate(R.layout.item_of_zlhqfsc, null);
                            viewHolderitem = new ViewHolderitem(view);
                            view.setTag(viewHolderitem);
                        } else {
                            viewHolderitem = (ViewHolderitem) view.getTag();
                        }
                        // The cast throws ClassCastException if the shared list holds anything
                        // other than a NewsListBean.
                        NewsListBean newsListBean=(NewsListBean) items.get(i);
                        // Position 0 gets the large block: Glide loads the picture with a
                        // placeholder and a 4-unit rounding on the top corners, and the title goes
                        // into tvBigtitle. Every other position gets the compact block, filled
                        // through ImageLoader. Each branch only makes its own block visible and
                        // leaves the other block as it was.
                        if (i==0){
                            viewHolderitem.rltFistitem.setVisibility(View.VISIBLE);
                            Glide.with(context).load(newsListBean.getDefault_pic()).placeholder(R.mipmap.app_productimg).transform(new RoundedCornersTransform(context,4, RoundedCornersTransform.CornerType.TOP)).into(viewHolderitem.ivBigimg);
                            viewHolderitem.tvBigtitle.setText(newsListBean.getTitle());
                        }else {
                            viewHolderitem.rltItem.setVisibility(View.VISIBLE);
                            ImageLoader.loadProductImage(context, newsListBean.getDefault_pic(), viewHolderitem.ivImg,1);
                            viewHolderitem.tvTitle.setText(newsListBean.getTitle());
                        }
                        return view;
                    }
                });
                return view;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onPicResult(String strBaseTwo) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onRefresh() {

    }

    protected SettingPresenter createSettingPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String s) {

    }

    /**
     * Holder for an outer row; ButterKnife fills its two fields from the row view through the
     * generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_titme)
        TextView tvTitme;
        @BindView(R.id.customlist)
        CustomListview customlist;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a nested entry. Because it is a non-static inner class, each instance keeps a
     * reference to the activity.
     */
    class ViewHolderitem {
        @BindView(R.id.iv_bigimg)
        ImageView ivBigimg;
        @BindView(R.id.tv_bigtitle)
        TextView tvBigtitle;
        @BindView(R.id.rlt_fistitem)
        RelativeLayout rltFistitem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.rlt_item)
        RelativeLayout rltItem;
        ViewHolderitem(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
