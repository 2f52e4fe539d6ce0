package com.dalvivio.zlapp.tim.message2;

/**
 * 群管理的会话项: the list tells its rows apart by this type. Nothing makes one yet.
 */
public abstract class ConversationGroupItem extends ConversationItem {
}
