// Part of the stand-in for the IM SDK (com.tencent.imsdk, not served; its servers can't be had).
// ImStore is what the IM servers and the SDK's local storage would hold, kept in memory for this
// process: for each user, the conversations with their messages (oldest first) and draft. All
// callbacks and listener calls are posted to the main looper, as the SDK delivers them on the UI thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ImStore {

    /** One conversation as one user keeps it. */
    public static final class ConvData {
        public final List<TIMMessage> messages = new ArrayList<>();
        public TIMMessageDraft draft;
    }

    private static final Map<String, Map<String, ConvData>> USERS = new LinkedHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());
    private static Handler mainHandler;

    private ImStore() {
    }

    static long nextSeq() {
        return SEQ.incrementAndGet();
    }

    private static String key(TIMConversationType type, String peer) {
        return type + ":" + peer;
    }

    /** The data of a conversation, made on first use. */
    public static synchronized ConvData data(TIMConversation conv) {
        Map<String, ConvData> convs = USERS.get(conv.owner);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            USERS.put(conv.owner, convs);
        }
        ConvData d = convs.get(key(conv.getType(), conv.getPeer()));
        if (d == null) {
            d = new ConvData();
            convs.put(key(conv.getType(), conv.getPeer()), d);
        }
        return d;
    }

    /** Conversations of a user that hold a message or a draft, in the order they were first used. */
    public static synchronized List<TIMConversation> conversations(String owner) {
        List<TIMConversation> out = new ArrayList<>();
        Map<String, ConvData> convs = USERS.get(owner);
        if (convs == null) return out;
        for (Map.Entry<String, ConvData> e : convs.entrySet()) {
            if (e.getValue().messages.isEmpty() && e.getValue().draft == null) continue;
            int cut = e.getKey().indexOf(':');
            out.add(new TIMConversation(owner, TIMConversationType.valueOf(e.getKey().substring(0, cut)), e.getKey().substring(cut + 1)));
        }
        return out;
    }

    public static synchronized boolean remove(TIMConversation conv) {
        Map<String, ConvData> convs = USERS.get(conv.owner);
        return convs != null && convs.remove(key(conv.getType(), conv.getPeer())) != null;
    }

    /** Adds a message in time order (after those of equal time); one stored again moves to its time. */
    public static synchronized void add(TIMConversation conv, TIMMessage msg) {
        if (msg.conversation != null) data(msg.conversation).messages.remove(msg);
        List<TIMMessage> list = data(conv).messages;
        int i = list.size();
        while (i > 0 && list.get(i - 1).timestamp() > msg.timestamp()) i--;
        list.add(i, msg);
        msg.conversation = conv;
    }

    public static void post(Runnable r) {
        synchronized (ImStore.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /** Copies a sent file to where the caller wants it, then reports on the main looper. */
    static void download(final String from, final String to, final TIMCallBack cb) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (from == null) throw new IOException("no file");
                    copyFile(from, to);
                } catch (IOException e) {
                    if (cb != null) cb.onError(6004, "file not found: " + e.getMessage());
                    return;
                }
                if (cb != null) cb.onSuccess();
            }
        });
    }
}
