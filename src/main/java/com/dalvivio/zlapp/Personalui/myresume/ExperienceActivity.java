package com.dalvivio.zlapp.Personalui.myresume;

import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.ResumeGsBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Edits one work experience of the résumé: the experience form of ExperienceokActivity, filled
 * from the "bean" extra (a ResumeGsBean), so that saving updates that entry and deleting removes
 * it. The times come from the entry's time text, "year.month" for the start and for the end or
 * "至今" for an experience that goes on.
 */
public class ExperienceActivity extends ExperienceokActivity {
    private static final Pattern YEAR_MONTH = Pattern.compile("(\\d{4})\\D(\\d{1,2})");

    @Override
    public void initViews() {
        super.initViews();
        ResumeGsBean bean = (ResumeGsBean) getIntent().getExtras().getSerializable("bean");
        if (bean == null) {
            return;
        }
        experienceId = "" + bean.getId();
        companyName = bean.getGongsi();
        dutyName = bean.getZhiwei();
        lastDutyName = dutyName;
        experienceFlag = bean.getPingbi();
        ((TextView) findViewById(R.id.tv_companyname_experience)).setText(companyName);
        ((TextView) findViewById(R.id.tv_duty_experience)).setText(dutyName);
        ((EditText) findViewById(R.id.et_content_experience)).setText(bean.getMiaoshu());
        String time = bean.getTime_str() == null ? "" : bean.getTime_str();
        Matcher matcher = YEAR_MONTH.matcher(time);
        if (matcher.find()) {
            startYear = Integer.parseInt(matcher.group(1));
            startMonth = Integer.parseInt(matcher.group(2));
            ((TextView) findViewById(R.id.tv_starttime_experience)).setText(startYear + "." + startMonth);
            if (matcher.find()) {
                endYear = Integer.parseInt(matcher.group(1));
                endMonth = Integer.parseInt(matcher.group(2));
                ((TextView) findViewById(R.id.tv_endtime_experience)).setText(endYear + "." + endMonth);
            } else if (time.contains("至今")) {
                endNow = 1;
                ((TextView) findViewById(R.id.tv_endtime_experience)).setText("至今");
            }
        }
    }
}
