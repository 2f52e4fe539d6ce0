/*
 * Record of one int id and five Strings, carried as the data payload of AddEditorBean. Accessors
 * store and return values unchanged.
 */
package com.dalvivio.zlapp.bean.zlh.editor;

import java.io.Serializable;

public class NewsListBean implements Serializable {

    /**
     * Reads 0 when never set, a value callers cannot tell apart from an explicit 0.
     */
    private int id;
    private String title;
    private String txt_info;
    private String default_pic;
    private String news_url;
    /**
     * Held as a plain String that nothing here parses, so any decoding and its failures belong to
     * the caller.
     */
    private String txt_json;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt_info() {
        return txt_info;
    }

    public void setTxt_info(String txt_info) {
        this.txt_info = txt_info;
    }

    public String getDefault_pic() {
        return default_pic;
    }

    public void setDefault_pic(String default_pic) {
        this.default_pic = default_pic;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getTxt_json() {
        return txt_json;
    }

    public void setTxt_json(String txt_json) {
        this.txt_json = txt_json;
    }
}
