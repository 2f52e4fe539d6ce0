/*
 * Holder that inflates the jf body stub with message, location, education, experience and job-name
 * texts. It passes 2 as viewType, so its viewType field reads 2 like ViewHolder2, though it has no
 * pay text.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class ViewHolderjf extends CircleViewHolder {
    LinearLayout bodyLayout;
    TextView  msgText, locationText,  expText, eduText, jobNameText;
    public ViewHolderjf(View itemView) {
        super(itemView, 2);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // A null stub means the row layout lacks viewStub, and the constructor then fails with
        // this exception.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_jfbody);
        View subView = viewStub.inflate();
        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);
        // The lookups run only if lltBody exists; otherwise every text field stays null.
        if (null != body) {
            bodyLayout = body;

            msgText = (TextView) subView.findViewById(R.id.text_msg);
            locationText = (TextView) subView.findViewById(R.id.tv_location_resume1);
            eduText = (TextView) subView.findViewById(R.id.tv_edu_resume);
            expText = (TextView) subView.findViewById(R.id.tv_exp_resume);
            jobNameText = (TextView) subView.findViewById(R.id.tv_name_of_job_resume);
        }
    }
}
