/*
 * Three compile-time String constants, inlined into any class that reads them.
 */
package com.dalvivio.zlapp.bean.zlh.editor;

public class ItemType {
    public final static String TXT = "txt";
    public final static String IMG = "img";
    public final static String VIDEO = "video";
}
