package com.dalvivio.zlapp.Personalui.mzoon.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reward row of the zone and job comment screens, with the listener name they use.
 */
public class SraiseListView extends com.dalvivio.zlapp.Personalui.allcircle.weight.SraiseListView {

    public SraiseListView(Context context) {
        super(context);
    }

    public SraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnSraiseItemClickListener listener) {
        super.setOnItemClickListener(new OnShangItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }
        });
    }

    public interface OnSraiseItemClickListener {
        void onItemClick(int position);
    }
}
