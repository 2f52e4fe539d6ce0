/*
 * Binds a list of DataBean rows to one shared item layout, turning each row into either a
 * candidate summary card or an ad block, chosen by the row's ad type and ad list. When the header
 * is enabled, row 0 also shows a search bar and an auto-scrolling banner fed from a separate top
 * list. convert first hides the banner and ad card, which recycled views may still show, and then
 * fills in a single branch. The whole binding runs inside a try, so any exception leaves both
 * blocks hidden. Taps on an ad card's close view are reported by position to a listener set from
 * outside.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.GalleryAdapter1;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.JumpUtil;
import com.dalvivio.zlapp.untils.StringUtil;
import com.dalvivio.zlapp.untils.TextSpanUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CurRecyclertopAdapter extends SuperBaseAdapter<DataBean> {


    /**
     * Used for image loading, starting activities and reading resources and display metrics.
     */
    private Context context;
    /**
     * Starts as an empty list, so the size checks in convert work when no top list is given. Both
     * the three-argument constructor and setTopItems keep the caller's list by reference.
     */
    List<DataBean> topItems = new ArrayList<>();
    /**
     * Stays true only through the three-argument constructor, because the two-argument one sets it
     * to false.
     */
    boolean showHeader = true;
    boolean dataChanged = false;
    CUltraPagerAdapter pagerAdapter = null;
    /**
     * Receives the adapter position of an ad card whose close view was tapped. It may be null, and
     * that case is checked at click time.
     */
    PositionListener positionListener;




    /**
     * With this constructor row 0 gets no search bar and no banner and binds like every other row.
     */
    public CurRecyclertopAdapter(Context context, List<DataBean> datas) {
        super(context, datas);
        this.context = context;
        this.showHeader = false;
    }

    /**
     * The header stays enabled, and the banner pages come from the given top list.
     */
    public CurRecyclertopAdapter(Context context, List<DataBean> datas, List<DataBean> top) {
        super(context, datas);
        this.context = context;
        this.topItems = top;
    }

    /**
     * No refresh is triggered here, so the banner reflects the new list only when row 0 is bound
     * again.
     */
    public void setTopItems(List<DataBean> top) {
        this.topItems = top;
        this.dataChanged = true;
    }


    /**
     * The same holder may come back for a different position, so every view that any branch
     * changes is set again or reset on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataBean item, int position) {
        // Each branch shows again only the block it needs, so a recycled view never keeps an old
        // banner or ad card.
        helper.getView(R.id.view_llt).setVisibility(View.GONE);
        helper.getView(R.id.count_llt1).setVisibility(View.GONE);
        try {
            // The header parts sit inside the first row's own layout, not in a separate view type.
            if (position == 0 && showHeader) {
                UltraViewPager ultraViewPager = (UltraViewPager) helper.getView(R.id.myviewpager);
                helper.getView(R.id.rl_search).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, CurrsearchAty.class));
                    }
                });
                // If the top list is empty, view_llt stays hidden from the reset above and no
                // pager adapter is attached.
                if (topItems.size() > 0) {
                    helper.getView(R.id.view_llt).setVisibility(View.VISIBLE);
                    // A new pager adapter is built each time row 0 is bound, replacing whatever
                    // the pager held before.
                    CUltraPagerAdapter adapter = new CUltraPagerAdapter(topItems, context);
                    ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                    ultraViewPager.setAdapter(adapter);

                    ultraViewPager.setInfiniteRatio(100);

                    // Auto-scroll is off by default and is switched back on only when there is
                    // more than one page.
                    ultraViewPager.setAutoScroll(0);
                    if (topItems.size() > 1) {
                        ultraViewPager.setInfiniteLoop(true);
                        ultraViewPager.setAutoScroll(3000);
                        ultraViewPager.initIndicator();
                        // The indicator radius in dp equals the number of top items; for example,
                        // 3 items give 3 dp, converted to pixels for the current screen density.
                        ultraViewPager.getIndicator()
                                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                                .setFocusColor(Color.GREEN)
                                .setNormalColor(Color.WHITE)
                                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topItems.size(),
                                        context.getResources().getDisplayMetrics()));
                        ultraViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
                        ultraViewPager.getIndicator().build();
                    } else {
                        // With a single page there is no indicator, no infinite loop and no
                        // auto-scroll.
                        ultraViewPager.disableIndicator();
                    }

                    adapter.notifyDataSetChanged();
                }
            } else {
                // Rows other than the header hide the search bar and drop its listener, so a
                // recycled first-row view does not keep the search click.
                helper.getView(R.id.rl_search).setVisibility(View.GONE);
                helper.getView(R.id.rl_search).setOnClickListener(null);
            }

            // The ad image is hidden by default and shown again only for ad type 2.
            helper.getView(R.id.img_guanggao).setVisibility(View.GONE);
            helper.getView(R.id.img_guanggao).setOnClickListener(null);

            // A row is drawn as a candidate card when its ad type is zero or less, or when its ad
            // list is null or empty. For example, ad type 2 with an empty ad list still renders as
            // a candidate.
            if (item.getAd_type() <= 0 || item.getAd() == null || item.getAd().size() <= 0) {
                helper.getView(R.id.count_llt).setVisibility(View.VISIBLE);
                // An empty or missing avatar falls back to the app icon, which is also the
                // placeholder while a real avatar loads.
                if (!StringUtil.isNullOrEmpty((CharSequence) item.getAvatar())) {
                    ImageLoader.loadProductImageTransform(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
                } else {
                    ((ImageView) helper.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
                }
                // Only sex codes 1 and 2 set an icon. Other values clear it.
                if (item.getUsex() == 1) {
                    ((ImageView) helper.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex0);
                } else if (item.getUsex() == 2) {
                    ((ImageView) helper.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex1);
                } else {
                    ((ImageView) helper.getView(R.id.img_sex)).setImageDrawable(null);
                }
                helper.setText(R.id.tv_name, item.getRealname());
                // Joining with an empty string turns the value into text before it is set.
                helper.setText(R.id.tv_work_year, item.getNianxian() + "");
                helper.setText(R.id.tv_work_study, item.getXueli() + "");
                // An age of zero or less hides the age view instead of showing "0岁".
                if (item.getAge() > 0) {
                    helper.setText(R.id.tv_work_age, item.getAge() + "岁");
                    helper.setVisible(R.id.tv_work_age, true);
                } else {
                    helper.setVisible(R.id.tv_work_age, false);
                }
                // Only the first job-intent entry is shown. A null or empty list blanks all three
                // fields, so a recycled view keeps no old values.
                if (item.getYixiang() != null && item.getYixiang().size() > 0) {
                    helper.setText(R.id.tv_to_job, item.getYixiang().get(0).getZhiwei());
                    // The full text reads like "¥8k - 15k". The second argument is the same pay
                    // range without the ¥ prefix.
                    helper.setText(R.id.tv_to_money, TextSpanUtil.highlight("¥" + item.getYixiang().get(0).getPaylow() + "k - " + item.getYixiang().get(0).getPayhight() + "k",
                            item.getYixiang().get(0).getPaylow() + "k - " + item.getYixiang().get(0).getPayhight() + "k"));
                    helper.setText(R.id.tv_work_area, item.getYixiang().get(0).getAdd_str() + "");

                } else {
                    helper.setText(R.id.tv_to_job, "");
                    helper.setText(R.id.tv_to_money, "");
                    helper.setText(R.id.tv_work_area, "");
                }
                // The distance view is made visible again on each bind, because the branch below
                // may have hidden it on a recycled view.
                helper.getView(R.id.tv_read_no).setVisibility(View.VISIBLE);
                // A distance above 1 is shown in km with two decimals, so 3.456 becomes "|
                // 3.46km". A distance of 9999 or more keeps its space but is invisible. A distance
                // of 1 or less is shown in metres, so 0.25 becomes "|  250m".
                if (item.getDistance() > 1) {
                    DecimalFormat df3 = new DecimalFormat("######0.00");
                    helper.setText(R.id.tv_read_no, "|  " + df3.format(item.getDistance()) + "km");
                    if (item.getDistance() >= 9999) {
                        helper.getView(R.id.tv_read_no).setVisibility(View.INVISIBLE);
                    }
                } else {
                    DecimalFormat df2 = new DecimalFormat("######0");
                    helper.setText(R.id.tv_read_no, "|  " + df2.format(item.getDistance() * 1000) + "m");
                }
                // The current-status line and the previous job and company show only when the
                // status text is non-empty.
                if (item.getStatus_str() != null && !StringUtil.isNullOrEmpty((CharSequence) item.getStatus_str())) {
                    helper.getView(R.id.ll_ever).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_evernow_job, item.getStatus_str());
                    helper.setText(R.id.tv_ever_job, item.getZhiwei() + "  |  " + item.getGongsi());
                } else {
                    helper.getView(R.id.ll_ever).setVisibility(View.GONE);
                }

            } else {
                // This is the ad path, so the candidate card is hidden. Only ad types 2 and 200
                // show anything; any other positive type leaves all blocks hidden.
                helper.getView(R.id.count_llt).setVisibility(View.GONE);
                switch (item.getAd_type()) {
                    case 2:
                        helper.getView(R.id.img_guanggao).setVisibility(View.VISIBLE);
                        // Only the first ad entry is used, both for the image and for its jump
                        // URL.
                        ImageLoader.loadImageNoMemory(item.getAd().get(0).getAd_img(), context, (ImageView) helper.getView(R.id.img_guanggao));
                        helper.getView(R.id.img_guanggao).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The URL is read when the image is clicked, not when the row is
                                // bound. A link containing the sign path is opened with
                                // openSignUrl, and every other link with openUrl.
                                String s = item.getAd().get(0).getJump_url();
                                if (s.contains("web/web_sign.ashx")) {
                                    JumpUtil.openSignUrl(context, s);
                                } else {
                                    JumpUtil.openUrl(context, s);
                                }
                            }
                        });
                        break;
                    case 200:
                        helper.getView(R.id.count_llt1).setVisibility(View.VISIBLE);
                        // A null info text hides the detail view instead of leaving old text from
                        // a recycled row.
                        if (item.getAd().get(0).getInfo() != null) {
                            helper.setText(R.id.tv_detail, item.getAd().get(0).getInfo());
                            helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                        }else{
                            helper.getView(R.id.tv_detail).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.item_onethreat).setBackground(context.getResources().getDrawable(R.drawable.textview_white));
                        // Exactly one picture shows the single image, and exactly three show the
                        // horizontal gallery. Any other count, 2 included, hides both, and so does
                        // a null picture list.
                        if(item.getAd().get(0).getPic_array()!=null){
                            if(1==item.getAd().get(0).getPic_array().size()){
                                helper.getView(R.id.llt_more).setVisibility(View.GONE);
                                ImageLoader.loadImageSource(item.getAd().get(0).getPic_array().get(0).getUrl(),context,(ImageView)helper.getView(R.id.iv_oneimg));
                                helper.getView(R.id.iv_oneimg).setVisibility(View.VISIBLE);
                            }else if(3==item.getAd().get(0).getPic_array().size()){
                                // The gallery adapter takes plain URL strings, so they are copied
                                // out of the picture entries.
                                ArrayList<String> urlList=new ArrayList<>();
                                for (int i=0;i<item.getAd().get(0).getPic_array().size();i++){
                                    urlList.add(item.getAd().get(0).getPic_array().get(i).getUrl());
                                }
                                helper.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                                helper.getView(R.id.llt_more).setVisibility(View.VISIBLE);
                                //初始化RecycleView
                                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.id_recyclerview_horizontal);
                                //设置布局管理器
                                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
                                // A horizontal manager is needed for the three thumbnails. Nested
                                // scrolling is turned off so this inner list does not join the
                                // outer list's scrolling.
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setNestedScrollingEnabled(false);
                                //设置适配器
                                GalleryAdapter1 adapter = new GalleryAdapter1(context, urlList,R.layout.item_of_activity_recycler_tgmore);

                                recyclerView.setAdapter(adapter);
                                // A tap on any thumbnail acts on the ad entry as a whole, and the
                                // tapped position is ignored. Type 1 opens job details with the
                                // job id, type 2 opens the ad URL, type 3 opens the template
                                // screen with the template bean, and other types do nothing.
                                adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, Object data, int position) {
                                        new Intent();
                                        new Bundle();

                                        switch (item.getAd().get(0).getType_id()){
                                            case 1:
                                                Bundle bundles = new Bundle();
                                                bundles.putInt("id", item.getAd().get(0).getJob_id());
                                                JumpUtil.toJobDetail(context, bundles);
                                                break;
                                            case 2:
                                                String  s =item.getAd().get(0).getUrl();
                                                JumpUtil.openUrl(context,s);
                                                break;
                                            case 3:
                                                Bundle bundle3 = new Bundle();
                                                bundle3.putSerializable("bean",item.getAd().get(0).getMuban());
                                                JumpUtil.startActivity(context,TgzjmbylAty1.class,bundle3);
                                                break;
                                        }
                                    }
                                });
                                adapter.notifyDataSetChanged();

                            }else{
                                helper.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                                helper.getView(R.id.llt_more).setVisibility(View.GONE);
                            }
                        }else{
                            helper.getView(R.id.iv_oneimg).setVisibility(View.GONE);
                            helper.getView(R.id.llt_more).setVisibility(View.GONE);
                        }

                        // This button always opens the same promotion screen, whatever the ad
                        // contains.
                        helper.getView(R.id.tv_fbgg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, TgmessageAty.class));
                            }
                        });
                        // The position is captured at bind time. Removing the row is left to the
                        // listener, and with no listener set the tap does nothing.
                        helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (positionListener != null) {
                                    positionListener.onPositionChanged(position);
                                }

                            }
                        });

                        break;
                }
            }
        } catch (Exception e) {
            // If any step of binding throws, the banner and ad card are hidden so a half-filled
            // block is not left on screen.
            helper.getView(R.id.view_llt).setVisibility(View.GONE);
            helper.getView(R.id.count_llt1).setVisibility(View.GONE);
        }

    }

    /**
     * Every row uses one layout that holds the header, candidate and ad views together, and
     * visibility decides which part is seen.
     */
    @Override
    protected int getItemLayout(int position, DataBean bean) {
        return R.layout.item_cui_curritemtop;
    }

    /**
     * The id is the adapter position itself, so the same data gets a new id when it moves to
     * another position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The listener is read only when a close view is clicked, so it can be set before or after
     * rows are bound.
     */
    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }
}
