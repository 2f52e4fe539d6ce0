/*
 * Holder that inflates the ju body stub with work-area, to-job, study and year texts. It passes 1
 * as viewType, matching ViewHolder1, so that field alone does not tell the two apart.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class ViewHolderju extends CircleViewHolder {
    public LinearLayout bodyLayout;
    TextView workAreaText, toJobText,workStudy, workYear;

    public ViewHolderju(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // Throws from within the base constructor, so the holder is never built without a body.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_jubody);
        View subView = viewStub.inflate();


        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);

        // A body layout missing lltBody leaves all four texts null.
        if (null != body) {
            bodyLayout = body;

            workAreaText = (TextView) subView.findViewById(R.id.tv_work_area);
            toJobText = (TextView) subView.findViewById(R.id.tv_to_job);
            workStudy = (TextView) subView.findViewById(R.id.tv_work_study);
            workYear = (TextView) subView.findViewById(R.id.tv_work_year);

        }

    }
}
