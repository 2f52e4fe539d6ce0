/*
 * Binds chat messages into rows of a list, where every row uses one shared layout that holds all
 * the variants of a message. For each row, convert first hides every variant view. It then picks a
 * light or dark colour scheme for the label-style views, based on a stored preference keyed by
 * keyPrefix plus userId. Next it passes the holder, context, listener and position to the
 * message's own bindView. Last, it wires click and long-click handlers that forward to
 * chatListener, so the listener must be set before any wired view is touched.
 */
package com.dalvivio.zlapp.Personalui.frament.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

/**
 * Each item is a BaseChatMessage, and the list given to the constructor goes straight to the base
 * adapter.
 */
public class TmChatAdapter  extends SuperBaseAdapter<BaseChatMessage> {

    /**
     * Appended to keyPrefix to form the preference key read on every bind; the shown code reads it
     * nowhere else.
     */
    private String userId;
    /**
     * Used to resolve colours and drawables and handed on to each message's bindView.
     */
    private Context context;
    /**
     * Package-private, and called directly by every handler wired in convert with no null check,
     * so a click before setChatListener throws inside the handler.
     */
    ViewActionListener chatListener;
    /**
     * Prefix of the colour-scheme preference key; with keyPrefix "chat_bg_" and userId "1001" the
     * key read is "chat_bg_1001".
     */
    private String keyPrefix;
    String sessionId;



    /**
     * Only stores its arguments; sorting and filtering of the message list are left to the caller.
     */
    public  TmChatAdapter(Context context, List<BaseChatMessage> models,String myUserId, String keyPrefix){
        super(context, models);
        this.userId = myUserId;
        this.context = context;
        this.keyPrefix = keyPrefix;
    }
    /**
     * Call this before the list is shown, because convert captures the field's current value in
     * each handler it builds.
     */
    public void setChatListener(ViewActionListener listener) {
        this.chatListener = listener;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    /**
     * Every position gets the same layout, so a recycled row may still show views from a different
     * kind of message, which is why convert hides everything before binding.
     */
    @Override
    protected int getLayoutId(int position, BaseChatMessage obj) {
        return R.layout.item_of_message_content_tm;
    }

    /**
     * The order matters: reset visibility, apply the colour scheme, let the message show its own
     * views, then attach listeners, so nothing from a recycled row stays visible or wired to an
     * old message.
     */
    @Override
    protected void convert(BaseViewHolder holder, final BaseChatMessage message, final int position) {
        // Any exception while binding is printed and the rest of this row's binding is skipped, so
        // the row can stay partly hidden or keep its old listeners.
        try {
            // Both side containers start hidden, and bindView must show whichever one applies.
            RelativeLayout self = (RelativeLayout) holder.getView(R.id.rl_self);
            self.setVisibility(View.GONE);
            LinearLayout opposite = (LinearLayout) holder.getView(R.id.ll_oppsite);
            opposite.setVisibility(View.GONE);

            View itemOppsiteLocLlt = holder.getView(R.id.item_oppsite_loc_llt);
            itemOppsiteLocLlt.setVisibility(View.GONE);
            View ivOppisteLoctitle = holder.getView(R.id.tv_oppsite_loctitle);
            ivOppisteLoctitle.setVisibility(View.GONE);
            View tvOppsiteLocads = holder.getView(R.id.tv_oppsite_locads);
            tvOppsiteLocads.setVisibility(View.GONE);
            View ivOppisteLoc = holder.getView(R.id.iv_oppsite_self);
            ivOppisteLoc.setVisibility(View.GONE);
            View itemSelfLocLlt = holder.getView(R.id.item_self_loc_llt);
            itemSelfLocLlt.setVisibility(View.GONE);
            View ivSelfLoctitle = holder.getView(R.id.tv_self_loctitle);
            ivSelfLoctitle.setVisibility(View.GONE);
            View tvSelfLocads = holder.getView(R.id.tv_self_locads);
            tvSelfLocads.setVisibility(View.GONE);
            // Kept in locals because the text long-click handlers below pass these containers, not
            // the text views, to the listener.
            LinearLayout ivSelfLoc = (LinearLayout) holder.getView(R.id.iv_item_chat_to_llt);
            LinearLayout ivoLoc = (LinearLayout) holder.getView(R.id.iv_item_chat_drom_llt);
            ivSelfLoc.setVisibility(View.GONE);
            ivoLoc.setVisibility(View.GONE);


            // These label views are hidden here but restyled below whatever the message type, so
            // their colours are ready if bindView shows them.
            View chatred_tran1_llt = holder.getView(R.id.chatred_tran1_llt);
            chatred_tran1_llt.setVisibility(View.GONE);
            View ivContentHongbaoO = holder.getView(R.id.iv_content_hongbao_o);
            ivContentHongbaoO.setVisibility(View.GONE);
            View ivContentHongbaoS= holder.getView(R.id.iv_content_hongbao_s);
            ivContentHongbaoS.setVisibility(View.GONE);

            //转账
            View chatremind_tran1_llt1 = holder.getView(R.id.chatremind_tran1_llt1);
            chatremind_tran1_llt1.setVisibility(View.GONE);
            View chatremind_tran1_llt11 = holder.getView(R.id.chatremind_tran1_llt11);
            chatremind_tran1_llt11.setVisibility(View.GONE);
            View chatremind_tran111= holder.getView(R.id.chatremind_tran111);
            chatremind_tran111.setVisibility(View.GONE);
            //订单
            View chatremind_tran1_lltckdh = holder.getView(R.id.chatremind_tran1_lltckdh);
            chatremind_tran1_lltckdh.setVisibility(View.GONE);

            //额外消息
            TextView tv_extra_msg = (TextView) holder.getView(R.id.tv_extra_msg);
            // These three are hidden together and each gets its background or text colour in both
            // scheme branches.
            TextView chatremind_tran1 = (TextView) holder.getView(R.id.chatremind_tran1);
            LinearLayout chatremind_tran1_lltt = (LinearLayout) holder.getView(R.id.chatremind_tran1_llt);
            chatremind_tran1_lltt.setVisibility(View.GONE);
            chatremind_tran1.setVisibility(View.GONE);
            tv_extra_msg.setVisibility(View.GONE);

            //文字,图片,语音 的隐藏
            ImageView ivHeador = (ImageView) holder.getView(R.id.iv_head_oppsite);
            TextView tvContentO = (TextView) holder.getView(R.id.tv_content_oppsite);
            ImageView ivContentO = (ImageView) holder.getView(R.id.iv_content_oppsite);

            ivHeador.setVisibility(View.GONE);
            tvContentO.setVisibility(View.GONE);
            ivContentO.setVisibility(View.GONE);

            LinearLayout llt_llt = (LinearLayout) holder.getView(R.id.llt_llt);

            // The opposite voice bubble, its duration text and its inner view all start hidden;
            // the bubble also receives the click and long-click handlers below.
            LinearLayout voiceOLayout = (LinearLayout) holder.getView(R.id.bll_voice_oppsite);
            TextView tvVoiceTimeO = (TextView) holder.getView(R.id.tv_voice_time_oppsite);
            LinearLayout ivVoiceO = (LinearLayout) holder.getView(R.id.ll_voice_oppsite);
            voiceOLayout.setVisibility(View.GONE);
            tvVoiceTimeO.setVisibility(View.GONE);
            ivVoiceO.setVisibility(View.GONE);

            // The timestamp is hidden on every bind and restyled by both branches.
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            tvTime.setVisibility(View.GONE);

            // Self-side counterparts of the opposite views above, reset the same way.
            ImageView ivHead = (ImageView) holder.getView(R.id.iv_head_self);
            ivHead.setVisibility(View.GONE);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content_self);
            ImageView ivContent = (ImageView) holder.getView(R.id.iv_content_self);
            LinearLayout voiceLayout = (LinearLayout) holder.getView(R.id.bll_voice_self);
            TextView tvVoiceTime = (TextView) holder.getView(R.id.tv_voice_time_self);
            LinearLayout ivVoice = (LinearLayout) holder.getView(R.id.ll_voice_self);
            tvContent.setVisibility(View.GONE);
            ivContent.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            tvVoiceTime.setVisibility(View.GONE);
            ivVoice.setVisibility(View.GONE);

            // 人才
            View iv_item_jianli_to_llt = holder.getView(R.id.iv_item_jianli_to_llt);
            iv_item_jianli_to_llt.setVisibility(View.GONE);

            //自定义聊天颜色
            if (ImageFileUtils.getLoginPrefString(this.keyPrefix + this.userId,
                    false) == null || StringUtils.isEmpty((CharSequence) ImageFileUtils.getLoginPrefString(this.keyPrefix + this.userId,
                    false))) {
                // Runs when the preference for keyPrefix plus userId is missing or empty: every
                // label gets white text on the textview_tran1 background.
                tvTime.setTextColor(this.context.getResources().getColor( R.color.white));
                tvTime.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));

                chatremind_tran1_llt1.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                // Text views inside the containers are looked up again in each branch, since only
                // the containers were kept as locals.
                TextView chatremind_tran11 = (TextView) holder.getView(R.id.chatremind_tran11);
                chatremind_tran11.setTextColor(this.context.getResources().getColor( R.color.white));

                chatremind_tran1_lltt.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                chatremind_tran1.setTextColor(this.context.getResources().getColor( R.color.white));

                chatred_tran1_llt.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                TextView chatred_tran1 = (TextView) holder.getView(R.id.chatred_tran1);
                chatred_tran1.setTextColor(this.context.getResources().getColor( R.color.white));

                tv_extra_msg.setTextColor(this.context.getResources().getColor( R.color.white));

                chatremind_tran1_llt11.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                ((TextView) chatremind_tran111).setTextColor(this.context.getResources().getColor( R.color.white));

                // tv_extra_msg gets both its background and text colour here, so it matches the
                // other labels in this scheme.
                tv_extra_msg.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                tv_extra_msg.setTextColor(this.context.getResources().getColor( R.color.white));

                chatremind_tran1_lltckdh.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1));
                TextView chatremind_tranckdh = (TextView) holder.getView(R.id.chatremind_tranckdh);
                chatremind_tranckdh.setTextColor(this.context.getResources().getColor( R.color.white));

                TextView chatremind_tranckdh_num = (TextView) holder.getView(R.id.chatremind_tranckdh_num);
                chatremind_tranckdh_num.setTextColor(this.context.getResources().getColor( R.color.white));


            }else {
                // Runs when any non-empty value is stored under the key: the same views get black
                // text on the textview_tran1w background.
                tvTime.setTextColor(this.context.getResources().getColor( R.color.black));
                tvTime.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));

                chatremind_tran1_llt1.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                TextView chatremind_tran11 = (TextView) holder.getView(R.id.chatremind_tran11);
                chatremind_tran11.setTextColor(this.context.getResources().getColor( R.color.black));

                chatremind_tran1_lltt.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                chatremind_tran1.setTextColor(this.context.getResources().getColor( R.color.black));

                chatred_tran1_llt.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                TextView chatred_tran1 = (TextView) holder.getView(R.id.chatred_tran1);
                chatred_tran1.setTextColor(this.context.getResources().getColor( R.color.black));

                tv_extra_msg.setTextColor(this.context.getResources().getColor( R.color.black));

                chatremind_tran1_llt11.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                ((TextView) chatremind_tran111).setTextColor(this.context.getResources().getColor( R.color.black));

                tv_extra_msg.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                tv_extra_msg.setTextColor(this.context.getResources().getColor( R.color.black));

                chatremind_tran1_lltckdh.setBackground(this.context.getResources().getDrawable(R.drawable.textview_tran1w));
                TextView chatremind_tranckdh = (TextView) holder.getView(R.id.chatremind_tranckdh);
                chatremind_tranckdh.setTextColor(this.context.getResources().getColor( R.color.black));

                TextView chatremind_tranckdh_num = (TextView) holder.getView(R.id.chatremind_tranckdh_num);
                chatremind_tranckdh_num.setTextColor(this.context.getResources().getColor( R.color.black));
            }

            // The message gets to reveal and fill its own views only when position is below the
            // current item count; otherwise the row stays fully hidden but still gets the
            // listeners below.
            if (position < getItemCount()) {
                message.bindView(holder,context,chatListener,position);
            }


            // Every handler closes over this bind's position and message; because the handlers are
            // replaced on every bind, a recycled row reports its current message and not a stale
            // one.
            voiceOLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opposite voice click passes the iv_play_oppsite id and the
                    // tv_voice_msg_o view, while the self handler below passes iv_play_self and
                    // null for that last argument.
                    chatListener.onVoiceClick(v,
                            R.id.iv_play_oppsite, position, message,
                            holder.getView(R.id.tv_voice_msg_o));
                }
            });

            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatListener.onVoiceClick(v,
                            R.id.iv_play_self, position, message,
                            null);
                }
            });


            // Both image views report only the clicked view and position, with no message and no
            // side flag.
            ivContentO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatListener.onImageClick(v,
                            position);
                }
            });
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatListener.onImageClick(v,
                            position);
                }
            });


            // Returning true consumes the long press, so the bubble's click handler does not also
            // fire; the opposite bubble passes 0 and the self bubble passes 1.
            voiceOLayout
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onVoiceLongClick(v, position, message, 0);
                            return true;
                        }

                    });
            voiceLayout
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onVoiceLongClick(v, position, message, 1);
                            return true;
                        }

                    });


            // Both image long-clicks pass the same value, 3, so the listener cannot tell the side
            // from this argument.
            ivContentO
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onImageLongClick(v, position, message, 3);
                            return true;
                        }

                    });
            ivContent
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onImageLongClick(v, position, message, 3);
                            return true;
                        }

                    });

            // The self text long-click passes the iv_item_chat_drom_llt container with flag 1, and
            // the opposite one passes the iv_item_chat_to_llt container with flag 0.
            tvContent
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onTextLongClick(ivoLoc, position, message, 1);
                            return true;
                        }

                    });
            tvContentO
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onTextLongClick(ivSelfLoc, position, message, 0);
                            return true;
                        }

                    });
            // The location long-clicks pass the container plus a second view looked up when the
            // press happens: iv_loc_self with flag 4 for self, iv_oppsite_self with flag 5 for the
            // opposite side.
            holder.getView(R.id.item_self_loc_llt)
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onLocationLongClick(v, holder.getView(R.id.iv_loc_self), position, message, 4);
                            return true;
                        }

                    });
            holder.getView(R.id.item_oppsite_loc_llt)
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            chatListener.onLocationLongClick(v, holder.getView(R.id.iv_oppsite_self), position, message, 5);
                            return true;
                        }

                    });

            // These handlers are wired through the holder by view id; the opposite view calls
            // onOppositeRedPacketClick and the self view calls onSelfRedPacketClick, each with
            // position and message.
            holder.setOnClickListener(R.id.iv_content_hongbao_o, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatListener.onOppositeRedPacketClick(v, position, message);
                }
            });

            holder.setOnClickListener(R.id.iv_content_hongbao_s, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatListener.onSelfRedPacketClick(v, position, message);
                }
            });


        } catch (Exception e) {
            // The error only goes to the stack trace, and nothing reaches the listener or the
            // user.
            e.printStackTrace();
        }

    }

}
