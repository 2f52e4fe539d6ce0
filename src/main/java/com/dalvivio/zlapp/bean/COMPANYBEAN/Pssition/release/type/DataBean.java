package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.type;

import java.io.Serializable;
import java.util.List;

/**
 * One job category with its sub-categories (p_class).
 */
public class DataBean implements Serializable {
    private int class_id;
    private String class_name;
    private List<PClassBean> p_class;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<PClassBean> getP_class() {
        return p_class;
    }

    public void setP_class(List<PClassBean> p_class) {
        this.p_class = p_class;
    }

    public static class PClassBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
