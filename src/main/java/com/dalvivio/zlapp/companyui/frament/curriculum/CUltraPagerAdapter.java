/*
 * Supplies ViewPager pages, one per DataBean in items, each showing avatar, sex icon, real name,
 * nianxian, xueli and the first yixiang entry. instantiateItem inflates item_cui_topcurritem,
 * binds it through ViewHolder, fills it from the item at that position, adds it to the container
 * and returns the view itself as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes it. Tapping a page opens a C2C chat when the session jid is non-zero, and
 * otherwise opens the resume detail for the item's id.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.currnew.CurrnewBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class CUltraPagerAdapter extends PagerAdapter {

    /**
     * Replaced by the list given to the first constructor; getCount turns a null list into an
     * empty one, so the pager then sees zero pages.
     */
    List<DataBean> items = new ArrayList<>();
    Context context;
    public CUltraPagerAdapter(List<DataBean> items, Context context ){
        this.items = items;
        this.context = context;
    }
    /**
     * Set only by the boolean constructor, which leaves context null and items as the empty list
     * from the field initializer.
     */
    private boolean enabled;

    public CUltraPagerAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        if (items == null)
            items = new ArrayList<>();
        return items.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view;
        // The page root must be a LinearLayout, since this cast and the one in destroyItem rely on
        // it; it is inflated without a parent and attached by addView below.
        view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_cui_topcurritem, null);
        DataBean rb = items.get(position);
        ViewHolder holder = new ViewHolder(view);
        // An empty avatar skips the load, so imgAvatar keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(rb.getAvatar())) {
            ImageLoader.loadProductImageTransform(context,
                    rb.getAvatar(),
                    holder.imgAvatar,
                    R.mipmap.app_icon,
                    1);
        }
        // usex 1 shows app_sex0 and 2 shows app_sex1; any other value leaves the layout's icon.
        if (rb.getUsex() == 1) {
            holder.imgSex.setImageResource(R.mipmap.app_sex0);
        } else if (rb.getUsex() == 2) {
            holder.imgSex.setImageResource(R.mipmap.app_sex1);
        }
        holder.tvName.setText(rb.getRealname());
        // Appending "" turns the value into text; a null value shows as "null".
        holder.tvWorkYear.setText(rb.getNianxian() + "");
        holder.tvWorkStudy.setText(rb.getXueli() + "");
        // Only the first entry of getYixiang is shown; a null or empty list leaves these fields unset.
        if (rb.getYixiang() != null && !rb.getYixiang().isEmpty()){
            holder.tvToJob.setText(rb.getYixiang().get(0).getZhiwei());
            // With paylow 5 and payhight 8, the full text is "¥5k - 8k" and "5k - 8k" is passed as
            // the second argument.
            holder.tvToMoney.setText(AppUtils.highlightRegexRed("¥" + rb.getYixiang().get(0).getPaylow() + "k" + " - " + rb.getYixiang().get(0).getPayhight() + "k",
                    rb.getYixiang().get(0).getPaylow() + "k" + " - " + rb.getYixiang().get(0).getPayhight() + "k"));
            holder.tvWorkArea.setText(rb.getYixiang().get(0).getAdd_str() + "");
        }
        try {
            // The background is loaded with imgAvatar's current drawable; any exception is
            // printed, and the page is still added.
            ImageLoader.loadProductImageWithDrawable(context,rb.getAvatar(),holder.bgimage,holder.imgAvatar.getDrawable(),1);
        }catch (Exception e){
            e.printStackTrace();
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jid is parsed on each tap; a non-numeric value throws NumberFormatException
                // inside the click handler.
                int jid =Integer.parseInt(UserSession.getJid());
                if(jid!= 0){
                    // The item is read from items at click time, so it reflects the list then. The
                    // chat is keyed by its hx_id and carries realname, avatar, jid and the item
                    // id.
                    ConversationHelper.openChat(new TukzBean(items.get(position).getRealname(),items.get(position).getAvatar()
                            ,jid,items.get(position).getId()), TIMConversationType.C2C,items.get(position).getHx_id(),context);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",items.get(position).getId());
                    AppNavigator.openResumeDetail(context,bundle );
                }
            }
        });
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches that page.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor,
     * which fails if any listed id is missing from the page layout.
     */
    static class ViewHolder{
        @BindView(R.id.bgimage)
        ImageView bgimage;
        @BindView(R.id.tv_work_area)
        TextView tvWorkArea;
        @BindView(R.id.tv_work_year)
        TextView tvWorkYear;
        @BindView(R.id.tv_work_study)
        TextView tvWorkStudy;
        @BindView(R.id.tv_evernow_job)
        TextView tvEvernowJob;
        @BindView(R.id.tv_ever_job)
        TextView tvEverJob;
        @BindView(R.id.ll_ever)
        LinearLayout llEver;
        @BindView(R.id.count_llt)
        LinearLayout countLlt;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_to_job)
        TextView tvToJob;
        @BindView(R.id.tv_to_money)
        TextView tvToMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
