/*
 * Connects a comment-row ViewHolder to its view. The constructor looks up the avatar image and
 * three text views (commentAdapter fills them with name, body and time) and stores them on the
 * holder. unbind nulls all four fields and the target. A second unbind throws.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JobDetailActivity_new$ViewHolder_ViewBinding<T extends JobDetailActivity_new.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public JobDetailActivity_new$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from source or has another view type,
        // so every layout used for comment rows must contain all four ids.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
        target.commentTv2 = Utils.findRequiredViewAsType(source, R.id.commentTv2, "field 'commentTv2'", TextView.class);
        target.commentTv1 = Utils.findRequiredViewAsType(source, R.id.commentTv1, "field 'commentTv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivHead = null;
        target.commentTv = null;
        target.commentTv2 = null;
        target.commentTv1 = null;

        this.target = null;
    }
}
