package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.List;

/**
 * An area chosen for an ad, with the chosen sub-areas (c); an empty c means the whole area.
 */
public class TgtfdqBean implements Serializable {
    private int id;
    private String area_name;
    private List<CBean> c;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<CBean> getC() {
        return c;
    }

    public void setC(List<CBean> c) {
        this.c = c;
    }

    public static class CBean implements Serializable {
        private int id;
        private String area_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }
}
