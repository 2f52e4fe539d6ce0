/*
 * Assigns the views of the CurrsearchAty2 layout to the activity's @BindView fields and clears
 * them again. The constructor resolves each id in source and stores the view in the matching field
 * of target. unbind sets each of those fields, and then the stored target, to null.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class CurrsearchAty2_ViewBinding<T extends CurrsearchAty2> implements Unbinder {
	protected T target;

	@UiThread
	public CurrsearchAty2_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails at once if an id is missing from the layout or its view has
		// another class, and the quoted field name appears in the error message.
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListview.class);
		target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
		target.scrool1 = Utils.findRequiredViewAsType(source, R.id.scrool, "field 'scrool1'", ScrollView.class);
		target.hintTop = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'hintTop'", TextView.class);
		target.voiceRcdHintRcding = Utils.findRequiredViewAsType(source, R.id.voice_rcd_hint_rcding, "field 'voiceRcdHintRcding'", LinearLayout.class);
		target.hintBottom = Utils.findRequiredViewAsType(source, R.id.aaaa1, "field 'hintBottom'", TextView.class);
		target.delRe = Utils.findRequiredViewAsType(source, R.id.del_re, "field 'delRe'", LinearLayout.class);
		target.rcChatPopup = Utils.findRequiredViewAsType(source, R.id.rcChat_popup, "field 'rcChatPopup'", LinearLayout.class);
		target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", ImageView.class);
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
		target.baseTopLeftBtn =
				Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already null and throws instead of clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listView = null;
		target.tvClear = null;
		target.scrool1 = null;
		target.hintTop = null;
		target.voiceRcdHintRcding = null;
		target.hintBottom = null;
		target.delRe = null;
		target.rcChatPopup = null;
		target.volume = null;
		target.tvSearch = null;
		target.baseTopLeftBtn = null;

		// Dropping the reference means this binder no longer keeps the activity reachable after
		// unbind.
		this.target = null;
	}
}
