/*
 * Detail record for one invitation, filled by Gson as InvitationDetailBean's data. Its own fields
 * hold id, zhuangtai, content, m_time, job_add, cancel_txt and s_tel, and job_info nests a
 * JobInfoBean1 with the job's fields. No field carries @SerializedName, so under Gson's default
 * naming each JSON key must equal the Java field name, underscores included. Both classes are
 * Serializable, which Java serialization needs for the nested object too, and neither overrides
 * toString.
 */
package com.dalvivio.zlapp.bean.invitation;

import java.io.Serializable;

public class JobInfoBean implements Serializable {

    /**
     * For this and every other int field in both classes, a missing key or JSON null leaves 0, and
     * a non-numeric or out-of-range value makes Gson throw JsonSyntaxException.
     */
    private int id;
    private int zhuangtai;
    private String content;
    private String m_time;
    private String job_add;
    /**
     * Null when the key job_info is missing or JSON null, so code that reads
     * getJob_info().getJob_name() must check it first.
     */
    private JobInfoBean1 job_info;
    private String cancel_txt;
    private String s_tel;

    /**
     * Accessor names keep the field's underscore; Gson reads the fields, not these methods, so
     * renaming a getter alone leaves parsing unchanged, while renaming a field changes the key it
     * expects.
     */
    public String getS_tel() {
        return s_tel;
    }

    public void setS_tel(String s_tel) {
        this.s_tel = s_tel;
    }

    public String getCancel_txt() {
        return cancel_txt;
    }

    public void setCancel_txt(String cancel_txt) {
        this.cancel_txt = cancel_txt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_add() {
        return job_add;
    }

    public void setJob_add(String job_add) {
        this.job_add = job_add;
    }

    public JobInfoBean1 getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfoBean1 job_info) {
        this.job_info = job_info;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
    }

    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }


    /**
     * Static nested class, so Gson can create it without an outer JobInfoBean instance; it must be
     * Serializable because JobInfoBean holds it in a non-transient field.
     */
    public static class JobInfoBean1 implements Serializable{

        private String c_diqu;
        private int cid;
        /**
         * Held as an int, not a boolean, so a JSON true or false under is_del, and likewise under
         * is_stop, makes the parse fail.
         */
        private int is_del;
        private String job_name;
        private int paylow;
        /**
         * The JSON key is payhight exactly as the field is spelled; changing the field name would
         * make Gson look for a different key and leave this at 0.
         */
        private int payhight;
        private String diqu;
        /**
         * lng and lat are Strings, so Gson keeps a JSON string as is and also accepts a JSON
         * number, storing its text; any arithmetic needs a parse first.
         */
        private String lng;
        private String lat;
        private String avatar;
        private String realname;
        private String xueli;
        private int usex;
        private String nianxian;
        private String guimo;
        private String zhiwei;
        private String uptime;
        private int shang;
        private int pl;
        private int zan;
        private int uid;
        /**
         * Separate from the outer JobInfoBean id: both map to a key named id, one in the outer
         * object and one inside job_info.
         */
        private int id;
        private int fav_status;
        private int toudi_status;
        private int is_stop;
        /**
         * Declared as an int, so a JSON value with a fractional part, such as 1.5, makes Gson
         * throw JsonSyntaxException rather than truncate it to 1.
         */
        private int distance;
        private String nick_name;
        private String hx_id;

        public String getC_diqu() {
            return c_diqu;
        }

        public void setC_diqu(String c_diqu) {
            this.c_diqu = c_diqu;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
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

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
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

        public String getGuimo() {
            return guimo;
        }

        public void setGuimo(String guimo) {
            this.guimo = guimo;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }
    }
}
