/*
 * Binds the title bar, list and pull-to-refresh views of a GroupYqAty screen to its fields by id
 * from the given source view, and clears them all in unbind. unbind throws if called a second
 * time, because the first call sets target to null.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.PullToRefreshView;

public class GroupYqAty_ViewBinding<T extends GroupYqAty> implements Unbinder {
    protected T target;

    @UiThread
    public GroupYqAty_ViewBinding(T target, View source) {
        this.target = target;

        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // pull_llt is assigned to pullToRefreshView. If any of these five ids is missing from
        // source, or belongs to another view type, the constructor fails with an error naming the
        // quoted field.
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_llt, "field 'pullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.listview = null;
        target.pullToRefreshView = null;

        this.target = null;
    }
}
