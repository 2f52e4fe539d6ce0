package com.dalvivio.zlapp.bean.message.hi;

import java.io.Serializable;

/**
 * A greeting phrase in the edit list: isshow shows its delete mark, isselect marks it for deletion.
 */
public class HiListBean1 implements Serializable {
    private int isshow;
    private int isselect;
    private int id;
    private int is_default;
    private int is_select;
    private String title;
    private String uptime;

    public HiListBean1(int isshow, int isselect, int id, int is_default, int is_select, String title, String uptime) {
        this.isshow = isshow;
        this.isselect = isselect;
        this.id = id;
        this.is_default = is_default;
        this.is_select = is_select;
        this.title = title;
        this.uptime = uptime;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }
}
