package com.dalvivio.zlapp.bean.company;

import java.io.Serializable;

/**
 * One image of the company's showcase.
 */
public class CompanyXingxiangBean implements Serializable {
    private int id;
    private String url;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
