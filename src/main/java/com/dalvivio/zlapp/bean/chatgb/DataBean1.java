/*
 * Serializable holder of five int fields and two URL strings, created only through one
 * seven-argument constructor, since no no-arg constructor is declared, and changed afterwards
 * through setters.
 */
package com.dalvivio.zlapp.bean.chatgb;

import java.io.Serializable;

public class DataBean1 implements Serializable {

    /**
     * Argument order is iselect, isdown, isjiazai, id, icon_url, img_type, pic_url; iselect comes
     * first here though it is declared and assigned last, so a call like new DataBean1(1, 0, 0, 5,
     * icon, 2, pic) sets iselect to 1 and id to 5.
     */
    public DataBean1(int iselect, int isdown, int isjiazai, int id, String icon_url, int img_type, String pic_url) {
        this.isdown = isdown;
        this.isjiazai = isjiazai;
        this.id = id;
        this.icon_url = icon_url;
        this.img_type = img_type;
        this.pic_url = pic_url;
        this.iselect = iselect;
    }

    private int isdown;
    private int isjiazai;
    private int id;
    private String icon_url;
    private int img_type;
    private String pic_url;
    private int iselect;

    public int getIselect() {
        return iselect;
    }

    public void setIselect(int iselect) {
        this.iselect = iselect;
    }


    public int getIsdown() {
        return isdown;
    }

    public void setIsdown(int isdown) {
        this.isdown = isdown;
    }

    public int getIsjiazai() {
        return isjiazai;
    }

    public void setIsjiazai(int isjiazai) {
        this.isjiazai = isjiazai;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
