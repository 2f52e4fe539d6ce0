/*
 * Renders each group of news items as one row: the group's update time, edit and delete icons, and
 * an inner Mylistview listing the group's news. Clicks on the edit and delete icons are registered
 * as child clicks, and TpicFragement switches on their ids. A tap on a news row passes that item's
 * id to the NewsSelectListener. Each inner row takes one of three looks: an add block, a large
 * picture card, or a small row with a thumbnail.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhTpicGroupBean;
import com.dalvivio.zlapp.custom.RoundedCornersTransform;
import com.dalvivio.zlapp.custom.linearlayout.Mylistview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScTpicAdapter extends SuperBaseAdapter<ZlhTpicGroupBean> {
    private Context context;
    boolean selectable = false;        //是否可选
    List<ZlhTpicGroupBean> newsList = new ArrayList<>();

    public ScTpicAdapter(Context context, List<ZlhTpicGroupBean> data) {
        super(context, data);
        this.context = context;
    }

    public ScTpicAdapter(Context context, List<ZlhTpicGroupBean> data, boolean selectable) {
        super(context, data);
        this.context = context;
        this.selectable = selectable;
    }

    @Override
    protected int getItemLayout(int position, ZlhTpicGroupBean item) {
        return R.layout.item_of_zlhqflsaty_new;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZlhTpicGroupBean item, final int position) {
        // tv_titme shows the group's uptime; iv_edit and iv_del are the ids the fragment's
        // child-click handler switches on.
        holder.setText(R.id.tv_titme,item.getUptime());
        holder.setChildClickListener(R.id.iv_edit, new SuperBaseAdapter.NoOpClickListener());
        holder.setChildClickListener(R.id.iv_del, new SuperBaseAdapter.NoOpClickListener());
        Mylistview mylistview  = (Mylistview) holder.findView(R.id.customlist);
        // A new inner adapter is built on every bind, over this group's own news list.
        mylistview.setAdapter(new BaseListAdapter2<NewsListBean>(context,item.getNews_list()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                NscListViewHolder viewholder;
                // Rows are inflated once and then reused; the holder is kept in the view tag so a
                // reused row skips the view lookups.
                if(null == convertView){
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_zlhqfsc, null);
                    viewholder = new NscListViewHolder(convertView);
                    convertView.setTag(viewholder);
                }else{
                    viewholder = (NscListViewHolder) convertView.getTag();
                }
                final NewsListBean bean = items.get(position);

                // All three sections are hidden first because a reused row may still show the
                // section of the item it held before.
                viewholder.lltAdd.setVisibility(View.GONE);
                viewholder.rltFistitem.setVisibility(View.GONE);
                viewholder.rltItem.setVisibility(View.GONE);
                if (position ==0){
                    viewholder.line.setVisibility(View.GONE);
                }else {
                    viewholder.line.setVisibility(View.VISIBLE);
                }
                // The id test comes before the position test. News ids [0, 7] give an add block at
                // position 0 with no divider and a small row at position 1, while ids [5, 7] give
                // a big card at position 0.
                if (bean.getId()==0){
                    viewholder.lltAdd.setVisibility(View.VISIBLE);
                }else if (bean.getId()!=0 && position == 0){
                    viewholder.rltFistitem.setVisibility(View.VISIBLE);
                    // The big card image gets rounded top corners of 4.0 and shows the
                    // app_productimg placeholder until it loads.
                    Glide.with(context).load(bean.getDefault_pic())
                            .placeholder(R.mipmap.app_productimg)
                            .transform(new RoundedCornersTransform(context, 4.0F, RoundedCornersTransform.CornerType.TOP))
                            .into(viewholder.ivBigimg);
                    viewholder.tvBigtitle.setText(bean.getTitle());
                }else {
                    viewholder.rltItem.setVisibility(View.VISIBLE);
                    ImageLoader.loadProductImage(context,bean.getDefault_pic(),viewholder.ivImg,1);
                    viewholder.tvTitle.setText(bean.getTitle());
                }
                return convertView;
            }
        },true);
        mylistview.setOnItemClickListener(new Mylistview.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int p, Object itemObject) {
                // p indexes this group's news list, so an add row with id 0 reports 0 as well;
                // nothing is sent while no listener is set.
                NewsListBean nbean = item.getNews_list().get(p);
                int id = nbean.getId();
                if (listener!=null){
                    listener.onNewsSelected(id);
                }
            }
        });
    }

    NewsSelectListener listener;

    /**
     * Package-private, so only classes in this package, such as TpicFragement, can implement it.
     */
    interface NewsSelectListener{
        void onNewsSelected(int id);
    }

    public void setOnNewsSelectListener(NewsSelectListener listener){
        this.listener = listener;
    }

    /**
     * Holds the views of one inner news row. ButterKnife.bind fills the annotated fields through
     * ScTpicAdapter$NscListViewHolder_ViewBinding, which is why the fields are not private.
     */
    public class NscListViewHolder {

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
        @BindView(R.id.llt_add)
        LinearLayout lltAdd;
        @BindView(R.id.line)
        TextView line;

        public NscListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    PositionListener tuiguangContext;

    public void setPositionListener(PositionListener Listener) {
        tuiguangContext = Listener;
    }

    /**
     * IDs are group positions, so they shift when an earlier group is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
