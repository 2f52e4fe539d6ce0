/*
 * Renders ResumeJyBean entries as list rows with the school on one line and the major, education
 * level and time on another, joined by separators. getView reuses the EducationHolder stored in a
 * recycled row's tag and creates and tags one only for a fresh row. items and inflater come from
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
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.StringUtils;

public class ResumeEducationAdapter extends BaseListAdapter<ResumeJyBean> {
    public ResumeEducationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EducationHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_resume_education, null);
            holder = new EducationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EducationHolder) convertView.getTag();
        }
        ResumeJyBean bean = items.get(position);
        if (bean != null) {
            // Appending "" turns a null school into the text "null" instead of failing.
            holder.tvSchool.setText(bean.getSchool() + "");
            String speciality;
            // Without a major the line is the level and then the time, e.g. "X  |  T"; with a
            // major it is "M  |  X  |  T".
            if (StringUtils.isEmpty(bean.getZhuanye())) {
                speciality = bean.getXueli() + "" + "  |  " + bean.getTime_str();
            } else {
                speciality = bean.getZhuanye() + "" + "  |  " + bean.getXueli() + "" + "  |  " + bean.getTime_str();
            }
            // Handles an empty leading part: an empty level gives "  |  T", which becomes "T".
            // replace removes every separator, not just the first.
            if(speciality.startsWith("  |  ")){
                speciality = speciality.replace("  |  ", "");
            }
            holder.tvZhuanye.setText(speciality);
        }
        return convertView;
    }

    class EducationHolder {
        @BindView(R.id.tv_school)
        TextView tvSchool; //学校
        @BindView(R.id.tv_zhuanye)
        TextView tvZhuanye; //专业

        public EducationHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
