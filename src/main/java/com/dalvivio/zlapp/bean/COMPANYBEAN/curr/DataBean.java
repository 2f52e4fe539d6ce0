package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * One resume in the recruiter's lists, or an ad row when ad_type is above 0.
 */
public class DataBean implements Serializable {
    private int id;
    private String realname;
    private String avatar;
    private String hx_id;
    private int usex;
    private int age;
    private String nianxian;
    private String xueli;
    private double distance;
    private String status_str;
    private String zhiwei;
    private String gongsi;
    private int is_show;
    private List<YixiangBean> yixiang;
    private int ad_type;
    private List<AdBean> ad;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public List<YixiangBean> getYixiang() {
        return yixiang;
    }

    public void setYixiang(List<YixiangBean> yixiang) {
        this.yixiang = yixiang;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public static class AdBean implements Serializable {
        private int type_id;
        private int job_id;
        private String url;
        private String jump_url;
        private String ad_img;
        private String info;
        private TgDetailBean.DataBean.MubanBean muban;
        private List<PicArrayBean> pic_array;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getJob_id() {
            return job_id;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public TgDetailBean.DataBean.MubanBean getMuban() {
            return muban;
        }

        public void setMuban(TgDetailBean.DataBean.MubanBean muban) {
            this.muban = muban;
        }

        public List<PicArrayBean> getPic_array() {
            return pic_array;
        }

        public void setPic_array(List<PicArrayBean> pic_array) {
            this.pic_array = pic_array;
        }

        public static class PicArrayBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
