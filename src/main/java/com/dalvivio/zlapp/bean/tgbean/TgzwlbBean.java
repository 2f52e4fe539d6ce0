/*
 * Holds a result code, a result string and a list of rows, each row carrying ids, text fields, int
 * counters, coordinates kept as strings, three untyped Object fields and a selection flag. The
 * outer object and every row are plain mutable holders: each getter returns the field as stored
 * and each setter overwrites it with no check or conversion. No field is computed from another, so
 * related values such as the pay pair, or the zan and shang counters beside zan_list and
 * shang_list, agree only if the code that fills them makes them agree.
 */
package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as is the nested DataBean, so an instance whose data list holds DataBean entries
 * can be serialized.
 */
public class TgzwlbBean implements Serializable{

    /**
     * Zero until set, and the class gives no value a meaning. No serialVersionUID is declared, so
     * the runtime derives one from the class shape, and adding, removing or retyping a field stops
     * older serialized instances from reading back.
     */
    private int result_status;
    private String result_str;
    /**
     * Null on a fresh instance, so callers that loop over getData must check for null as well as
     * for an empty list.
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
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's rows, and changes to a list passed to setData show through here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, like the row classes in TouchInBean, so these rows can travel
     * inside a serialized TgzwlbBean.
     */
    public static class DataBean implements Serializable {

        /**
         * Zero until set. DataBean also lacks a serialVersionUID, so any change to this field list
         * alters the derived one and rows serialized before the change fail to deserialize.
         */
        private int id;
        private String job_name;
        /**
         * paylow and payhight are independent ints that neither setter compares, so a row with
         * paylow above payhight is stored as is.
         */
        private int paylow;
        private int payhight;
        private String nianxian;
        private String xueli;
        private String diqu;
        /**
         * is_del and is_stop are ints, not booleans, so any value is stored and this class maps
         * none of them to a state.
         */
        private int is_del;
        private int is_stop;
        private int cid;
        private String nick_name;
        private String company_name;
        private String c_hangye;
        private String c_diqu;
        private String guimo;
        private int uid;
        private String realname;
        private String avatar;
        private int usex;
        private String zhiwei;
        private String hx_id;
        /**
         * Stored verbatim like is_del, with no allowed range.
         */
        private int fav_status;
        private int toudi_status;
        /**
         * lat and lng are strings, not numbers, so arithmetic needs parsing first, and both are
         * null until set.
         */
        private String lat;
        private String lng;
        /**
         * Stored as given: no unit is applied, and the value is not computed from lat and lng.
         */
        private int distance;
        /**
         * Kept as a String; no date parsing or validation happens here.
         */
        private String uptime;
        private int shang;
        private int pl;
        private int zan;
        /**
         * These three fields are typed Object, so any value fits, but the value must itself be
         * Serializable or writing the enclosing object throws NotSerializableException. Nothing
         * ties them to the int counters above.
         */
        private Object zan_list;
        private Object shang_list;
        private Object pinglun_list;
        private String jineng_str;
        private String fuli_str;
        private String share_str;
        /**
         * Package access rather than private, so classes in this package can read or write the
         * flag directly. It is not transient, so it is written and restored with the other fields,
         * and it is false until set.
         */
        boolean isselect;

        /**
         * Getter named isIsselect after the field; it returns false for a row never marked.
         */
        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getC_hangye() {
            return c_hangye;
        }

        public void setC_hangye(String c_hangye) {
            this.c_hangye = c_hangye;
        }

        public String getC_diqu() {
            return c_diqu;
        }

        public void setC_diqu(String c_diqu) {
            this.c_diqu = c_diqu;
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

        public int getShang() {
            return shang;
        }

        public void setShang(int shang) {
            this.shang = shang;
        }

        public int getPl() {
            return pl;
        }

        public void setPl(int pl) {
            this.pl = pl;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public Object getZan_list() {
            return zan_list;
        }

        public void setZan_list(Object zan_list) {
            this.zan_list = zan_list;
        }

        public Object getShang_list() {
            return shang_list;
        }

        public void setShang_list(Object shang_list) {
            this.shang_list = shang_list;
        }

        public Object getPinglun_list() {
            return pinglun_list;
        }

        public void setPinglun_list(Object pinglun_list) {
            this.pinglun_list = pinglun_list;
        }

        public String getJineng_str() {
            return jineng_str;
        }

        public void setJineng_str(String jineng_str) {
            this.jineng_str = jineng_str;
        }

        public String getFuli_str() {
            return fuli_str;
        }

        public void setFuli_str(String fuli_str) {
            this.fuli_str = fuli_str;
        }

        public String getShare_str() {
            return share_str;
        }

        public void setShare_str(String share_str) {
            this.share_str = share_str;
        }
    }
}
