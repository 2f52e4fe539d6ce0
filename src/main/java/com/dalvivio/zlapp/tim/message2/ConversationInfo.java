/*
 * Presents a pending friend item from the IM SDK as a conversation list entry, so it can sit and
 * sort among ordinary conversations through the ConversationItem contract. Its time comes from the
 * wrapped item's add time and its unread count from a separately set sequence. Both the item and
 * the sequence can be replaced after construction.
 */
package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

/**
 * 好友未决事项的会话项
 */
public class ConversationInfo extends ConversationItem {
	private TIMFriendFutureItem futureItem;
	private long sequence;
	public ConversationInfo(TIMFriendFutureItem futureItem) {
		this.futureItem = futureItem;
	}

	@Override
	public long getLastMessageTime() {
		// A null item yields time 0, which sorts this entry after every dated entry under
		// ConversationItem.compareTo.
		return futureItem == null ? 0 : futureItem.getAddTime();
	}

	@Override
	public void markAsRead(){

	}

	@Override
	public BaseChatMessage getPreviewMessage(){
		return null;
	}

	@Override
	public String getPreviewText(){
		return null;
	}

	@Override
	public String getContent() {
		return null;
	}

	@Override
	public long getUnreadNum() {
		// Returns whatever setSequence last stored, and 0 until it is called.
		return sequence;
	}

	@Override
	public BaseChatMessage getLastMessage() {
		return null;
	}

	@Override
	public TIMConversationType getType() {
		return TIMConversationType.C2C;
	}
	
	@Override
	public String getLastMessageSummary(boolean shortname) {
		if(futureItem == null)
			return "";
		String messageContent="";
		String address = futureItem.getProfile().getNickName();
		if (address.equals(""))
			address = futureItem.getIdentifier();
		switch (futureItem.getType()){
			case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
				break;
			case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
				break;
			case TIM_FUTURE_FRIEND_DECIDE_TYPE:
				break;
			case TIM_FUTURE_FRIEND_RECOMMEND_TYPE:
				break;
		}
		return messageContent;
	}

	public void setFutureItem(TIMFriendFutureItem item) {
		futureItem = item;
	}

	public void setSequence(long sequence){
		this.sequence = sequence;
	}

	@Override
	public void navigateToChat(Context context){

	}
}
