/*
 * Holds eight views of one list row, looked up once by ButterKnife.bind in the constructor, so
 * callers can reuse the holder instead of searching the row again.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;

public class NscListViewHolder {
    @BindView(R.id.iv_bigimg)
    ImageView ivBigimg;
    @BindView(R.id.tv_bigtitle)
    TextView tvBigtitle;
    @BindView(R.id.rlt_fistitem)
    RelativeLayout rltFistitem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rlt_item)
    RelativeLayout rltItem;
    @BindView(R.id.llt_add)
    LinearLayout lltAdd;
    @BindView(R.id.line)
    TextView line;
    /**
     * The view passed in must contain every bound id, or binding fails.
     */
    public NscListViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
