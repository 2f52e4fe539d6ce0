package com.dalvivio.zlapp.bean.zlh.editor;

import java.io.Serializable;

/**
 * One block of a picture-text article: type 1 is a paragraph (text, and htmlText as the editor
 * wrote it), type 2 a picture (picUrl). The article body is the concatenation of getHtml().
 */
public class EContent_NewBean implements Serializable {
    private int type;
    private String text;
    private String htmlText;
    private String picUrl;

    public EContent_NewBean() {
    }

    public EContent_NewBean(String text, String htmlText, int type) {
        this.text = text;
        this.htmlText = htmlText;
        this.type = type;
    }

    /** The block as HTML: an img tag for a picture, the editor's HTML for a paragraph. */
    public String getHtml() {
        if (type == 2) {
            return "<img src=\"" + picUrl + "\"/>";
        }
        return htmlText == null ? "" : htmlText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
