package com.dalvivio.zlapp.bean.zlh.scpic;

import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A picture-text group and its articles.
 */
public class ZlhTpicGroupBean implements Serializable {
    private int id;
    private String uptime;
    private List<NewsListBean> news_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }
}
