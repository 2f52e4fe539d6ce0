package com.dalvivio.zlapp.bean.COMPANYBEAN.product.info;

import java.io.Serializable;

/**
 * One picture of a product.
 */
public class PicListBean implements Serializable {
    private int id;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
