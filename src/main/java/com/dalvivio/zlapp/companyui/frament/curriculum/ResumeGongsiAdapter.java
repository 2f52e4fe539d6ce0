/*
 * Renders ResumeGsBean entries as rows of time, position with company, and description. Rows are
 * recycled through a ResumeGongsiHolder kept in each view's tag. items and inflater come from
 * BaseListAdapter.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;

public class ResumeGongsiAdapter extends BaseListAdapter<ResumeGsBean> {
    public ResumeGongsiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumeGongsiHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_resume_gongsi, null);
            holder = new ResumeGongsiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ResumeGongsiHolder) convertView.getTag();
        }
        ResumeGsBean bean = items.get(position);
        if (bean != null) {
            holder.tvTime.setText(bean.getTime_str() + "");
            // E.g. position "P" and company "C" give "P  |  C".
            String gongsi = bean.getZhiwei() + "" + "  |  " + bean.getGongsi();
            // A blank side leaves a dangling separator: "  |  C" becomes "C" and "P  |  " becomes
            // "P". replace drops every separator, so a string that starts or ends with one loses
            // them all.
            if(gongsi.startsWith("  |  ") || gongsi.endsWith("  |  ")){
                gongsi = gongsi.replace("  |  ", "");
            }
            holder.tvJobName.setText(gongsi);
            // Appending "" shows a null description as "null".
            holder.tvJobMsg.setText(bean.getMiaoshu() + "");
        }
        return convertView;
    }

    class ResumeGongsiHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_job_msg)
        TextView tvJobMsg;

        public ResumeGongsiHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
