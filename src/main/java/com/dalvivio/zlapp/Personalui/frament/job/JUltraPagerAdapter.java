/*
 * Shows job entries as ViewPager pages, one inflated item_of_joblist_itemtop view per JoblistBean.
 * instantiateItem inflates a page, fills it through a ButterKnife-bound ViewHolder, attaches a
 * click handler and adds it to the container. destroyItem removes it again, and isViewFromObject
 * matches pages by identity because the page view itself is returned as the key. Tapping a page
 * reads the logged-in user's InfoBean and opens either a one-to-one chat with the entry's poster
 * or the job detail screen.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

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
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class JUltraPagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so the boolean-only constructor still yields a count of 0; the other
     * constructor replaces it with the caller's list, which may be null.
     */
    List<JoblistBean> beans = new ArrayList<>();
    Context context;

    private boolean enabled;

    public JUltraPagerAdapter(List<JoblistBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    public JUltraPagerAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        // A null list from the first constructor is swapped for an empty one, so the pager sees 0
        // pages instead of a NullPointerException.
        if (beans == null) {
            beans = new ArrayList<>();
        }

        return beans.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent because the page is attached to container explicitly below;
        // its root must be a LinearLayout since destroyItem casts it.
        final View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_of_joblist_itemtop, null);

        final JoblistBean jobstuBean = beans.get(position);
        ViewHolder vh = new ViewHolder(item);
        // Any exception while filling the views is printed and swallowed, so the page still gets
        // its click handler and is added even if some fields stayed unset.
        try {
            ImageLoader.loadProductImageTransform(context, jobstuBean.getAvatar(), vh.ivHeadimgResume, R.mipmap.app_icon, 1);
            vh.tvNameOfJobResume.setText(jobstuBean.getJob_name());
            // Pay range text, e.g. paylow 5 and payhight 8 give "￥5K-8K".
            vh.tvArrangeOfPayResume.setText("￥" + jobstuBean.getPaylow() + "K-" + jobstuBean.getPayhight() + "K");
            vh.tvLocationResume.setText(jobstuBean.getDiqu());
            vh.tvExpResume.setText(jobstuBean.getNianxian());
            vh.tvEduResume.setText(jobstuBean.getXueli() + "");
            vh.tvNameResume.setText(jobstuBean.getRealname());
            // Joins getZhiwei and getNick_name with " | ", e.g. "A" and "B" become "A | B".
            vh.tvDutyResume.setText(jobstuBean.getZhiwei() + " | " + jobstuBean.getNick_name());
            // Runs after the head image load, so whatever drawable ivHeadimgResume holds at this
            // moment is passed along with the avatar for imgGuanggao.
            ImageLoader.loadProductImageWithDrawable(context, jobstuBean.getAvatar(), vh.imgGuanggao, vh.ivHeadimgResume.getDrawable(), 1);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler uses the position captured when this page was instantiated and reads beans
        // at click time, so it acts on whatever entry sits at that index then.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                // Users whose utype is "1" chat only when UserSession reports their job info
                // complete and otherwise see the job detail; any other utype goes straight to
                // chat.
                if ("1".equals(bean.getUtype())) {

                    //先返回判断是否完善信息
                    boolean jobinfocomplete = UserSession.isJobInfoComplete();
                    if (jobinfocomplete) {
                        //完善 聊天
                        //不完善，查看

                        TukzBean bean1 = new TukzBean(beans.get(position).getRealname(), beans.get(position).getAvatar(),
                                beans.get(position).getId(), beans.get(position).getUid());

                        // The TukzBean carries the entry's realname, avatar, id and uid, and the
                        // C2C (one-to-one) conversation is addressed by hx_id.
                        ConversationHelper.openChat(bean1, TIMConversationType.C2C, beans.get(position).getHx_id(), context);
                    } else {
                        //查看
                        Bundle bundle1 = new Bundle();
                        // The detail screen receives only the job id, under the key "id".
                        bundle1.putInt("id", beans.get(position).getId());
                        AppNavigator.openJobDetail(context, bundle1);

                    }
                } else {
                    //聊天
                    TukzBean bean1 = new TukzBean(beans.get(position).getRealname(), beans.get(position).getAvatar(),
                            beans.get(position).getId(), beans.get(position).getUid());

                    ConversationHelper.openChat(bean1, TIMConversationType.C2C, beans.get(position).getHx_id(), context);
                }

            }
        });
        // The pager expects instantiateItem to add the view itself; returning that same view is
        // what lets isViewFromObject compare by identity.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    class ViewHolder {
        ViewHolder(View item) {
            ButterKnife.bind(this, item);
        }

        @BindView(R.id.img_guanggao)
        ImageView imgGuanggao;
        @BindView(R.id.tv_name_of_job_resume)
        TextView tvNameOfJobResume;
        @BindView(R.id.tv_arrange_of_pay_resume)
        TextView tvArrangeOfPayResume;
        @BindView(R.id.tv_exp_resume)
        TextView tvExpResume;
        @BindView(R.id.tv_edu_resume)
        TextView tvEduResume;
        @BindView(R.id.tv_location_resume)
        TextView tvLocationResume;
        @BindView(R.id.tv_location_resume1)
        TextView tvLocationResume1;
        @BindView(R.id.lltext1)
        LinearLayout lltext1;
        @BindView(R.id.count_llt)
        LinearLayout countLlt;
        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;
        @BindView(R.id.tv_name_resume)
        TextView tvNameResume;
        @BindView(R.id.tv_duty_resume)
        TextView tvDutyResume;
    }

}
