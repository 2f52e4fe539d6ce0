package com.dalvivio.zlapp.listener;

import android.view.View;

import com.dalvivio.zlapp.tim.message2.BaseChatMessage;

/**
 * 聊天item处理类
 */
public interface ViewActionListener {

    /**
     * 通用view点击事件
     *
     * @param view
     */
    void onViewClick(View view);

    /**
     * 图片消息点击事件
     *
     * @param view
     * @param position
     */
    void onImageClick(View view, int position);

    /**
     * 语音消息点击事件
     *
     * @param view
     * @param position
     * @param type
     * @param message
     */
    void onVoiceClick(View view, int position, int type, BaseChatMessage message, View contentView);

    /**
     * 撤回消息的"重新编辑"点击事件
     *
     * @param view
     * @param position
     */
    void onReEditClick(View view, int position, BaseChatMessage message);

    /**
     * 文本消息长按事件
     * @param view
     * @param position
     */
    void onTextLongClick(View view, int position, BaseChatMessage message, int type);

    /**
     * 位置消息长按事件回调
     * @param view
     * @param v
     * @param position
     * @param message
     * @param type
     */
    void onLocationLongClick(View view, View v, int position, BaseChatMessage message, int type);

    /**
     * "购买简历"点击事件
     *
     * @param view
     */
    void onBuyResumeClick(View view);

    /**
     * 消息中链接(简历、职位列表)点击事件
     *
     * @param view
     * @param position
     */
    void onItemClick(View view, int position);

    /**
     * 电话(交换电话)点击事件
     * @param view
     * @param position
     */
    void onPhoneClick(View view, int position, BaseChatMessage message);

    /**
     * 图片消息长按事件
     * @param view
     * @param position
     */
    void onImageLongClick(View view, int position, BaseChatMessage message, int type);


    /***************************回调上层的动作********************************/

    /**
     * Reports that the image of the message at this position has been loaded into view.
     */
    void onImageLoaded(View view, int position);

    /**
     * 同意交换电话
     */
    void onAgreeClick(View view, int position, BaseChatMessage message);

    /**
     * Voice message long press, with a type code whose values are defined by the caller.
     */
    void onVoiceLongClick(View view, int position, BaseChatMessage message, int type);

    /**
     * 拒绝交换电话
     * @param view
     * @param position
     * @param message
     */
    void onRejectClick(View view, int position, BaseChatMessage message);

    /**
     * Called when the other side's red packet is tapped.
     */
    void onOppositeRedPacketClick(View view, int position, BaseChatMessage message);

    /**
     * Called when one's own red packet is tapped.
     */
    void onSelfRedPacketClick(View view, int position, BaseChatMessage message);
}
