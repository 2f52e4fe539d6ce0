/*
 * Holder for circle rows of view type 2. Its body layout carries a message plus location,
 * education, experience, pay and job-name texts, all package-private for use within this package.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class ViewHolder2 extends CircleViewHolder {

    LinearLayout bodyLayout;
    TextView eduText, msgText, locationText, payText, expText, jobNameText;

    public ViewHolder2(View itemView) {
        super(itemView, 2);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // Rejects a missing stub with an explicit message instead of a NullPointerException from
        // inflate.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_2body);
        View subView = viewStub.inflate();


        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);

        // The six text lookups depend on lltBody being present; if it is not, they stay null.
        if (null != body) {
            bodyLayout = body;

            msgText = (TextView) subView.findViewById(R.id.text_msg);
            locationText = (TextView) subView.findViewById(R.id.tv_location_resume1);
            eduText = (TextView) subView.findViewById(R.id.tv_edu_resume);
            expText = (TextView) subView.findViewById(R.id.tv_exp_resume);
            payText = (TextView) subView.findViewById(R.id.tv_arrange_of_pay_resume);
            jobNameText = (TextView) subView.findViewById(R.id.tv_name_of_job_resume);
        }
    }
}
