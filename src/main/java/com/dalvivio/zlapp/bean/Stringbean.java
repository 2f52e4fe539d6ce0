package com.dalvivio.zlapp.bean;

import java.io.Serializable;

/**
 * An id with its text, used for plain choice lists; isSelect marks the chosen one.
 */
public class Stringbean implements Serializable {
    public boolean isSelect;
    private String id;
    private String text;

    public Stringbean() {
    }

    public Stringbean(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
