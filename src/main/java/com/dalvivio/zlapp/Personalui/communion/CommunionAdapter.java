/*
 * Fills each item_of_communion row from a CommunioAtyBean and its nested job info. The row shows
 * the name, the job title, the update time and a summary text with the salary coloured red, and
 * the avatar is loaded into the row's image. SuperBaseAdapter calls convert once per bound
 * position.
 */
package com.dalvivio.zlapp.Personalui.communion;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.communion.CommunioAtyBean;
import com.dalvivio.zlapp.bean.invitation.JobInfoBean.JobInfoBean1;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunionAdapter extends SuperBaseAdapter<CommunioAtyBean> {
    private Context context;
    public CommunionAdapter(Context context, List<CommunioAtyBean> list) {
        super(context, list);
        this.context=context;
    }



    @Override
    protected void convert(BaseViewHolder viewHolder, CommunioAtyBean item, int position) {
        JobInfoBean1 item2 = item.getJob_info();
        viewHolder.setText(R.id.tv_name_of_communion, item2.getRealname());
        viewHolder.setText(R.id.tv_jobname_of_communion, item2.getJob_name());
        viewHolder.setText(R.id.tv_time_of_communion, item.getUptime());
        String resumeList="";
        // Salary text is built first, e.g. paylow 5 and payhight 10 give "¥5K-10K".
        resumeList="¥"+item2.getPaylow()+"K-"+item2.getPayhight()+"K";

        // A zero upper pay drops the salary part entirely, so the summary starts from the
        // experience field.
        if(item2.getPayhight()==0){
            resumeList="";
        }
        item2.getNianxian();
        if(!StringUtils.isEmpty(item2.getNianxian())){
            resumeList=resumeList+"|"+item2.getNianxian();
        }
        if(!StringUtils.isEmpty(item2.getXueli())){
            resumeList=resumeList+"|"+item2.getXueli();
        }
        if(item2.getDiqu()!=null){
            // A summary shorter than two characters is replaced by the region rather than appended
            // to. For example, "" with region "X" gives "X", while "¥5K-10K" gives "¥5K-10K|X".
            if(resumeList.length()<2){
                resumeList= item2.getDiqu();
            }else{
                resumeList=resumeList+"|"+item2.getDiqu();
            }
        }

        if(resumeList.length()>0){
            // Highlight the salary range in red
            SpannableStringBuilder builder = new SpannableStringBuilder(resumeList);
            // The pattern is rebuilt from the same salary text, so it only finds a match when the
            // salary part was kept; with payhight 0 nothing is coloured.
            Pattern pattern = Pattern.compile("¥"+item2.getPaylow()+"K-"+item2.getPayhight()+"K", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(resumeList);
            while (matcher.find()) {
                int indexStart = matcher.start(0);
                int indexEnd = matcher.end(0);
                // The coloured builder is set on tv_profession_edubg below.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            ((TextView) viewHolder.getView(R.id.tv_profession_edubg)).setText(builder);
        }else{
            // The empty case clears tv_profession_edubg.
            viewHolder.setText(R.id.tv_profession_edubg, "");
        }

        // The avatar falls back to app_icon as the placeholder resource.
        ImageLoader.loadProductImageTransform(context,item2.getAvatar()
                ,(ImageView)viewHolder.getView(R.id.iv_headimg_resume),R.mipmap.app_icon,1);
    }

    @Override
    protected int getItemLayout(int position, CommunioAtyBean item) {
        return R.layout.item_of_communion;
    }

}
