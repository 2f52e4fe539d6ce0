/*
 * Wires every @BindView field of a MYattentionAty to a view inside the given source view, and
 * nulls them all on unbind. MYattentionAty.initViews calls ButterKnife.bind before using any of
 * these fields, because they stay null until this constructor runs. After unbind, any later use of
 * the fields finds null.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class MYattentionAty_ViewBinding<T extends MYattentionAty> implements Unbinder {
    protected T target;

    @UiThread
    public MYattentionAty_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later clear the fields of this same object.
        this.target = target;

        // Lookups run in field order. A missing id, or a view of another class, stops the
        // constructor with an error naming the field, and later fields are left unset.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.tvTipsNotice = Utils.findRequiredViewAsType(source, R.id.tv_tips_notice, "field 'tvTipsNotice'", TextView.class);
        target.tvTimeNotice = Utils.findRequiredViewAsType(source, R.id.tv_time_notice, "field 'tvTimeNotice'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.tvTipsCollection = Utils.findRequiredViewAsType(source, R.id.tv_tips_collection, "field 'tvTipsCollection'", TextView.class);
        target.tvTimeNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_time_notice1, "field 'tvTimeNotice1'", TextView.class);
        target.tvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'tvCollectionCount'", TextView.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.tvTipsScan = Utils.findRequiredViewAsType(source, R.id.tv_tips_scan, "field 'tvTipsScan'", TextView.class);
        target.tvTimeNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_time_notice2, "field 'tvTimeNotice2'", TextView.class);
        target.tvScannCount = Utils.findRequiredViewAsType(source, R.id.tv_scann_count, "field 'tvScannCount'", TextView.class);
        target.llScann = Utils.findRequiredViewAsType(source, R.id.ll_scann, "field 'llScann'", LinearLayout.class);
        // clvMessage and pullToRefreshView use the app's own CustomListview and PullToRefreshView
        // classes, so the layout must declare those exact types at these ids.
        target.clvMessage = Utils.findRequiredViewAsType(source, R.id.clv_message, "field 'clvMessage'", CustomListview.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is null once the bindings have been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.tvTipsNotice = null;
        target.tvTimeNotice = null;
        target.tvNoticeTitle = null;
        target.llNotice = null;
        target.tvTipsCollection = null;
        target.tvTimeNotice1 = null;
        target.tvCollectionCount = null;
        target.llCollection = null;
        target.tvTipsScan = null;
        target.tvTimeNotice2 = null;
        target.tvScannCount = null;
        target.llScann = null;
        target.clvMessage = null;
        target.scrollView = null;
        target.pullToRefreshView = null;

        // Dropping the reference lets the activity be garbage-collected and marks this binding as
        // used up.
        this.target = null;
    }
}
