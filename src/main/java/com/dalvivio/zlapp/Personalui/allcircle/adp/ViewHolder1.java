/*
 * Holder for circle rows of view type 1, whose inflated body shows three work text fields and a
 * custom list. Its non-public fields are reachable only from this package.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class ViewHolder1 extends CircleViewHolder {

    public LinearLayout bodyLayout;
    TextView workStudy,workAge,workYear;
    CustomListview customList;
    public ViewHolder1(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // Fails fast when the row has no viewStub, as the body would have nowhere to go.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_1body);
        View subView = viewStub.inflate();


        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);

        // Without lltBody in the inflated layout, every body field stays null.
        if (null != body) {
            bodyLayout = body;

            workStudy = (TextView) subView.findViewById(R.id.tv_work_study);
            workYear = (TextView) subView.findViewById(R.id.tv_work_year);
            workAge= (TextView) subView.findViewById(R.id.tv_work_age);
            customList = (CustomListview) subView.findViewById(R.id.customlist);
        }



    }
}
