package com.dalvivio.zlapp.bean;

import java.io.Serializable;

/**
 * One cell of a part-time choice grid. index is -1 for header cells; selectable cells can be
 * switched on (iselect).
 */
public class ParttimeallBean implements Serializable {
    private int index;
    private boolean selectable;
    private boolean iselect;
    private String text;

    public ParttimeallBean(int index, boolean selectable, boolean iselect, String text) {
        this.index = index;
        this.selectable = selectable;
        this.iselect = iselect;
        this.text = text;
    }

    public boolean iselect() {
        return iselect;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setIselect(boolean iselect) {
        this.iselect = iselect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
