/*
 * Wraps the IM SDK's conversation API for loading local message history, keeping per-conversation
 * state, reading custom message payloads, importing messages, ordering the conversation list and
 * opening the chat screen. Per-conversation state lives in each conversation's draft: its
 * user-defined data holds a TukzBean as JSON. The draft writers decode the stored bean (or start
 * from an empty one), overlay fields and write the whole bean back. getDraftBean reads that state
 * for the validity checks, for pinning in the list order and for openChat. Incoming custom
 * elements are decoded into TmkzBean and merged into the same draft.
 */
package com.dalvivio.zlapp.tim.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.dalvivio.zlapp.Personalui.frament.message.ChatActivity;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.companyui.frament.message.ChatActivityC;
import com.dalvivio.zlapp.partjob.part.frament.message.ChatActivityCJ;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.ChatActivityW;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.message2.ConversationItem;
import com.dalvivio.zlapp.tim.message2.MessageConverter;
import com.dalvivio.zlapp.custom.restart.AppRestarter;
import com.dalvivio.zlapp.tim.utils.ActiveChat;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ConversationHelper {
    /**
     * Every draft and import method reaches the SDK conversation through this lookup, so type and
     * peer id together select whose draft is read or written.
     */
    public static TIMConversation getConversation2(TIMConversationType type, String id) {
        return TIMManager.getInstance().getConversation(type, id);
    }

    /**
     * Asks the SDK for up to 10 stored C2C messages, anchored at last's message, and the result
     * arrives asynchronously through the callback. Any exception, such as a null last, is
     * swallowed, and then the callback never fires.
     */
    public static void loadC2cMessages(String id2, BaseChatMessage last, TIMValueCallBack<List<TIMMessage>> C2cMessageCallBack) {
        try {
            TIMConversation conv = TIMManager.getInstance().getConversation(TIMConversationType.C2C, id2);
            TIMConversationExt conExt = new TIMConversationExt(conv);
            conExt.getLocalMessage(10, last.getMessage(), C2cMessageCallBack);
        } catch (Exception ee) {

        }

    }

    /**
     * Uses the same page size of 10 for group conversations, but has no try block, so an exception
     * here reaches the caller instead of being swallowed.
     */
    public static void loadGroupMessages(String groupId, BaseChatMessage last, TIMValueCallBack<List<TIMMessage>> C2cMessageCallBack) {
        TIMConversation conv = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMConversationExt conExt = new TIMConversationExt(conv);
        conExt.getLocalMessage(10, last.getMessage(), C2cMessageCallBack);
    }

    public static String getLoginUserId2() {
        return TIMManager.getInstance().getLoginUser();
    }

    /**
     * Folds the sender data carried in an incoming message's custom element into that
     * conversation's draft. The fields already stored (pin, blacklist, from, remark flag) are
     * kept. The job id is replaced only when it is positive, and the name is replaced only when no
     * remark name is set.
     */
    public static void updateDraft(BaseChatMessage last) {
        try {
            // While the connection state reads 0 the draft is left untouched.
            if (ConnectionState.getInstance().getState() == 0) {

                return;
            }
            if (last == null) return;
            if (last.getMessage() == null) return;
            // Only messages from the other side update the draft, because a message sent by the
            // logged-in user would carry that user's own data.
            if (last.getMessage().isSelf()) return;
            TIMConversation conv = last.getMessage().getConversation();
            TIMConversationExt conv2 = new TIMConversationExt(conv);
            TukzBean tukzBean = new TukzBean();
            // The existing draft is decoded first, so that a rewrite keeps every field this method
            // does not set.
            if (conv2.hasDraft()) {
                tukzBean = GsonHelper.fromJson(bytesToString(conv2.getDraft().getUserDefinedData()), TukzBean.class);
                if (tukzBean == null) tukzBean = new TukzBean();
            }
            TmkzBean tmkzBean = extractCustomBean(last);
            if (tmkzBean == null) return;
            tukzBean.setTouserid(tmkzBean.getId());
            // For example, a job_id of 0 keeps the stored id, while 57 replaces it with 57.
            if (tmkzBean.getJob_id() > 0) {
                tukzBean.setId(tmkzBean.getJob_id());
            }
            // mergeDraftProfile sets isbz together with a chosen name; while it is true, the
            // realname from incoming messages must not overwrite that name.
            if (!tukzBean.isIsbz()) {
                tukzBean.setTousername(tmkzBean.getRealname());
            }
            tukzBean.setTouxiangurl(tmkzBean.getAvatar());
            TIMMessageDraft draft = new TIMMessageDraft();
            // getBytes uses the platform default charset, which matches bytesToString on the read
            // side.
            draft.setUserDefinedData(GsonHelper.getGson().toJson(tukzBean).getBytes());
            conv2.setDraft(draft);
        } catch (Exception ee) {
            ee.printStackTrace();
            // Any failure here restarts the app, as the other draft writers do.
            AppRestarter.restartApp(Zlapp.getInstance());
        }
    }

    /**
     * Does the same merge as updateDraft, with three differences. It has no connection-state or
     * own-message check. It always copies job_id into id, even 0. A failure is only printed and
     * does not restart the app.
     */
    public static void refreshDraft(BaseChatMessage last) {
        try {
            if (last == null) return;
            if (last.getMessage() == null) return;
            TIMConversation conv = last.getMessage().getConversation();
            TIMConversationExt conv2 = new TIMConversationExt(conv);
            TukzBean tukzBean = new TukzBean();
            if (conv2.hasDraft()) {
                tukzBean = GsonHelper.fromJson(bytesToString(conv2.getDraft().getUserDefinedData()), TukzBean.class);
                if (tukzBean == null) tukzBean = new TukzBean();
            }
            TmkzBean tmkzBean = extractCustomBean(last);
            if (tmkzBean == null) return;
            tukzBean.setTouserid(tmkzBean.getId());
            tukzBean.setId(tmkzBean.getJob_id());
            if (!tukzBean.isIsbz()) {
                tukzBean.setTousername(tmkzBean.getRealname());
            }
            tukzBean.setTouxiangurl(tmkzBean.getAvatar());
            TIMMessageDraft draft = new TIMMessageDraft();
            draft.setUserDefinedData(GsonHelper.getGson().toJson(tukzBean).getBytes());
            conv2.setDraft(draft);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Overlays pin, blacklist, avatar URL, name (unless isbz is set), id, touserid and from from
     * iii onto the stored draft. Each field has its own try, so a field whose getter or setter
     * throws is skipped while the rest still apply. If iii is null, every field fails and the
     * draft is rewritten unchanged. A failure in the lookup or the write restarts the app.
     */
    public static void mergeDraftState(TukzBean iii, TIMConversationType c,
                                       String userid) {
        try {
            TIMConversation conv = getConversation2(c, userid);
            TIMConversationExt conv2 = null;
            conv2 = new TIMConversationExt(conv);
            TukzBean tukzBean = new TukzBean();
            // If the stored draft can't be decoded, the merge starts from the empty bean created
            // above.
            try {
                if (conv2.hasDraft()) {
                    tukzBean = GsonHelper.fromJson(bytesToString(conv2.getDraft().getUserDefinedData()), TukzBean.class);
                    if (tukzBean == null) {
                        tukzBean = new TukzBean();
                    }
                }
            } catch (Exception ee) {
            }
            try {
                tukzBean.setBlacklist(iii.isBlacklist());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setTouxiangurl(iii.getTouxiangurl());
            } catch (Exception ee) {
            }
            try {
                if (!tukzBean.isIsbz()) {
                    tukzBean.setTousername(iii.getTousername());
                }
            } catch (Exception ee) {
            }
            try {
                tukzBean.setId(iii.getId());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setTouserid(iii.getTouserid());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setIstop(iii.isIstop());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setFrom(iii.getFrom());
            } catch (Exception ee) {
            }
            TIMMessageDraft draft = new TIMMessageDraft();
            draft.setUserDefinedData(GsonHelper.getGson().toJson(tukzBean).getBytes());
            conv2.setDraft(draft);
        } catch (Exception ee) {
            ee.printStackTrace();
            restartApp();
        }
    }

    //****************************把资料合并到草稿中,包括备注标记****************************
    public static void mergeDraftProfile(TukzBean iii, TIMConversationType c,
                                         String userid) {
        // Differs from mergeDraftState in two ways. The name is overwritten even when a remark
        // flag is already set. isbz is copied from iii, which makes this the one writer that can
        // set or clear the flag the other writers respect.
        try {
            TIMConversation conv = getConversation2(c, userid);
            TIMConversationExt conv2 = null;
            conv2 = new TIMConversationExt(conv);
            TukzBean tukzBean = new TukzBean();
            try {
                if (conv2.hasDraft()) {
                    tukzBean = GsonHelper.fromJson(bytesToString(conv2.getDraft().getUserDefinedData()), TukzBean.class);
                    if (tukzBean == null) {
                        tukzBean = new TukzBean();
                    }
                }
            } catch (Exception ee) {
            }
            try {
                tukzBean.setFrom(iii.getFrom());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setBlacklist(iii.isBlacklist());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setTouxiangurl(iii.getTouxiangurl());
            } catch (Exception ee) {
            }
            try {
                // Name and flag share one try, so if the name copy throws, the flag is left
                // unchanged too.
                tukzBean.setTousername(iii.getTousername());
                tukzBean.setIsbz(iii.isIsbz());
            } catch (Exception ee) {

            }
            try {
                tukzBean.setId(iii.getId());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setTouserid(iii.getTouserid());
            } catch (Exception ee) {
            }
            try {
                tukzBean.setIstop(iii.isIstop());
            } catch (Exception ee) {
            }
            TIMMessageDraft draft = new TIMMessageDraft();
            draft.setUserDefinedData(GsonHelper.getGson().toJson(tukzBean).getBytes());
            conv2.setDraft(draft);
        } catch (Exception ee) {
            ee.printStackTrace();
            restartApp();
        }
    }

    /**
     * Reads only element 0, so a custom element in a later position is not reflected here.
     */
    public static TIMElemType getFirstElementType(
            BaseChatMessage messages) {
        return messages.getMessage()
                .getElement(0).getType();
    }

    /**
     * Returns the first custom element, or null when there is none or when reading the elements
     * throws.
     */
    public static TIMCustomElem findCustomElem(BaseChatMessage last) {
        try {
            if (last.getMessage().getElementCount() > 0) {
                for (int i = 0; i < last.getMessage().getElementCount(); ++i) {
                    TIMElem elem = last.getMessage().getElement(i);
                    TIMElemType elemType = elem.getType();
                    if (TIMElemType.Custom == elemType) {
                        return (TIMCustomElem) elem;
                    }
                }
            }
        } catch (Exception ee) {
        }
        return null;
    }

    /**
     * Decodes the JSON of the first custom element into a TmkzBean and sets from_id to the
     * conversation's peer id. It never returns null. No custom element, a decode that throws, or a
     * null decode result all give an empty bean. A failure while walking the elements also
     * restarts the app.
     */
    public static TmkzBean extractCustomBean(BaseChatMessage last) {
        try {
            if (last.getMessage().getElementCount() > 0) {
                for (int i = 0; i < last.getMessage().getElementCount(); ++i) {
                    TIMElem elem = last.getMessage().getElement(i);
                    TIMElemType elemType = elem.getType();
                    if (TIMElemType.Custom == elemType) {
                        //自定义 消息
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        try {
                            TmkzBean wodenode = GsonHelper.fromJson(bytesToString(customElem.getData()), TmkzBean.class);
                            wodenode.setFrom_id(last.getMessage().getConversation().getPeer());
                            return wodenode;
                        } catch (Exception ee) {
                            // Only the first custom element is tried; a bad one does not fall
                            // through to later custom elements.
                            return new TmkzBean();
                        }
                    }
                }
            }
        } catch (Exception eee) {
            restartApp();
            return new TmkzBean();
        }
        return new TmkzBean();
    }

    /**
     * Does the same decoding as extractCustomBean for a raw TIMMessage, but a failure while
     * walking the elements only returns an empty bean and does not restart the app.
     */
    public static TmkzBean parseCustomMessage(
            TIMMessage message) {
        try {
            if (message.getElementCount() > 0) {
                for (int i = 0; i < message.getElementCount(); ++i) {
                    TIMElem elem = message.getElement(i);
                    TIMElemType elemType = elem.getType();
                    if (TIMElemType.Custom == elemType) {
                        //自定义 消息
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        try {
                            TmkzBean wodenode = GsonHelper.fromJson(bytesToString(customElem.getData()), TmkzBean.class);
                            wodenode.setFrom_id(message.getConversation().getPeer());
                            return wodenode;
                        } catch (Exception ee) {
                            return new TmkzBean();
                        }
                    }
                }
            }
        } catch (Exception eee) {
            return new TmkzBean();
        }
        return new TmkzBean();
    }

    /**
     * Returns the stored draft state, or an empty bean when the conversation is null, has no draft
     * or decodes to null. It never returns null. An exception restarts the app before the empty
     * bean is returned.
     */
    public static TukzBean getDraftBean(TIMConversation last) {
        try {
            if (last == null)
                return new TukzBean();
            TIMConversationExt conv2 = new TIMConversationExt(last);
            TukzBean tukzBean = new TukzBean();
            if (conv2.hasDraft()) {
                tukzBean = GsonHelper.fromJson(bytesToString(conv2.getDraft().getUserDefinedData()), TukzBean.class);
            }
            if (tukzBean != null) return tukzBean;
        } catch (Exception er) {
            restartApp();
            return new TukzBean();
        }
        return new TukzBean();
    }

    /**
     * The three fixed peer ids always pass. Any other conversation passes only if its draft holds
     * a non-empty avatar URL. Otherwise the conversation and its local messages are deleted, and
     * false tells the caller to drop it.
     */
    public static boolean isValidConversation(TIMConversation conv) {
        if ("gonggao".equals(conv.getPeer())
                || "chakan".equals(conv.getPeer())
                || "shoucang".equals(conv.getPeer())) {
            return true;
        }
        TukzBean tukzBean = getDraftBean(conv);
        try {
            if (tukzBean == null || StringUtils.isEmpty(tukzBean.getTouxiangurl())) {
                TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(conv.getType(), conv.getPeer());
                return false;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return true;
    }

    /**
     * updateDraft runs first, so that the custom element of this incoming message can supply the
     * avatar URL before the check decides whether to delete the conversation.
     */
    public static boolean isValidMessage(TIMMessage conv) {
        if ("gonggao".equals(conv.getConversation().getPeer())
                || "chakan".equals(conv.getConversation().getPeer())
                || "shoucang".equals(conv.getConversation().getPeer())) {
            return true;
        }
        updateDraft(MessageConverter.convert(conv));
        TukzBean tukzBean = getDraftBean(conv.getConversation());
        try {
            if (tukzBean == null || StringUtils.isEmpty(tukzBean.getTouxiangurl())) {
                TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(conv.getConversation().getType(), conv.getConversation().getPeer());
                return false;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return true;
    }


    /**
     * Decodes with the platform default charset, which matches the getBytes() calls that write
     * drafts and custom element data.
     */
    public static String bytesToString(final byte[] src) {
        return new String(src);
    }

    /**
     * Builds the displayed order. A snapshot of the input is sorted newest first, and then pinned
     * conversations are placed before all others. Time order is kept inside each group. The three
     * fixed peers are never pinned. An item whose last-message time throws is left out of the
     * result.
     */
    private static List<ConversationItem> arrangeConversations(List<ConversationItem> in) {
        List<Pair<Long, ConversationItem>> naturalInbox;
        List<Pair<Long, ConversationItem>> tempTimestampedInbox = new ArrayList<Pair<Long, ConversationItem>>();
        // The copy is taken while holding the input list's monitor, so that it cooperates with any
        // code that locks the same list while changing it.
        synchronized (in) {
            for (ConversationItem conversation : in) {
                try {
                    tempTimestampedInbox.add(new Pair<Long, ConversationItem>(conversation.getLastMessageTime(), conversation));
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
        try {
            // If sorting throws, the snapshot stays in input order.
            sortByTimestamp(tempTimestampedInbox);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        naturalInbox = tempTimestampedInbox;
        List<ConversationItem> resultVector = new ArrayList<ConversationItem>();
        List<ConversationItem> stickList = new ArrayList<ConversationItem>();
        List<ConversationItem> normalList = new ArrayList<ConversationItem>();
        for (Pair<Long, ConversationItem> value : naturalInbox) {
            String conv = value.second.getPeer();
            if (conv.equals("gonggao") ||
                    conv.equals("shoucang") ||
                    conv.equals("chakan")) {
                normalList.add(value.second);
                continue;
            }
            ConversationItem mco = value.second;
            TIMConversation conv2 = ConversationHelper.getConversation2(mco.getType(), mco.getPeer());
            TukzBean tukzBean = ConversationHelper.getDraftBean(conv2);
            // The pin flag comes from each conversation's draft, which mergeDraftState and
            // mergeDraftProfile write.
            if (tukzBean.isIstop()) {
                stickList.add(value.second);
            } else {
                normalList.add(value.second);
            }
        }
        resultVector.addAll(stickList);
        resultVector.addAll(normalList);
        return resultVector;
    }

    /**
     * Sorts in descending time order. For lhs=200 and rhs=100, the check rhs>lhs is false, so the
     * result is -1 and 200 comes first. Equal times return 0, and Collections.sort is stable, so
     * ties keep their input order.
     */
    private static void sortByTimestamp(List<Pair<Long, ConversationItem>> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object obj, Object obj2) {
                return compareByTimestamp(
                        (Pair<Long, ConversationItem>) obj,
                        (Pair<Long, ConversationItem>) obj2);
            }

            public int compareByTimestamp(Pair<Long, ConversationItem> lhs, Pair<Long, ConversationItem> rhs) {
                if (lhs.first.equals(rhs.first))
                    return 0;
                if (rhs.first > lhs.first)
                    return 1;
                return -1;
            }
        });
    }

    /**
     * Returns a new list from arrangeConversations and leaves the input list's order as it was.
     */
    public static List<ConversationItem> sortConversations(
            List<ConversationItem> naturalInbox) {
        List<ConversationItem> unreadList = new LinkedList<ConversationItem>();
        List<ConversationItem> sortedList = new LinkedList<ConversationItem>();
        //按时间排序
        unreadList.clear();

        sortedList = arrangeConversations(naturalInbox);
        return sortedList;
    }

    /**
     * Replaces the draft with tukzBean as given, without merging it with the stored one. When save
     * is set, it also stores a locally imported message: a text element and a custom element
     * holding tmkzBean, with the logged-in user's id.
     */
    public static void saveDraftAndMessage(String id2, TIMConversationType c, TukzBean tukzBean,
                                           TmkzBean tmkzBean, String message2, boolean save) {
        try {
            TIMConversation conv = TIMManager.getInstance().getConversation(c, id2);
            if (conv != null) {
                TIMConversationExt conv2 = null;
                try {
                    conv2 = new TIMConversationExt(conv);
                } catch (Exception ee) {
                }
                // If the extension wrapper can't be built, nothing is written.
                if (conv2 == null) return;
                TIMMessageDraft draft = new TIMMessageDraft();
                draft.setUserDefinedData(GsonHelper.getGson().toJson(tukzBean).getBytes());
                conv2.setDraft(draft);
                if (save) {
                    // When save is set but tmkzBean is null, the draft is still written but no
                    // message is stored.
                    if (tmkzBean == null) return;
                    try {
                        TIMMessage message = new TIMMessage();
                        TIMMessageExt ext2 = new TIMMessageExt(message);
                        ext2.convertToImportedMsg();
                        ext2.setTimestamp(Long.parseLong(tukzBean.getTouxiangurl()));
                        TIMTextElem msgContentElem = new TIMTextElem();
                        msgContentElem.setText(message2);
                        TIMCustomElem elem = new TIMCustomElem();
                        elem.setData(GsonHelper.getGson().toJson(tmkzBean).getBytes());
                        message.addElement(msgContentElem);
                        message.addElement(elem);
                        conv2.saveMessage(message, UserSession.getBeanValue("tel_login",
                                InfoBean.class).getShenfen_info().getYtx_id(), true);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    /**
     * Stores a C2C message made of an empty text element followed by a custom element holding
     * kzbean, under the logged-in user's id. All errors are swallowed.
     */
    public static void sendCustomMessage(String id2, TmkzBean kzbean) {
        try {
            TIMConversation conv = TIMManager.getInstance().getConversation(TIMConversationType.C2C, id2);
            if (conv != null) {
                TIMMessage message = new TIMMessage();
                TIMTextElem msgContentElem = new TIMTextElem();
                msgContentElem.setText("");
                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(GsonHelper.getGson().toJson(kzbean).getBytes());
                message.addElement(msgContentElem);
                message.addElement(elem);
                TIMConversationExt ext = new TIMConversationExt(conv);
                ext.saveMessage(message, UserSession.getBeanValue(
                        "tel_login", InfoBean.class)
                        .getShenfen_info().getYtx_id(), true);
            }
        } catch (Exception ee) {
        }
    }

    /**
     * Imports message into conv, dated at the current server-adjusted time in seconds, with the
     * logged-in user as sender. The "retencentimrefush" broadcast is sent even when the import
     * itself fails, because that failure is caught in the inner block.
     */
    public static void importMessage(TIMConversation conv, TIMMessage message) {
        try {
            long serverNow = System.currentTimeMillis() / 1000;
            try {
                // Adds the SDK's server time offset to the device clock: with a device time of
                // 1000 s and an offset of 5, the stamp is 1005. If the lookup throws, the device
                // time is used.
                serverNow = TIMManager.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000; // 与服务器的时差
            } catch (Exception ee) {
            }
            try {
                TIMMessageExt ext = new TIMMessageExt(message);
                ext.convertToImportedMsg();
                ext.setTimestamp(serverNow);
                ext.setSender(UserSession.getBeanValue(
                        "tel_login", InfoBean.class)
                        .getShenfen_info().getYtx_id());
                TIMConversationExt conv2 = new TIMConversationExt(conv);
                List<TIMMessage> messages = new ArrayList<TIMMessage>();
                messages.add(message);
                conv2.importMsg(messages);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("retencentimrefush");
            Zlapp.getInstance().sendBroadcast(intent);
        } catch (Exception ee) {
            ee.printStackTrace();
        }

    }

    /**
     * Does the same import as importMessage, but with a sender and timestamp chosen by the caller,
     * and it sends no refresh broadcast.
     */
    public static void importMessageAt(TIMConversation conv, TIMMessage message, String senderId2, long time) {
        try {
            TIMMessageExt ext = new TIMMessageExt(message);
            ext.convertToImportedMsg();
            ext.setTimestamp(time);
            ext.setSender(senderId2);
            TIMConversationExt conv2 = new TIMConversationExt(conv);
            List<TIMMessage> messages = new ArrayList<TIMMessage>();
            messages.add(message);
            conv2.importMsg(messages);
        } catch (Exception ee) {
            try {
                ee.printStackTrace();
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }

    }

    /**
     * Turns last into an imported message stamped with the device time and the logged-in sender,
     * and updates its show-time against messages. It then passes the message to both importMsg and
     * saveMessage on conv.
     */
    public static void importAndSaveMessage(TIMConversation conv,
                                            BaseChatMessage last,
                                            BaseChatMessage messages
    ) {
        try {
            TIMMessageExt ext = new TIMMessageExt(last.getMessage());
            ext.convertToImportedMsg();
            long now = System.currentTimeMillis() / 1000;
            ext.setTimestamp(now);
            ext.setSender(UserSession.getBeanValue(
                    "tel_login", InfoBean.class)
                    .getShenfen_info().getYtx_id());
            copyMessage(messages, last);
            TIMConversationExt conv2 = new TIMConversationExt(conv);
            List<TIMMessage> messagesx = new ArrayList<TIMMessage>();
            messagesx.add(last.getMessage());
            conv2.importMsg(messagesx);
            conv2.saveMessage(last.getMessage(), UserSession.getBeanValue(
                    "tel_login", InfoBean.class)
                    .getShenfen_info().getYtx_id(), true);
        } catch (Exception ee) {
            try {
                ee.printStackTrace();
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }

    }

    /**
     * Hands the previous message's TIMMessage to updateShowTime on lastteee, or null when there is
     * no previous message.
     */
    public static void copyMessage(
            BaseChatMessage messages, BaseChatMessage lastteee) {
        if (messages == null) {
            lastteee.updateShowTime((TIMMessage) null);
        } else {
            lastteee.updateShowTime(messages.getMessage());
        }
    }

    /**
     * Normalizes a System type to C2C with from set to 1 and writes the draft through
     * mergeDraftState. It then brings an already open chat with this peer to the front, or else
     * closes any open chat and starts the chat screen that matches the user type "1" to "4". For
     * any other user type no screen opens. An empty userid returns after from has been set but
     * before any draft write.
     */
    public static void openChat(TukzBean tukzBean, TIMConversationType c, String userid, Context context) {
        try {
            TIMConversationType c2 = c;
            if (TIMConversationType.System == c) {
                c2 = TIMConversationType.C2C;
                tukzBean.setFrom(1);
            }
            if (userid.length() < 1) return;
            TIMConversation conv = ConversationHelper.getConversation2(c2, userid);
            TukzBean draftBean = ConversationHelper.getDraftBean(conv);
            // These flags are copied from the stored draft into tukzBean because mergeDraftState
            // writes both of them from tukzBean; without the copy, the caller's values would clear
            // the pin and blacklist.
            tukzBean.setIstop(draftBean.isIstop());
            tukzBean.setBlacklist(draftBean.isBlacklist());
            ConversationHelper.mergeDraftState(tukzBean, c2, userid);
            if (Zlapp.getInstance().isChatActivityOpen()) {
                // The chat is reused only when its peer id equals userid; otherwise it is finished
                // so that only one chat screen stays open.
                if (ActiveChat.conversation != null && userid.equals(ActiveChat.conversation.getPeer())) {
                    Zlapp.getInstance().showChatActivity();
                } else {
                    Zlapp.getInstance().finishChatActivity();
                    InfoBean infobean = UserSession.getBeanValue("tel_login", InfoBean.class);
                    if ("1".equals(infobean.getUtype())) {
                        ChatActivity.startChat(context, userid, c2);
                    } else if ("2".equals(infobean.getUtype())) {
                        ChatActivityC.launch(context, userid, c);
                    } else if ("3".equals(infobean.getUtype())) {
                        ChatActivityW.startChat(context, userid, c2);
                    }else if ("4".equals(infobean.getUtype())) {
                        ChatActivityCJ.startChat(context, userid, c2);
                    }
                }
            } else {
                InfoBean infobean = UserSession.getBeanValue("tel_login", InfoBean.class);
                if ("1".equals(infobean.getUtype())) {
                    ChatActivity.startChat(context, userid, c2);
                } else if ("2".equals(infobean.getUtype())) {
                    ChatActivityC.launch(context, userid, c);
                } else if ("3".equals(infobean.getUtype())) {
                    ChatActivityW.startChat(context, userid, c2);
                }else if ("4".equals(infobean.getUtype())) {
                    ChatActivityCJ.startChat(context, userid, c2);
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Used where a draft read or write fails.
     */
    public static void restartApp() {
        AppRestarter.restartApp(Zlapp.getInstance());
    }

    /**
     * Applies a map status that sets only the target point, at once and without animation.
     */
    public static void moveMapTo(BaiduMap mapview, LatLng latlng) {
        MapStatus status = new MapStatus.Builder().target(latlng).build();
        mapview.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }
}
