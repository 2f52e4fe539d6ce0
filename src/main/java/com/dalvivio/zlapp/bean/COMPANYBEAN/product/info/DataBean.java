package com.dalvivio.zlapp.bean.COMPANYBEAN.product.info;

import java.io.Serializable;
import java.util.List;

/**
 * One product of the company.
 */
public class DataBean implements Serializable {
    private int id;
    private String p_name;
    private String p_info;
    private String p_web;
    private String thumb;
    private List<PicListBean> pic_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_info() {
        return p_info;
    }

    public void setP_info(String p_info) {
        this.p_info = p_info;
    }

    public String getP_web() {
        return p_web;
    }

    public void setP_web(String p_web) {
        this.p_web = p_web;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<PicListBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicListBean> pic_list) {
        this.pic_list = pic_list;
    }
}
