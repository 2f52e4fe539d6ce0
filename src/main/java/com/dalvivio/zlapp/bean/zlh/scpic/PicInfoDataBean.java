package com.dalvivio.zlapp.bean.zlh.scpic;

import java.io.Serializable;

/**
 * One picture of the material library; isSelect marks it as picked.
 */
public class PicInfoDataBean implements Serializable {
    public boolean isSelect;
    private int id;
    private String img_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
