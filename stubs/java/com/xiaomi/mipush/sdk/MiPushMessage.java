// Stand-in for the Mi push SDK's MiPushMessage (com.xiaomi.mipush.sdk, not served): a pushed
// message. The app calls its members under the SDK's shortened names: g() topic, e() alias,
// k() title, l() description, o() extra key/values.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String topic;
    private final String alias;
    private final String title;
    private final String description;
    private final HashMap<String, String> extra;

    public MiPushMessage(String topic, String alias, String title, String description, Map<String, String> extra) {
        this.topic = topic;
        this.alias = alias;
        this.title = title;
        this.description = description;
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
    }

    public String g() {
        return topic;
    }

    public String e() {
        return alias;
    }

    public String k() {
        return title;
    }

    public String l() {
        return description;
    }

    public Map<String, String> o() {
        return extra;
    }
}
