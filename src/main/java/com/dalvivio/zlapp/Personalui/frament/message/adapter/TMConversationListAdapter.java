package com.dalvivio.zlapp.Personalui.frament.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.MsgNoticeAty_new;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.messagegroup.MsgGroupBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.nineGridImageview.LQRNineGridImageView;
import com.dalvivio.zlapp.custom.nineGridImageview.NineGridAdapter;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.message2.ConversationItem;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

/**
 * Binds a list of ConversationItem entries into one row layout, using the peer id to choose among
 * four sections: notice, collection, view count, or an ordinary chat row.
 */
public class TMConversationListAdapter extends BaseListAdapter2 {

    private int itemLayoutId;


    /**
     * Static, so the select mode is shared by every instance of this adapter, not just this one;
     * toggling it on one list changes how the checkboxes appear on all of them.
     */
    private static boolean selectMode = false;

    public TMConversationListAdapter(Context context, List<?> items, int itemLayoutId) {
        super(context, items);
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        TMConversationListAdapter.selectMode = selectMode;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled: when convertView already exists, its holder is taken from the tag, so
        // bindItem must reset every view it touches or the previous row's state will show through.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        bindItem(holder, position);

        return convertView;
    }


    public void bindItem(ViewHolder holder, int position) {
        // Every section is hidden first so a recycled row never keeps a section from the row it
        // showed before; each branch below then makes at most one section visible.
        holder.llt_first.setVisibility(View.GONE);
        holder.llNotice.setVisibility(View.GONE);
        holder.llCollection.setVisibility(View.GONE);
        holder.llScann.setVisibility(View.GONE);
        holder.llt.setVisibility(View.GONE);
        try {
            if (items != null) {
                // A ClassCastException or IndexOutOfBoundsException here falls into the outer
                // catch, which leaves the row with all sections hidden.
                ConversationItem item = (ConversationItem) items.get(position);

                long time = item.getLastMessageTime();
                String showTime = "";
                // A time of 0 means there is no last message, so the time label is left empty
                // instead of showing a formatted zero.
                if (time != 0) {
                    showTime = DateUtils.formatTime(String.valueOf(time));
                }
                // The summary is parsed as JSON only when it starts with "{"; otherwise tukzBean
                // stays a new, empty bean, and its getters may return null in the branches below.
                String draft = item.getLastMessageSummary(true);
                TukzBean tukzBean = new TukzBean();
                if (draft.length() > 0 && draft.startsWith("{")) {
                    tukzBean = GsonHelper.fromJson(draft, TukzBean.class);
                }

                // For the special peers, the TukzBean fields are reused for other meanings:
                // tousername holds a count or tip text, touxiangurl holds a timestamp, and draft
                // or id hold the title or count.
                if (item.getPeer().equals("gonggao") || item.getPeer().equals("gonggaoc")) {
                    //留言公告
                    holder.llNotice.setVisibility(View.GONE);
                    holder.llCollection.setVisibility(View.GONE);
                    holder.llScann.setVisibility(View.GONE);
                    holder.llt.setVisibility(View.GONE);
                    holder.tvTipsNotice.setText(tukzBean.getTousername());

                    // The string "0" is the marker for "no time", so the time label is not updated
                    // in that case and keeps whatever text it had before.
                    if (!"0".equals(tukzBean.getTouxiangurl())) {
                        holder.tvTimeNotice.setText(DateUtils.formatTime(tukzBean.getTouxiangurl()));
                    }
                    holder.tvNoticeTitle.setText(tukzBean.getDraft());

                } else if (item.getPeer().equals("shoucang") || item.getPeer().equals("shoucangc")) {
                    //设置他们收藏
                    holder.llNotice.setVisibility(View.GONE);
                    holder.llCollection.setVisibility(View.VISIBLE);
                    holder.llScann.setVisibility(View.GONE);
                    holder.llt.setVisibility(View.GONE);

                    try {
                        // A non-numeric or null count throws here; the catch then hides the badge
                        // instead of failing the whole row.
                        if (Integer.parseInt(tukzBean.getTousername()) > 0) {
                            holder.tvTipsCollection.setVisibility(View.VISIBLE);
                            holder.tvTipsCollection.setText(tukzBean.getTousername());
                        } else {
                            holder.tvTipsCollection.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.tvTipsCollection.setVisibility(View.GONE);
                    }
                    if (!"0".equals(tukzBean.getTouxiangurl())) {
                        holder.tvTimeNotice1.setText(DateUtils.formatTime(tukzBean.getTouxiangurl()));
                    }
                    holder.tvCollectionCount.setText(String.valueOf(tukzBean.getId()));

                } else if (item.getPeer().equals("chakan") || item.getPeer().equals("chakanc")) {
                    //设置浏览量
                    holder.llNotice.setVisibility(View.GONE);
                    holder.llCollection.setVisibility(View.GONE);
                    holder.llScann.setVisibility(View.VISIBLE);
                    holder.llt.setVisibility(View.GONE);
                    // The click listener is set again on every bind; setting it replaces the
                    // earlier one, so recycling a row does not stack listeners.
                    holder.llNewnotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.startActivity(context, MsgNoticeAty_new.class);
                        }
                    });

                    try {
                        if (Integer.parseInt(tukzBean.getTousername()) > 0) {
                            holder.tvTipsScan.setVisibility(View.VISIBLE);
                            holder.tvTipsScan.setText(tukzBean.getTousername());
                        } else {
                            holder.tvTipsScan.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.tvTipsScan.setVisibility(View.GONE);
                    }
                    if (!"0".equals(tukzBean.getTouxiangurl())) {
                        holder.tvTimeNotice2.setText(DateUtils.formatTime(tukzBean.getTouxiangurl()));
                    }
                    holder.tvScannCount.setText(String.valueOf(tukzBean.getId()));

                } else {
                    //建立关注的对话显示
                    holder.llNotice.setVisibility(View.GONE);
                    holder.llCollection.setVisibility(View.GONE);
                    holder.llScann.setVisibility(View.GONE);
                    holder.llt.setVisibility(View.VISIBLE);

                    // The checkbox state is set explicitly in both directions so a recycled row
                    // does not keep the checked state of another item.
                    if (selectMode) {
                        holder.check_select.setVisibility(View.VISIBLE);
                    } else {
                        holder.check_select.setVisibility(View.GONE);
                    }
                    if (item.isSelected()) {
                        holder.check_select.setChecked(true);
                    } else {
                        holder.check_select.setChecked(false);
                    }
                    if (item.getUnreadNum() == 0) {
                        holder.tvTipmessage.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tvTipmessage.setText(String.valueOf(item.getUnreadNum()));
                        holder.tvTipmessage.setVisibility(View.VISIBLE);
                    }
                    try {
                        // When the JSON holds a non-empty draft, it is shown with the "[草稿]"
                        // keyword highlighted in red; otherwise the plain summary is shown.
                        if (tukzBean.getDraft() != null && tukzBean.getDraft().length() > 0) {

                            holder.tvContent.setText(AppUtils.colorKeyword(tukzBean.getDraft(), "[草稿]", "#E6110F"));
                        } else {
                            holder.tvContent.setText(item.getLastMessageSummary(false));
                        }
                    } catch (Exception e) {
                        holder.tvContent.setText(item.getLastMessageSummary(false));
                    }

                    holder.tvTime.setText(showTime);

                    TIMConversationType type_a = item.getType();// 获取会话类型
                    if (type_a == TIMConversationType.C2C) {// 单聊
                        holder.iv_head.setVisibility(View.VISIBLE);
                        holder.iv_head1.setVisibility(View.GONE);
                        // The VIP icon depends on the current user's session type, not on the
                        // peer, so every one-to-one chat row shows the same state.
                        if ("1".equals(UserSession.getUtype2())) {
                            holder.ivVip.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivVip.setVisibility(View.GONE);
                        }
                        // When there is no cached name, ConversationHelper.updateDraft is run on
                        // the last message, and the summary is then parsed again to get the name
                        // and avatar.
                        if (tukzBean.getTousername() == null || tukzBean.getTousername().length() == 0) {
                            BaseChatMessage baseMessage = item.getLastMessage();
                            if (baseMessage != null) {
                                ConversationHelper.updateDraft(baseMessage);
                                // This call does not check for "{" first, unlike the parse above.
                                tukzBean = GsonHelper.fromJson(item.getLastMessageSummary(true), TukzBean.class);
                            }
                        }

                        holder.tv_name_message.setText(tukzBean.getTousername());
                        ImageLoader.loadProductImage(context, tukzBean.getTouxiangurl(), holder.iv_head, 1);
                        if (tukzBean.isIstop()) {
                            holder.llt.setBackgroundColor(context.getResources().getColor(R.color.circle_ibg));
                        } else {
                            holder.llt.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                        //设置消息提醒数量
                        if (item.getUnreadNum() == 0) {
                            holder.tvTipmessage.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvTipmessage.setText(String.valueOf(item.getUnreadNum()));
                            holder.tvTipmessage.setVisibility(View.VISIBLE);
                        }

                    } else if (type_a == TIMConversationType.Group) {// 群聊
                        holder.iv_head.setVisibility(View.GONE);
                        holder.iv_head1.setVisibility(View.VISIBLE);
                        holder.ivVip.setVisibility(View.GONE);
                        // An empty summary returns early, after clearing the name, pin background
                        // and avatar grid left from the recycled row.
                        if (draft == null || StringUtils.isEmpty(draft)) {
                            holder.tv_name_message.setText("");
                            holder.llt.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.iv_head1.setVisibility(View.INVISIBLE);
                            return;
                        }

                        final MsgGroupBean.DataBean groupBean = GsonHelper.fromJson(draft, MsgGroupBean.DataBean.class);
                        holder.tv_name_message.setText(groupBean.getG_name());
                        // Concatenating with "" turns any type, including null, into a string, so
                        // a null pin flag simply compares as not equal to "1".
                        if (("" + groupBean.getZhiding()).equals("1")) {
                            holder.llt.setBackgroundColor(context.getResources().getColor(R.color.circle_ibg));
                        } else {
                            holder.llt.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }

                        // A new grid adapter is created and set on every bind; images are loaded
                        // through ImageLoader.loadImageNoMemory.
                        NineGridAdapter<String> mAdapter9 = new NineGridAdapter<String>() {
                            @Override
                            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                                ImageLoader.loadImageNoMemory(path, context, imageView);
                            }

                            @Override
                            protected ImageView createImageView(Context context) {
                                return super.createImageView(context);
                            }
                        };
                        holder.iv_head1.setAdapter(mAdapter9);

                        // With no avatar list, setImagesData is not called, so the grid keeps the
                        // images from the previous row.
                        if (groupBean.getAvatars() != null) {
                            holder.iv_head1.setImagesData(groupBean.getAvatars());
                        }

                    }
                }
            }

        } catch (Exception e) {
            holder.llNotice.setVisibility(View.GONE);
            holder.llCollection.setVisibility(View.GONE);
            holder.llScann.setVisibility(View.GONE);
            holder.llt.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    class ViewHolder {
        @BindView(R.id.tv_tips_notice)
        TextView tvTipsNotice;
        @BindView(R.id.tv_time_notice)
        TextView tvTimeNotice;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.ll_notice)
        LinearLayout llNotice;
        @BindView(R.id.tv_tips_collection)
        TextView tvTipsCollection;
        @BindView(R.id.tv_time_notice1)
        TextView tvTimeNotice1;
        @BindView(R.id.tv_collection_count)
        TextView tvCollectionCount;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.tv_tips_scan)
        TextView tvTipsScan;
        @BindView(R.id.tv_time_notice2)
        TextView tvTimeNotice2;
        @BindView(R.id.tv_scann_count)
        TextView tvScannCount;
        @BindView(R.id.ll_scann)
        LinearLayout llScann;

        @BindView(R.id.tv_newnoticenum)
        TextView tvNewnoticenum;
        @BindView(R.id.tv_time_newnotice)
        TextView tvTimeNewnotice;
        @BindView(R.id.tv_newnoticedetail)
        TextView tvNewnoticedetail;
        @BindView(R.id.ll_newnotice)
        LinearLayout llNewnotice;

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_head1)
        LQRNineGridImageView iv_head1;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        @BindView(R.id.tv_tips_message)
        TextView tvTipmessage;
        @BindView(R.id.tv_name_message)
        TextView tv_name_message;
        @BindView(R.id.tv_companyname_message)
        TextView tvCompanynameMessage;
        @BindView(R.id.tv_time_message)
        TextView tvTime;
        @BindView(R.id.tv_content_message)
        TextView tvContent;

        @BindView(R.id.tv_notice_message)
        TextView tvNoticeMessage;

        @BindView(R.id.ll_group)
        LinearLayout ll_group;

        @BindView(R.id.llt)
        LinearLayout llt;

        @BindView(R.id.ll_follow)
        LinearLayout ll_follow;

        @BindView(R.id.llt_first)
        LinearLayout llt_first;

        @BindView(R.id.check_select)
        CheckBox check_select;

        /**
         * Updated on every getView call; nothing in this file reads it.
         */
        int position;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }


}
