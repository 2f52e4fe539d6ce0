package com.dalvivio.zlapp.Personalui.frament.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.nineGridImageview.LQRNineGridImageView;

/**
 * ButterKnife binding for ViewHolder: it looks up each annotated view once when the holder is
 * created, and clears the references in unbind.
 */
public class TMConversationListAdapter$ViewHolder_ViewBinding<T extends TMConversationListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TMConversationListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the row layout or the view has a
        // different type; the string given names the field in that error message.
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
        target.tvNewnoticenum = Utils.findRequiredViewAsType(source, R.id.tv_newnoticenum, "field 'tvNewnoticenum'", TextView.class);
        target.tvTimeNewnotice = Utils.findRequiredViewAsType(source, R.id.tv_time_newnotice, "field 'tvTimeNewnotice'", TextView.class);
        target.tvNewnoticedetail = Utils.findRequiredViewAsType(source, R.id.tv_newnoticedetail, "field 'tvNewnoticedetail'", TextView.class);
        target.llNewnotice = Utils.findRequiredViewAsType(source, R.id.ll_newnotice, "field 'llNewnotice'", LinearLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        // iv_head1 must be an LQRNineGridImageView in the layout; a plain ImageView with this id
        // fails the cast at bind time.
        target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", LQRNineGridImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvTipmessage = Utils.findRequiredViewAsType(source, R.id.tv_tips_message, "field 'tvTipmessage'", TextView.class);
        target.tv_name_message = Utils.findRequiredViewAsType(source, R.id.tv_name_message, "field 'tv_name_message'", TextView.class);
        target.tvCompanynameMessage = Utils.findRequiredViewAsType(source, R.id.tv_companyname_message, "field 'tvCompanynameMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_message, "field 'tvContent'", TextView.class);
        target.tvNoticeMessage = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'tvNoticeMessage'", TextView.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
        target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
        target.llt_first = Utils.findRequiredViewAsType(source, R.id.llt_first, "field 'llt_first'", LinearLayout.class);
        target.check_select = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'check_select'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind is an error; target is set to null only at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is set to null so the holder stops holding references to the views after
        // unbinding.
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
        target.tvNewnoticenum = null;
        target.tvTimeNewnotice = null;
        target.tvNewnoticedetail = null;
        target.llNewnotice = null;
        target.iv_head = null;
        target.iv_head1 = null;
        target.ivVip = null;
        target.tvTipmessage = null;
        target.tv_name_message = null;
        target.tvCompanynameMessage = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvNoticeMessage = null;
        target.ll_group = null;
        target.llt = null;
        target.ll_follow = null;
        target.llt_first = null;
        target.check_select = null;

        this.target = null;
    }
}
