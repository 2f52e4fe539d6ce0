/*
 * Assigns each of the seventeen view fields of MYattentionAtyW from the given source view by
 * resource id and type, and on unbind sets them all back to null. ButterKnife.bind(this) at the
 * start of initViews constructs it, so the fields are usable only after that call; a view missing
 * from the layout or of another class makes the lookup throw with the field named in the message.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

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

public class MYattentionAtyW_ViewBinding<T extends MYattentionAtyW> implements Unbinder {
    /**
     * Activity whose fields are being assigned; set to null at the end of unbind, which marks this
     * binding as spent.
     */
    protected T target;

    @UiThread
    public MYattentionAtyW_ViewBinding(T target, View source) {
        this.target = target;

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
        // The list is looked up as a CustomListview, so the view under clv_message in the layout
        // has to be of that class or the lookup throws.
        target.clvMessage = Utils.findRequiredViewAsType(source, R.id.clv_message, "field 'clvMessage'", CustomListview.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.PullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling each field drops the activity's references to its views while the activity
        // object itself may still be held.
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

        this.target = null;
    }
}
