package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge on one axis: an anchor on the title plus an offset in px.
 */
public class BadgeRule {

    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
