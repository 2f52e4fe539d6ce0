/*
 * Models a reply carrying one detailed entry: the outer class holds result_status, result_str and
 * a DataBean, and DataBean holds the author fields, the counters zan, pl and shang, lists of
 * ZanListBean, ShangListBean and PinglunListBean records, and a KongjianLinkBean. Apart from
 * getCurUserFavortId, which scans zan_list, every member is a plain getter or setter with no
 * checks, so values come back exactly as set. Both classes are Serializable, so writing an
 * instance needs every non-null value it references to be serializable too.
 */
package com.dalvivio.zlapp.bean.mzoon.deatils;

import android.text.TextUtils;

import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.io.Serializable;
import java.util.List;

public class MzoondetailsBean implements Serializable {
    /**
     * Explicitly 0, which matches Java's default for int, so an instance whose status is never set
     * reports 0.
     */
    private int result_status = 0;


    private String result_str;

    /**
     * Null until setData is called, so callers must check it before reading the entry.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance and can be built and serialized on its own.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int bianji;
        private int uid;
        private String realname;
        private int usex;
        private String avatar;
        private String intime;
        private String pics_str;
        private String n_body;
        private int zan;
        private int pl;
        /**
         * Held as a double, not an int like zan and pl, so fractional amounts survive.
         */
        private double shang;
        /**
         * zan_str, shang_str and hx_id start as "" when the object is built with its default
         * constructor, so reading them without a setter call gives an empty string rather than
         * null; a setter can still store null.
         */
        private String zan_str = "";
        private String shang_str = "";
        private String hx_id = "";
        private int job_id;
        private int resume_id;
        /**
         * The three lists have no default and stay null until set; getCurUserFavortId guards
         * zan_list against that, and other readers must do the same.
         */
        private List<ZanListBean> zan_list;
        private List<ShangListBean> shang_list;
        private List<PinglunListBean> pinglun_list;
        /**
         * Only stored here; nothing in this class relates it to zan_list or to getCurUserFavortId.
         */
        private int is_zan;

        private AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean kongjian_link;

        public AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean getKongjian_link() {
            return kongjian_link;
        }

        public void setKongjian_link(AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean kongjian_link) {
            this.kongjian_link = kongjian_link;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBianji() {
            return bianji;
        }

        public void setBianji(int bianji) {
            this.bianji = bianji;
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

        public int getUsex() {
            return usex;
        }

        public void setUsex(int usex) {
            this.usex = usex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getPics_str() {
            return pics_str;
        }

        public void setPics_str(String pics_str) {
            this.pics_str = pics_str;
        }

        public String getN_body() {
            return n_body;
        }

        public void setN_body(String n_body) {
            this.n_body = n_body;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getPl() {
            return pl;
        }

        public void setPl(int pl) {
            this.pl = pl;
        }

        public double getShang() {
            return shang;
        }

        public void setShang(double shang) {
            this.shang = shang;
        }

        public String getZan_str() {
            return zan_str;
        }

        public void setZan_str(String zan_str) {
            this.zan_str = zan_str;
        }

        public String getShang_str() {
            return shang_str;
        }

        public void setShang_str(String shang_str) {
            this.shang_str = shang_str;
        }

        public List<ZanListBean> getZan_list() {
            return zan_list;
        }

        public void setZan_list(List<ZanListBean> zan_list) {
            this.zan_list = zan_list;
        }

        public List<ShangListBean> getShang_list() {
            return shang_list;
        }

        public void setShang_list(List<ShangListBean> shang_list) {
            this.shang_list = shang_list;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getJob_id() {
            return job_id;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public int getResume_id() {
            return resume_id;
        }

        public void setResume_id(int resume_id) {
            this.resume_id = resume_id;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public List<PinglunListBean> getPinglun_list() {
            return pinglun_list;
        }

        public void setPinglun_list(List<PinglunListBean> pinglun_list) {
            this.pinglun_list = pinglun_list;
        }

        /**
         * Returns the text form of the matching zan_list entry's uid, which on a match equals
         * userid itself, or "" when userid is null or empty, zan_list is null, or nothing matches;
         * e.g. userid "42" with entries of uid 7 and 42 returns "42", while "042" returns ""
         * because the test is exact string equality.
         */
        public String getCurUserFavortId(String userid) {
            if (TextUtils.isEmpty(userid) || zan_list == null) {
                return "";
            }
            // Scans in list order and stops at the first match, so duplicate uids make no
            // difference to the result.
            for (ZanListBean bean : zan_list) {
                if (userid.equals(bean.getUid() + "")) {
                    return bean.getUid() + "";
                }
            }
            return "";
        }


    }
}
