package com.dalvivio.zlapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobBoxBean implements Serializable {

    /**
     * id : 186
     * job_name : ﻿美团配送员
     * paylow : 3200
     * payhight : 4000
     * nianxian : 不限
     * xueli : 初中
     * diqu : [北京,北京,不限]
     * is_del : 0
     * is_stop : 0
     * cid : 1
     * guimo : 劳务派遣
     * uid : 28
     * avatar : 550a1713d304bgbungjm.png
     * zhiwei : BOSS
     * hx_id : 19_6c17cbf
     */

    @SerializedName("id")
    private int id;
    @SerializedName("job_name")
    private String jobName;
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;
    @SerializedName("nianxian")
    private String nianxian;
    @SerializedName("xueli")
    private String xueli;
    @SerializedName("diqu")
    private String diqu;
    @SerializedName("is_del")
    private int isDel;
    @SerializedName("is_stop")
    private int isStop;
    @SerializedName("cid")
    private int cid;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("guimo")
    private String guimo;
    @SerializedName("uid")
    private int uid;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("zhiwei")
    private String zhiwei;


    @SerializedName("hx_id")
    private String hxId;


    private int distance;

    public JobInfoBean getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }

    private JobInfoBean job_info;

    private int usex;

    private int is_fav;

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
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

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    @Override
    public String toString() {
        return "JobBoxBean{" +
                "id=" + id +
                ", jobName='" + jobName + '\'' +
                ", paylow=" + paylow +
                ", payhight=" + payhight +
                ", nianxian='" + nianxian + '\'' +
                ", xueli='" + xueli + '\'' +
                ", diqu='" + diqu + '\'' +
                ", isDel=" + isDel +
                ", isStop=" + isStop +
                ", cid=" + cid +
                ", nickName='" + nickName + '\'' +
                ", guimo='" + guimo + '\'' +
                ", uid=" + uid +
                ", realname='" + realname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", zhiwei='" + zhiwei + '\'' +
                ", hxId='" + hxId + '\'' +
                '}';
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public int getDistance() {
        return distance;
    }

    private String uptime;

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public static class JobInfoBean implements Serializable {
        /**
         * id : 162
         * title : 送水工
         * yx_id : 13054
         * class_name : 力工
         * add_p : 42
         * add_c : 499
         * add_q : 4014
         * add_str : hxjwhwusx
         * uptime : 2017-02-09
         * uptime_unix : 1486604254
         * is_shiduan : 0
         * job_time_str : 2小时
         * work_time_str : 4-6月
         * uid : 19
         * is_stop : 0
         * is_del : 0
         * c_name : 个人
         * c_id : 1
         */

        @SerializedName("id")
        private int idX;
        private int yx_id;
        private String title;
        private String class_name;
        private int add_p;
        private int add_c;
        private int add_q;
        private String add_str;
        private String uptime;
        private String uptime_unix;
        private String pay_type;
        private int pay_num;
        private String w_pay = "";
        private int is_changqi;
        private int is_shiduan;
        private String job_time_str;
        private String work_time_str;
        @SerializedName("uid")
        private int uidX;
        @SerializedName("is_stop")
        private int is_stopX;
        @SerializedName("is_del")
        private int is_delX;
        private String c_name;
        private int c_id;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public int getYx_id() {
            return yx_id;
        }

        public void setYx_id(int yx_id) {
            this.yx_id = yx_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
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

        public String getAdd_str() {
            return add_str;
        }

        public void setAdd_str(String add_str) {
            this.add_str = add_str;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getUptime_unix() {
            return uptime_unix;
        }

        public void setUptime_unix(String uptime_unix) {
            this.uptime_unix = uptime_unix;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getPay_num() {
            return pay_num;
        }

        public void setPay_num(int pay_num) {
            this.pay_num = pay_num;
        }

        public String getW_pay() {
            return w_pay;
        }

        public void setW_pay(String w_pay) {
            this.w_pay = w_pay;
        }

        public int getIs_changqi() {
            return is_changqi;
        }

        public void setIs_changqi(int is_changqi) {
            this.is_changqi = is_changqi;
        }

        public int getIs_shiduan() {
            return is_shiduan;
        }

        public void setIs_shiduan(int is_shiduan) {
            this.is_shiduan = is_shiduan;
        }

        public String getJob_time_str() {
            return job_time_str;
        }

        public void setJob_time_str(String job_time_str) {
            this.job_time_str = job_time_str;
        }

        public String getWork_time_str() {
            return work_time_str;
        }

        public void setWork_time_str(String work_time_str) {
            this.work_time_str = work_time_str;
        }

        public int getUidX() {
            return uidX;
        }

        public void setUidX(int uidX) {
            this.uidX = uidX;
        }

        public int getIs_stopX() {
            return is_stopX;
        }

        public void setIs_stopX(int is_stopX) {
            this.is_stopX = is_stopX;
        }

        public int getIs_delX() {
            return is_delX;
        }

        public void setIs_delX(int is_delX) {
            this.is_delX = is_delX;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    private String cname;


}
