package com.dalvivio.zlapp.Personalui.chatperpson;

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
import com.dalvivio.zlapp.custom.MyScrollView;

/**
 * Binds the views of ChatperAty that its @BindView fields name, and clears them again on unbind.
 */
public class ChatperAty_ViewBinding<T extends ChatperAty> implements Unbinder {
  protected T target;

  @UiThread
  public ChatperAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.zhiweiLlt = Utils.findRequiredViewAsType(source, R.id.zhiwei_llt, "field 'zhiweiLlt'", LinearLayout.class);
    target.diquText = Utils.findRequiredViewAsType(source, R.id.diqu_text, "field 'diquText'", TextView.class);
    target.diquLlt = Utils.findRequiredViewAsType(source, R.id.diqu_llt, "field 'diquLlt'", LinearLayout.class);
    target.perLlt = Utils.findRequiredViewAsType(source, R.id.per_llt, "field 'perLlt'", LinearLayout.class);
    target.imgLlt = Utils.findRequiredViewAsType(source, R.id.img_llt, "field 'imgLlt'", LinearLayout.class);
    target.kongjianLlt = Utils.findRequiredViewAsType(source, R.id.kongjian_llt, "field 'kongjianLlt'", LinearLayout.class);
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
    target.send_guanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'send_guanzhu'", TextView.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.hrText = Utils.findRequiredViewAsType(source, R.id.hr_text, "field 'hrText'", TextView.class);
    target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", TextView.class);
    target.biaoqianLlt = Utils.findRequiredViewAsType(source, R.id.biaoqian_llt, "field 'biaoqianLlt'", LinearLayout.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.noteLlt = Utils.findRequiredViewAsType(source, R.id.note_llt, "field 'noteLlt'", LinearLayout.class);
    target.qianmingText = Utils.findRequiredViewAsType(source, R.id.qianming_text, "field 'qianmingText'", TextView.class);
    target.qianmingLlt = Utils.findRequiredViewAsType(source, R.id.qianming_llt, "field 'qianmingLlt'", LinearLayout.class);
    target.dnameText = Utils.findRequiredViewAsType(source, R.id.dname_text, "field 'dnameText'", TextView.class);
    target.telLlt = Utils.findRequiredViewAsType(source, R.id.tel_llt, "field 'telLlt'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.laiyuanText = Utils.findRequiredViewAsType(source, R.id.laiyuan_text, "field 'laiyuanText'", TextView.class);
    target.laiyuanLlt = Utils.findRequiredViewAsType(source, R.id.laiyuan_llt, "field 'laiyuanLlt'", LinearLayout.class);
    target.telList = Utils.findRequiredViewAsType(source, R.id.tel_list, "field 'telList'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.text = null;
    target.textView3 = null;
    target.zhiweiLlt = null;
    target.diquText = null;
    target.diquLlt = null;
    target.perLlt = null;
    target.imgLlt = null;
    target.kongjianLlt = null;
    target.sendMsg = null;
    target.send_guanzhu = null;
    target.zhiwei = null;
    target.headImg = null;
    target.scrollView = null;
    target.hrText = null;
    target.biaoqian = null;
    target.biaoqianLlt = null;
    target.noteText = null;
    target.noteLlt = null;
    target.qianmingText = null;
    target.qianmingLlt = null;
    target.dnameText = null;
    target.telLlt = null;
    target.nameText = null;
    target.laiyuanText = null;
    target.laiyuanLlt = null;
    target.telList = null;

    this.target = null;
  }
}
