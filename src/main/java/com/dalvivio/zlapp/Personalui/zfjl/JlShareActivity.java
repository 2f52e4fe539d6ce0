/*
 * Shows a screen with a header and four fixed reward entries, such as forwarding articles or
 * inviting friends, with each row's image and text hard-coded per entry. initViews binds the
 * views, adds the header and installs an adapter over the keys 1 to 4, and getView maps each key
 * to its content. The activity also acts as an InterviewView backed by an InterviewPresenter. Of
 * its callbacks, only onReset does anything: it shows a network error.
 */
package com.dalvivio.zlapp.Personalui.zfjl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;

public class JlShareActivity extends BaseAty1 implements InterviewView {


    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Returns whatever newPresenter builds, so overriding newPresenter is enough to change the
     * presenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jlshare;
    }

    @Override
    public void initViews() {
        // Must run first, because the bound fields used below stay null until this call.
        ButterKnife.bind(this);

        topBack(baseTopRightBtn);

        View header = LayoutInflater.from(this).inflate(R.layout.item_of_jlshareaty_header, null);
        // The header is added before setAdapter is called; on platform versions before KitKat,
        // addHeaderView throws if an adapter is already set.
        listview.addHeaderView(header);


        // Each integer is the key of one row, and getView turns the key into that row's content;
        // the order here is the display order below the header.
        ArrayList list=new ArrayList<Integer>();
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        BaseListAdapter2 adapter=new BaseListAdapter2(this,list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A row view is inflated only when no recycled view is offered, and its holder is
                // stored in the tag; a recycled row gets its holder back from the tag instead.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_jlshareaty, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The position counts only data rows, so position 0 yields key 1, the
                // article-forwarding entry. Every case sets all five views, because recycled rows
                // still show the old content. A key outside 1 to 4 would leave that old content in
                // place.
                switch ((Integer) items.get(position)) {
                    case 1:
                        holder.ivImg.setImageResource(R.mipmap.app_rewart);
                        holder.tvTitle.setText("转发文章");
                        holder.tvText1.setText("天天可以领红包");
                        holder.tvText2.setText("转发文章阅读，就给你发红包");
                        holder.tvShare.setText("去转发");
                        break;
                    case 2:
                        holder.ivImg.setImageResource(R.mipmap.app_rewjob);
                        holder.tvTitle.setText("分享自己职位");
                        holder.tvText1.setText("天天可以领简历");
                        holder.tvText2.setText("分享职位，送简历，每天2份");
                        holder.tvShare.setText("去分享");
                        break;
                    case 3:
                        holder.ivImg.setImageResource(R.mipmap.app_rewbuss);
                        holder.tvTitle.setText("寻求合伙人");
                        holder.tvText1.setText("月月可以领工资");
                        holder.tvText2.setText("介绍熟人，给佣金，还分提成");
                        holder.tvShare.setText("去寻找");
                        break;
                    case 4:
                        // Key 4 shows the same image as key 1.
                        holder.ivImg.setImageResource(R.mipmap.app_rewart);
                        holder.tvTitle.setText("邀请好友");
                        holder.tvText1.setText("邀请成功就送红包");
                        holder.tvText2.setText("邀请好友注册，红包拿到手软");
                        holder.tvShare.setText("去邀请");
                        break;
                }

                return convertView;
            }
        };

        listview.setAdapter(adapter);




    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public void showResult(String data) {

    }

    @Override
    public void showHistory(String data) {

    }

    @Override
    public void showPending(String data) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    /**
     * The presenter calls this after a failed request, once onLoad has already run.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }


    /**
     * ButterKnife fills these fields from each inflated row through
     * JlShareActivity$ViewHolder_ViewBinding, which looks up the same five ids.
     */
    class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_text1)
        TextView tvText1;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_text2)
        TextView tvText2;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
