package com.dalvivio.zlapp.tim.message2;

/**
 * The kind of a chat message, from the type of its first element; UNmsg when it can't be told.
 */
public enum MessageType {
    Text, Face, Image, Sound, Video, File, Location, Custom, GroupTips, GroupSystem, ProfileTips, UGC, Invalid, SNSTips, UNmsg
}
