package com.dalvivio.zlapp.bean.zlh.picgroup;

import java.io.Serializable;

/**
 * A picture group; isSelsect marks the shown one.
 */
public class MpGroupsBean implements Serializable {
    public boolean isSelsect;
    private int id;
    private String c_name;
    private String defaultpic;
    private int c_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getDefaultpic() {
        return defaultpic;
    }

    public void setDefaultpic(String defaultpic) {
        this.defaultpic = defaultpic;
    }

    public int getC_count() {
        return c_count;
    }

    public void setC_count(int c_count) {
        this.c_count = c_count;
    }
}
