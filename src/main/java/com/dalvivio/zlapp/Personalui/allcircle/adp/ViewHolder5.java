/*
 * Holder whose body adds an article block, with its own text and image, to a multi-image view and
 * an expandable text. It passes 0 to the base constructor, so its viewType field reads 0, the same
 * as ViewHolder0, even though it inflates a different stub layout.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.allcircle.weight.ExpandTextView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.MultiImageView;
import com.dalvivio.zlapp.R;

public class ViewHolder5 extends CircleViewHolder {

    public LinearLayout bodyLayout,articleLayout;
    public MultiImageView multiImages;
    public ExpandTextView expandText;
    public TextView contentText;
    public ImageView contentImage;

    public ViewHolder5(View itemView) {
        super(itemView, 0);
    }

    @Override
    public void inflateBody(int viewType, ViewStub viewStub) {
        // Rejects a row layout without a viewStub id before inflating.
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.circle_viewstub_5body);
        View subView = viewStub.inflate();


        LinearLayout body = (LinearLayout) subView.findViewById(R.id.lltBody);

        // All five body fields are set only when the inflated layout has lltBody.
        if (null != body) {
            bodyLayout = body;

            articleLayout = (LinearLayout) subView.findViewById(R.id.llt_wenzhang);
            multiImages = (MultiImageView) subView.findViewById(R.id.multiImagView);
            expandText = (ExpandTextView) subView.findViewById(R.id.mult_text);
            contentText = (TextView) subView.findViewById(R.id.tv_text);
            contentImage= (ImageView) subView.findViewById(R.id.iv_img);
        }

    }
}
