/*
 * Holds one response made of an int result_status, a result_str message and a list of nested
 * DataBean records, each a flat set of job and user fields. No method checks, converts or copies
 * anything: each getter returns the field as stored and each setter overwrites it. The object is
 * therefore shaped wholly by whatever code fills it.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.prop;

import java.io.Serializable;
import java.util.List;

public class PropOfBean  implements Serializable{

    /**
     * Starts at 0 when nothing sets it, and no code in this class attaches a meaning to any value.
     */
    private int result_status=0;
    private String result_str;
    /**
     * Stays null until setData is called, so callers must check for null before iterating; a null
     * list and an empty list are different states here.
     */
    private List<DataBean> data;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Like the outer class, this nested class implements Serializable, so a PropOfBean with a
     * non-null, non-empty data list can be serialized.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String job_name;
        /**
         * paylow and payhight are independent ints: no setter checks their order, so a pair such
         * as 5000 and 3000 is stored exactly as given.
         */
        private int paylow;
        private int payhight;
        /**
         * Strings initialised to "" read back as empty on a fresh object instead of null, but
         * their setters accept null, after which the getter returns null.
         */
        private String nianxian="";
        private String xueli="";
        private String diqu="";
        private int is_del;
        private int is_stop;
        private int cid;
        private String nick_name="";
        private String guimo="";
        private int uid;
        private String realname="";
        private String avatar="";
        private int usex;
        private String zhiwei="";
        /**
         * hx_id, like job_name, lat and lng, has no initialiser, so unlike the neighbouring string
         * fields it is null until set.
         */
        private String hx_id;
        private int fav_status;
        private int toudi_status;
        /**
         * lat and lng are kept as strings and never parsed here, and distance below is a separate
         * int that this class does not compute from them.
         */
        private String lat;
        private String lng;
        private int distance;
        private String uptime="";
        /**
         * isselect is a plain int defaulting to 0, reached only through its getter and setter.
         */
        private int isselect;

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

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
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

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getGuimo() {
            return guimo;
        }

        public void setGuimo(String guimo) {
            this.guimo = guimo;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getUsex() {
            return usex;
        }

        public void setUsex(int usex) {
            this.usex = usex;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getFav_status() {
            return fav_status;
        }

        public void setFav_status(int fav_status) {
            this.fav_status = fav_status;
        }

        public int getToudi_status() {
            return toudi_status;
        }

        public void setToudi_status(int toudi_status) {
            this.toudi_status = toudi_status;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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
    }
}
