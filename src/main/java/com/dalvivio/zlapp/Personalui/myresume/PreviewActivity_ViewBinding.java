/*
 * Binds PreviewActivity's view fields for ButterKnife: the constructor looks up each view by id in
 * the given root view, checks its type and stores it in the matching field of the target, and
 * unbind later sets those fields back to null. A binding is built when the activity calls
 * ButterKnife.bind in initViews, and the fields are usable only between that point and unbind.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class PreviewActivity_ViewBinding<T extends PreviewActivity> implements Unbinder {

	/**
	 * Non-null from construction until unbind; its null value is how a second unbind is detected.
	 */
	protected T target;


	/**
	 * Every id listed must exist under the root view as the stated class, or ButterKnife throws
	 * while binding, naming the field in the message.
	 */
	@UiThread
	public PreviewActivity_ViewBinding(T t, View view) {
		this.target = t;

		t.baseTopLeftBtn = Utils.findRequiredViewAsType(view, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
		t.baseTopText1 = Utils.findRequiredViewAsType(view, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
		t.baseTopRightBtn = Utils.findRequiredViewAsType(view, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
		t.tvScannedPreview = Utils.findRequiredViewAsType(view, R.id.tv_scanned_preview, "field 'tvScannedPreview'", TextView.class);
		t.tvFavouritePreview = Utils.findRequiredViewAsType(view, R.id.tv_favourite_preview, "field 'tvFavouritePreview'", TextView.class);
		t.tvShowPreview = Utils.findRequiredViewAsType(view, R.id.tv_show_preview, "field 'tvShowPreview'", TextView.class);
		t.imgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
		t.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
		t.tvWorkYear = Utils.findRequiredViewAsType(view, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
		t.sendGuanzhu = Utils.findRequiredViewAsType(view, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
		t.lltZoon = Utils.findRequiredViewAsType(view, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
		t.lltStop = Utils.findRequiredViewAsType(view, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
		t.listIntention = Utils.findRequiredViewAsType(view, R.id.list_intention, "field 'listIntention'", CustomListview.class);
		t.listExperience = Utils.findRequiredViewAsType(view, R.id.list_experience, "field 'listExperience'", CustomListview.class);
		t.llExperience = Utils.findRequiredViewAsType(view, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
		t.listEducation = Utils.findRequiredViewAsType(view, R.id.list_education, "field 'listEducation'", CustomListview.class);
		t.jiaoyuLlt = Utils.findRequiredViewAsType(view, R.id.jiaoyu_llt, "field 'jiaoyuLlt'", LinearLayout.class);
		t.previewScrollview = Utils.findRequiredViewAsType(view, R.id.preview_scrollview, "field 'previewScrollview'", NestedScrollView.class);
		t.lltYixiang = Utils.findRequiredViewAsType(view, R.id.llt_yixiang, "field 'lltYixiang'", LinearLayout.class);
		t.lltGnzx = Utils.findRequiredViewAsType(view, R.id.llt_gnzx, "field 'lltGnzx'", LinearLayout.class);

		// The layout's view for this id must be a KenBurnsView, since the activity's field has
		// that type.
		t.ivBgtitle =  Utils.findRequiredViewAsType(view, R.id.iv_bgtitle, "field 'ivBgtitle'", KenBurnsView.class);

		// Bound here although the activity shown never reads HmenuRecyclerView.
		t.HmenuRecyclerView =  Utils.findRequiredViewAsType(view, R.id.Hmenu_RecyclerView, "field 'HmenuRecyclerView'", RecyclerView.class);

		t.imgBack = Utils.findRequiredViewAsType(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
		t.imgShare = Utils.findRequiredViewAsType(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
		t.toolbarMine = Utils.findRequiredViewAsType(view, R.id.toolbarMine, "field 'toolbarMine'", RelativeLayout.class);
		t.lltChakan = Utils.findRequiredViewAsType(view, R.id.llt_chakan, "field 'lltChakan'", LinearLayout.class);
		t.lltShoucang = Utils.findRequiredViewAsType(view, R.id.llt_shoucang, "field 'lltShoucang'", LinearLayout.class);
	}

	/**
	 * Drops every view reference held in the target's fields; calling it a second time throws
	 * IllegalStateException.
	 */
	@CallSuper
	@Override
	public void unbind() {
		T t = this.target;
		if (t == null) throw new IllegalStateException("Bindings already cleared.");

		t.baseTopLeftBtn = null;
		t.baseTopText1 = null;
		t.baseTopRightBtn = null;
		t.tvScannedPreview = null;
		t.tvFavouritePreview = null;
		t.tvShowPreview = null;
		t.imgAvatar = null;
		t.tvName = null;
		t.tvWorkYear = null;
		t.sendGuanzhu = null;
		t.lltZoon = null;
		t.lltStop = null;
		t.listIntention = null;
		t.listExperience = null;
		t.llExperience = null;
		t.listEducation = null;
		t.jiaoyuLlt = null;
		t.previewScrollview = null;
		t.lltYixiang = null;
		t.lltGnzx = null;
		t.ivBgtitle =null;
		t.HmenuRecyclerView=null;
		t.imgBack=null;
		t.imgShare=null;
		t.toolbarMine=null;
		t.lltChakan=null;
		t.lltShoucang=null;
		// Cleared last so the null check at the top detects any later call.
		this.target = null;
	}
}
