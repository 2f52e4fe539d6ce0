package com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew;

import java.io.Serializable;

/**
 * One uploaded image as the server stored it.
 */
public class Image_DataBean implements Serializable {
    private int id;
    private String url;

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
}
