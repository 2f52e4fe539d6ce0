/*
 * Binds the twenty view fields of ZoonRecordDetailActivity to the views under source, and unbind
 * clears them again; ButterKnife.bind(this) in the activity's initViews reaches this class by the
 * activity's name. The constructor stores the target, then looks up each id and assigns the result
 * straight into the activity's package-visible fields. unbind reverses this field by field and
 * then forgets the target. The ids match the activity's @BindView annotations, so the layout must
 * keep all twenty of them.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.BounceScrollView;
import com.dalvivio.zlapp.custom.CommentListView2;
import com.dalvivio.zlapp.custom.NestedGrideView;

public class ZoonRecordDetailActivity_ViewBinding<T extends ZoonRecordDetailActivity> implements Unbinder {
    /**
     * Set for the whole life of the binding; unbind checks it for null to reject a second call.
     */
    protected T target;

    @UiThread
    public ZoonRecordDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType casts each view to the given class; a view that is missing, or of
        // a type that does not match, fails the binding with the quoted field name.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        // The screen's root layout is itself one of the bound views, found by id under source like
        // the others.
        target.activityZoonRecordDetail = Utils.findRequiredViewAsType(source, R.id.activity_zoon_record_detail, "field 'activityZoonRecordDetail'", LinearLayout.class);
        target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", TextView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'imgLog'", NestedGrideView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgPopup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'imgPopup'", ImageView.class);
        target.grideZan = Utils.findRequiredViewAsType(source, R.id.gride_zan, "field 'grideZan'", NestedGrideView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        target.grideShang = Utils.findRequiredViewAsType(source, R.id.gride_shang, "field 'grideShang'", NestedGrideView.class);
        target.llShang = Utils.findRequiredViewAsType(source, R.id.ll_shang, "field 'llShang'", LinearLayout.class);
        // listPing is bound here as CommentListView2, whereas the adapter row's listPing is a
        // CustomListview; each binding class casts to the type its own target declares.
        target.listPing = Utils.findRequiredViewAsType(source, R.id.list_ping, "field 'listPing'", CommentListView2.class);
        // lineOne and lineTwo use findRequiredView with no cast, because their fields are plain
        // View, so a view of any type with these ids will do.
        target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
        target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BounceScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The nulls are written in the same order as the lookups, releasing every view the
        // activity held through these fields.
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.activityZoonRecordDetail = null;
        target.etCommentInput = null;
        target.btnSend = null;
        target.rlBottom = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvMessage = null;
        target.imgLog = null;
        target.tvTime = null;
        target.imgPopup = null;
        target.grideZan = null;
        target.llZan = null;
        target.grideShang = null;
        target.llShang = null;
        target.listPing = null;
        target.lineOne = null;
        target.lineTwo = null;
        target.scrollView = null;

        // Clearing the target last both frees the activity and makes any further unbind fail the
        // check above.
        this.target = null;
    }
}
