/*
 * Holder for circle rows of view type 0, whose body holds a multi-image view and an expandable
 * text, inflated from the type-0 stub layout.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.Personalui.allcircle.weight.ExpandTextView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.MultiImageView;
import com.dalvivio.zlapp.R;

public class ViewHolder0 extends CircleViewHolder{
    public LinearLayout bodyLayout;
    public MultiImageView multiImages;
    public ExpandTextView expandText;

    public ViewHolder0(View itemView) {
        super(itemView, 0);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // Fails fast when the row layout has no viewStub id, since the body has nowhere to be
        // placed.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_0body);
        View subView = viewStub.inflate();

        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);

        // If the inflated layout has no lltBody, all three body fields stay null.
        if (null != body) {
            bodyLayout = body;
            multiImages = (MultiImageView) subView.findViewById(R.id.multiImagView);
            expandText = (ExpandTextView) subView.findViewById(R.id.mult_text);
        }


    }
}
