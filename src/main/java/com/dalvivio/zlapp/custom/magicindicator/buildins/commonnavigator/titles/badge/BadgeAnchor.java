package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge is placed on its title: right of the title's text, or centred on the top edge.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT, TOP_EDGE_CENTER_Y
}
