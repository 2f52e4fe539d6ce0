package com.dalvivio.zlapp.tim.message;

import com.tencent.imsdk.ext.group.TIMUserConfigGroupExt;

/**
 * Applies the group options of the IM user config: groups are kept in local storage.
 */
public class ImGroupConfigHolder {

    private static ImGroupConfigHolder instance;

    private ImGroupConfigHolder() {
    }

    public static synchronized ImGroupConfigHolder getInstance() {
        if (instance == null) {
            instance = new ImGroupConfigHolder();
        }
        return instance;
    }

    public TIMUserConfigGroupExt apply(TIMUserConfigGroupExt groupExt) {
        return groupExt.enableGroupStorage(true);
    }
}
