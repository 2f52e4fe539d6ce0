package com.dalvivio.zlapp.Personalui.mzoon.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvivio.zlapp.Personalui.allcircle.weight.PraiseListView1;

/**
 * The like row of the zone and job comment screens, with the listener name they use.
 */
public class PraiseListView extends PraiseListView1 {

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnPraiseItemClickListener listener) {
        super.setOnItemClickListener(new OnZanItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }
        });
    }

    public interface OnPraiseItemClickListener {
        void onItemClick(int position);
    }
}
