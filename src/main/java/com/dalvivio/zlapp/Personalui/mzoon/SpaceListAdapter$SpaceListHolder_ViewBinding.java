/*
 * Binds the eleven views of one SpaceListHolder to a row layout through ButterKnife. The
 * constructor looks up each view by resource id inside source and stores it on the holder, and
 * unbind clears those references again. The constructor must run before unbind, and unbind works
 * only once for each binding.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.NestedGrideView;

public class SpaceListAdapter$SpaceListHolder_ViewBinding<T extends SpaceListAdapter.SpaceListHolder> implements Unbinder {
    /**
     * Holds the holder being filled; it stays set from construction until unbind, and unbind uses
     * it as the flag to refuse a second call.
     */
    protected T target;

    @UiThread
    public SpaceListAdapter$SpaceListHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the source view tree for the id and casts the view to the named
        // class; a missing id or a view of another type fails with an exception that quotes the
        // field description, so the row layout must hold every one of these ids.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'imgLog'", NestedGrideView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgPopup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'imgPopup'", ImageView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvShang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tvShang'", TextView.class);
        target.listPing = Utils.findRequiredViewAsType(source, R.id.list_ping, "field 'listPing'", CustomListview.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.llPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'llPing'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvatar = null;
        target.tvName = null;
        target.tvMessage = null;
        target.imgLog = null;
        target.tvTime = null;
        target.imgPopup = null;
        target.tvZan = null;
        target.tvShang = null;
        target.listPing = null;
        target.llOther = null;
        target.llPing = null;

        // Clearing the reference last lets the null check above catch repeat calls, and it drops
        // the binding's hold on the holder.
        this.target = null;
    }
}
