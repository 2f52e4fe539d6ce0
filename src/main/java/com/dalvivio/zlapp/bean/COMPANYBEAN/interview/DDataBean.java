/*
 * Holds one detail record: scalar fields such as id, m_time, zhuangtai, content, cancel_txt,
 * job_add and u_tel, plus four nested objects, school, gongzuo, job_info and resume_info, each a
 * static nested class declared below. ResumeInfoBean in turn holds a list of its own YixiangBean.
 * Every class implements Serializable and has only the implicit no-argument constructor, so a
 * whole DDataBean graph can be built field by field through setters or by a reflective
 * deserializer, then written out with Java serialization. Most String fields start as empty
 * strings, while the nested objects and the list start as null.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.interview;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping fields changes that value, and data serialized before such a change no
 * longer reads back.
 */
public class DDataBean implements Serializable {

    /**
     * The int id reads 0 until it is set, so the class cannot tell an absent id from a real 0.
     */
    private int id;
    /**
     * This initializer and those on the other String fields of this class mean a freshly built
     * object returns non-null strings. A setter given null still stores null as is.
     */
    private String m_time = "";
    /**
     * zhuangtai is an int stored as received, and this class neither checks nor names its values.
     */
    private int zhuangtai;
    private String content = "";
    private String cancel_txt = "";
    private String job_add = "";
    private String u_tel = "";

    /**
     * These four references have no initializer, so each getter below returns null until its
     * setter runs. Code that reads nested fields, such as getSchool().getSchool(), must check for
     * null first.
     */
    private SchoolBean school;
    private GongzuoBean gongzuo;
    private JobInfoBean job_info;
    private ResumeInfoBean resume_info;

    public String getU_tel() {
        return u_tel;
    }

    public void setU_tel(String u_tel) {
        this.u_tel = u_tel;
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

    /**
     * Returns the stored object itself, not a copy, so calling setters on the result also changes
     * this DDataBean's state.
     */
    public GongzuoBean getGongzuo() {
        return gongzuo;
    }

    public void setGongzuo(GongzuoBean gongzuo) {
        this.gongzuo = gongzuo;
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

    public JobInfoBean getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
    }

    public ResumeInfoBean getResume_info() {
        return resume_info;
    }

    /**
     * Replaces the whole nested object by reference. Passing null clears it, and later
     * getResume_info calls then return null.
     */
    public void setResume_info(ResumeInfoBean resume_info) {
        this.resume_info = resume_info;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    /**
     * Like the other nested classes, this one implements Serializable, so a DDataBean with a
     * non-null school can be put into an Intent extra or a Bundle.
     */
    public static class SchoolBean implements Serializable {

        /**
         * This id is separate from DDataBean.id, and both are plain ints that default to 0.
         */
        private int id;
        private String school = "";
        /**
         * byear and xueli_id are ints with no range check, so whatever value a caller or the
         * payload supplies is kept.
         */
        private int byear;
        private int xueli_id;
        private String zhuanye = "";

        public int getByear() {
            return byear;
        }

        public void setByear(int byear) {
            this.byear = byear;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public int getXueli_id() {
            return xueli_id;
        }

        public void setXueli_id(int xueli_id) {
            this.xueli_id = xueli_id;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }
    }

    /**
     * Declared static, so it holds no hidden reference to a DDataBean and can be built, serialized
     * or passed around on its own.
     */
    public static class ResumeInfoBean implements Serializable {

        private int id;
        private String realname = "";
        /**
         * usex, age and distance are ints kept as received: this class gives the usex values no
         * meaning and applies no range to age or distance.
         */
        private int usex;
        private int age;
        private String zhiwei = "";
        private String xueli = "";
        private String gongsi = "";
        private String nianxian = "";
        private String uptime = "";
        /**
         * yx_default and is_fav are int fields whose values this class does not interpret.
         */
        private int yx_default;
        private String status_str = "";
        private int distance;
        private String avatar = "";
        private int is_fav;
        private String hx_id = "";
        /**
         * Refers to the nested ResumeInfoBean.YixiangBean declared below, not to the YixiangBean
         * in the delivery package. Lists from the two are not interchangeable, even though this
         * class's field names match that class's JSON keys.
         */
        private List<YixiangBean> yixiang;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }

        public String getNianxian() {
            return nianxian;
        }

        public void setNianxian(String nianxian) {
            this.nianxian = nianxian;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getUsex() {
            return usex;
        }

        public void setUsex(int usex) {
            this.usex = usex;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public int getYx_default() {
            return yx_default;
        }

        public void setYx_default(int yx_default) {
            this.yx_default = yx_default;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        /**
         * Returns the list itself, so adding to it or removing from it changes this bean. It is
         * null until setYixiang runs.
         */
        public List<YixiangBean> getYixiang() {
            return yixiang;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here.
         */
        public void setYixiang(List<YixiangBean> yixiang) {
            this.yixiang = yixiang;
        }

        /**
         * Holds the same five values as the delivery-package YixiangBean, but uses snake_case
         * field names and empty-string defaults instead of annotated names.
         */
        public static class YixiangBean implements Serializable {

            private int id;
            private String add_str = "";
            private String zhiwei = "";
            /**
             * paylow and payhight are independent ints, and nothing in this class orders or
             * compares them.
             */
            private int paylow;
            private int payhight;

            public String getAdd_str() {
                return add_str;
            }

            public void setAdd_str(String add_str) {
                this.add_str = add_str;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPayhight() {
                return payhight;
            }

            public void setPayhight(int payhight) {
                this.payhight = payhight;
            }

            public int getPaylow() {
                return paylow;
            }

            public void setPaylow(int paylow) {
                this.paylow = paylow;
            }

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }
        }
    }

    /**
     * byear, bmonth, emonth and eyear are four separate ints, and no range or ordering rule links
     * them here. isnow and pingbi are also ints that this class does not interpret.
     */
    public static class GongzuoBean implements Serializable {

        /**
         * The id defaults to 0 and is independent of DDataBean.id and of the other nested ids.
         */
        private int id;
        private String gongsi = "";
        private String zhiwei = "";
        private int byear;
        private int bmonth;
        private int emonth;
        private int eyear;
        private int isnow;
        private int pingbi;

        public int getBmonth() {
            return bmonth;
        }

        public void setBmonth(int bmonth) {
            this.bmonth = bmonth;
        }

        public int getByear() {
            return byear;
        }

        public void setByear(int byear) {
            this.byear = byear;
        }

        public int getEmonth() {
            return emonth;
        }

        public void setEmonth(int emonth) {
            this.emonth = emonth;
        }

        public int getEyear() {
            return eyear;
        }

        public void setEyear(int eyear) {
            this.eyear = eyear;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsnow() {
            return isnow;
        }

        public void setIsnow(int isnow) {
            this.isnow = isnow;
        }

        public int getPingbi() {
            return pingbi;
        }

        public void setPingbi(int pingbi) {
            this.pingbi = pingbi;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }
    }

    /**
     * Unlike the other nested classes, six of its String fields (avatar, diqu, guimo, hx_id,
     * realname, uptime) have no initializer and start null, while the rest start as empty strings.
     * Code that reads them must handle both cases.
     */
    public static class JobInfoBean implements Serializable {

        private String avatar;
        private int cid;
        private String diqu;
        private int distance;
        private int fav_status;
        private String guimo;
        private String hx_id;
        private int id;
        private int is_del;
        private int is_stop;
        private String job_name ="";
        /**
         * lat and lng are kept as strings rather than numbers, so any numeric use needs the caller
         * to parse them.
         */
        private String lat ="";
        private String lng ="";
        private String nianxian ="";
        private String nick_name ="";
        private int payhight;
        private int paylow;
        private String realname;
        /**
         * toudi_status, fav_status, is_del and is_stop are ints that this class does not
         * interpret, and it offers no boolean view of them.
         */
        private int toudi_status;
        /**
         * uid and cid are ints separate from id, and this class links none of the three to the
         * others.
         */
        private int uid;
        private String uptime;
        private int usex;
        private String xueli ="";
        private String zhiwei ="";

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getFav_status() {
            return fav_status;
        }

        public void setFav_status(int fav_status) {
            this.fav_status = fav_status;
        }

        public String getGuimo() {
            return guimo;
        }

        public void setGuimo(String guimo) {
            this.guimo = guimo;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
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

        public String getNianxian() {
            return nianxian;
        }

        public void setNianxian(String nianxian) {
            this.nianxian = nianxian;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getPayhight() {
            return payhight;
        }

        public void setPayhight(int payhight) {
            this.payhight = payhight;
        }

        public int getPaylow() {
            return paylow;
        }

        public void setPaylow(int paylow) {
            this.paylow = paylow;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getToudi_status() {
            return toudi_status;
        }

        public void setToudi_status(int toudi_status) {
            this.toudi_status = toudi_status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getUsex() {
            return usex;
        }

        public void setUsex(int usex) {
            this.usex = usex;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }
    }
}
