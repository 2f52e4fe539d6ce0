package com.dalvivio.zlapp.custom.diqu.IndexBar.model;

/**
 * Entry of an indexed list: the letter (or short tag) it is filed under in the index bar, and the
 * title shown over its group. Entries whose tag comes from their text get it from the index bar's
 * data helper.
 */
public abstract class IndexItem {

    private String baseIndexTag;

    /** Text whose first letter files the entry; null when the tag is fixed. */
    public String getTarget() {
        return null;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    /** Title of the entry's group, shown in the sticky group header. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
