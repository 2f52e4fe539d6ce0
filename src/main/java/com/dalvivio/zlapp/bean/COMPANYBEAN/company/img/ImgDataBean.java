package com.dalvivio.zlapp.bean.COMPANYBEAN.company.img;

import java.io.Serializable;

/**
 * One company image; "0000" in url/thumb marks the add-picture slot.
 */
public class ImgDataBean implements Serializable {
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
