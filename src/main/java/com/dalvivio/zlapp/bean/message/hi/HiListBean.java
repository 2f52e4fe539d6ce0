package com.dalvivio.zlapp.bean.message.hi;

import java.io.Serializable;

/**
 * One greeting phrase as the server keeps it.
 */
public class HiListBean implements Serializable {
    private int id;
    private String title;
    private int is_default;
    private int is_select;
    private String uptime;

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

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }
}
