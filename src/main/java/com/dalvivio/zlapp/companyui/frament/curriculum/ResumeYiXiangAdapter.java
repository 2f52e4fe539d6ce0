/*
 * Renders ResumeYxBean entries as rows showing the expected position, pay range and location.
 * getView reuses the YiXiangHolder stored in a recycled row's tag. It inflates
 * item_cui_resume_yixiang and binds a new holder only when convertView is null. items and inflater
 * come from BaseListAdapter.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.ResumeYxBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.StringUtils;

public class ResumeYiXiangAdapter extends BaseListAdapter<ResumeYxBean> {
    public ResumeYiXiangAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YiXiangHolder holder;
        // The holder is created once per inflated row and attached as its tag, which the else
        // branch relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_resume_yixiang, null);
            holder = new YiXiangHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (YiXiangHolder) convertView.getTag();
        }
        ResumeYxBean bean = items.get(position);
        if (bean != null) {
            // Empty position or area clears the text view, so a reused row does not
            // show the previous entry's text.
            if (!StringUtils.isEmpty(bean.getZhiwei())) {
                holder.tvJobName.setText(bean.getZhiwei());
            } else {
                holder.tvJobName.setText("");
            }
            if (!StringUtils.isEmpty(bean.getAdd_str())) {
                holder.tvJobArea.setText(bean.getAdd_str());
            } else {
                holder.tvJobArea.setText("");
            }
            // Low and high pay each get a k suffix after a ¥ prefix, e.g. paylow 5 and payhight 8
            // give "¥5k - 8k". The range is set every time, so no stale range survives reuse.
            holder.tvJobMoney.setText("¥" + bean.getPaylow() + "k" + " - " + bean.getPayhight() + "k");
        }
        return convertView;
    }

    class YiXiangHolder {
        @BindView(R.id.tv_job_name)
        TextView tvJobName; //期望职位
        @BindView(R.id.tv_job_money)
        TextView tvJobMoney; //期望薪资
        @BindView(R.id.tv_job_area)
        TextView tvJobArea; //期望地点

        public YiXiangHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
