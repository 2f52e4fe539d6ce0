/*
 * Holds the resume record nested in a collectscanned DataBean: ids, text fields, int values, an
 * untyped xingzuo value and a list of the nested YixiangBean. Each getter and setter reads or
 * writes its field directly, with no checks or conversions. It has every field name of
 * ResumeBoxBean plus uid, yx_class, yx_class_id, xingzuo, shengao, the add_ fields, is_stop and
 * is_del. Its yixiang list uses its own nested type, and neither class extends the other, so data
 * moves between them only by copying fields.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned;

import java.io.Serializable;
import java.util.List;

public class ResumeInfoBean implements Serializable {
    /**
     * id and uid are separate ints that both start at 0, and the class does not tie one to the
     * other.
     */
    private int id;
    private String avatar;
    private String hx_id;
    private String realname;
    private int usex;
    /**
     * nianxian starts as the text "0" rather than null, so a new instance never given a value
     * returns "0" from getNianxian. In ResumeBoxBean the same field starts null. Java
     * deserialization restores the stored value instead of running this initializer.
     */
    private String nianxian = "0";
    private String xueli;
    private int is_fav;
    private int distance;
    private String uptime;
    private String status_str;
    private String zhiwei;
    private String gongsi;
    private int yx_default;
    private List<YixiangBean> yixiang;
    private int uid;
    /**
     * yx_class and yx_class_id are held independently, and setting one leaves the other unchanged.
     */
    private String yx_class;
    private int yx_class_id;
    private int age;
    /**
     * xingzuo is typed as Object, so callers must cast or inspect it. For Java serialization to
     * succeed, its runtime value must be null or Serializable, otherwise writing throws
     * NotSerializableException.
     */
    private Object xingzuo;
    private int shengao;
    private String add_str;
    /**
     * add_p, add_c and add_q are three independent ints beside the add_str text, and none is
     * derived from another here.
     */
    private int add_p;
    private int add_c;
    private int add_q;
    /**
     * is_stop and is_del are plain ints with 0 as the unset value, and no values are checked or
     * rejected.
     */
    private int is_stop;
    private int is_del;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public int getYx_default() {
        return yx_default;
    }

    public void setYx_default(int yx_default) {
        this.yx_default = yx_default;
    }

    public List<YixiangBean> getYixiang() {
        return yixiang;
    }

    public void setYixiang(List<YixiangBean> yixiang) {
        this.yixiang = yixiang;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getYx_class() {
        return yx_class;
    }

    public void setYx_class(String yx_class) {
        this.yx_class = yx_class;
    }

    public int getYx_class_id() {
        return yx_class_id;
    }

    public void setYx_class_id(int yx_class_id) {
        this.yx_class_id = yx_class_id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Object getXingzuo() {
        return xingzuo;
    }

    /**
     * Accepts any object, null included, with no type check.
     */
    public void setXingzuo(Object xingzuo) {
        this.xingzuo = xingzuo;
    }

    public int getShengao() {
        return shengao;
    }

    public void setShengao(int shengao) {
        this.shengao = shengao;
    }

    public String getAdd_str() {
        return add_str;
    }

    public void setAdd_str(String add_str) {
        this.add_str = add_str;
    }

    public int getAdd_p() {
        return add_p;
    }

    public void setAdd_p(int add_p) {
        this.add_p = add_p;
    }

    public int getAdd_c() {
        return add_c;
    }

    public void setAdd_c(int add_c) {
        this.add_c = add_c;
    }

    public int getAdd_q() {
        return add_q;
    }

    public void setAdd_q(int add_q) {
        this.add_q = add_q;
    }

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public static class YixiangBean implements Serializable {
        private int id;
        private String zhiwei;
        private String add_str;
        /**
         * paylow and payhight are stored as separate ints, and nothing here orders them.
         */
        private int paylow;
        private int payhight;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getAdd_str() {
            return add_str;
        }

        public void setAdd_str(String add_str) {
            this.add_str = add_str;
        }

        public int getPaylow() {
            return paylow;
        }

        public void setPaylow(int paylow) {
            this.paylow = paylow;
        }

        public int getPayhight() {
            return payhight;
        }

        public void setPayhight(int payhight) {
            this.payhight = payhight;
        }
    }
}
