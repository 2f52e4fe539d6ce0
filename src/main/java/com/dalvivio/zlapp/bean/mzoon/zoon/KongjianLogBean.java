/*
 * Models one log entry in two layers: the outer class carries the entry's own id, k_type, intime,
 * other_info, hx_id and time_day plus a LogInfoBean, which holds the posted content, its author,
 * the counters zan, pl and shang, the ZanListBean, ShangListBean and PinglunListBean lists, a
 * KongjianLinkBean and the raw pics_str text. Picture records are typed by the nested PicsStrBean.
 * Apart from getCurUserFavortId, which scans zan_list, every member is a plain getter or setter,
 * and all three classes are Serializable, so each non-null value they reference must be
 * serializable for an instance to be written.
 */
package com.dalvivio.zlapp.bean.mzoon.zoon;

import android.text.TextUtils;

import com.dalvivio.zlapp.bean.allciecle.AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.io.Serializable;
import java.util.List;

public class KongjianLogBean implements Serializable {

    private int id;
    /**
     * Only stored here; nothing in this class branches on its value, and it reads 0 when unset.
     */
    private int k_type;
    /**
     * Null until set; the content fields are only reachable through it, so readers must check it
     * first.
     */
    private LogInfoBean log_info;
    private String intime;
    private String other_info;
    /**
     * Typed Object rather than String, unlike LogInfoBean.hx_id, so any value can be stored and a
     * reader must check its runtime type before casting it.
     */
    private Object hx_id;
    /**
     * How long ago the entry was posted, as the server words it ("刚刚" for just now).
     */
    private String time_day;

    public String getTime_day() {
        return time_day;
    }

    public void setTime_day(String time_day) {
        this.time_day = time_day;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getK_type() {
        return k_type;
    }

    public void setK_type(int k_type) {
        this.k_type = k_type;
    }

    public LogInfoBean getLog_info() {
        return log_info;
    }

    public void setLog_info(LogInfoBean log_info) {
        this.log_info = log_info;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOther_info() {
        return other_info;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public Object getHx_id() {
        return hx_id;
    }

    public void setHx_id(Object hx_id) {
        this.hx_id = hx_id;
    }

    /**
     * Static nested and Serializable on its own, so it can be built, stored or passed without the
     * outer entry.
     */
    public static class LogInfoBean implements Serializable {

        private int id;
        private int bianji;
        private int uid;
        private String realname;
        private int usex;
        private String avatar;
        private String intime;
        private String n_body;
        private int zan;
        private int pl;
        /**
         * A double, while zan and pl are ints, so fractional amounts survive.
         */
        private double shang;
        /**
         * Not initialized, so zan_str, shang_str and hx_id read as null until set, unlike the ""
         * defaults in MzoondetailsBean.DataBean.
         */
        private String zan_str;
        private String shang_str;
        private String hx_id;
        private int job_id;
        private int resume_id;
        /**
         * The three lists start null and are never replaced with empty lists here;
         * getCurUserFavortId guards zan_list, and other readers must do the same.
         */
        private List<ShangListBean> shang_list;
        /**
         * Kept as raw text; nothing in this class turns it into PicsStrBean records.
         */
        private String pics_str;
        private List<ZanListBean> zan_list;
        private List<PinglunListBean> pinglun_list;
        /**
         * The article the entry shares, or null.
         */
        private KongjianLinkBean kongjian_link;

        public KongjianLinkBean getKongjian_link() {
            return kongjian_link;
        }

        public void setKongjian_link(KongjianLinkBean kongjian_link) {
            this.kongjian_link = kongjian_link;
        }

        /**
         * The given user's uid as text when that user is in zan_list, else "".
         */
        public String getCurUserFavortId(String uid) {
            // Short-circuits so a null or empty uid and a null zan_list both skip the loop and
            // fall through to the "" at the end.
            if (!TextUtils.isEmpty(uid) && zan_list != null) {
                for (ZanListBean favortItem : zan_list) {
                    // Exact string comparison against the entry's uid in text form, so uid "42"
                    // matches an entry of uid 42 but "042" or " 42" does not; the first match in
                    // list order wins.
                    if (uid.equals(favortItem.getUid() + "")) {
                        // Built from the entry rather than returning uid directly, though on a
                        // match the two strings are equal.
                        return favortItem.getUid() + "";
                    }
                }
            }
            return "";
        }

        /**
         * One picture of the entry; pics_str holds a JSON array of these.
         */
        public static class PicsStrBean implements Serializable {
            /**
             * Only stored here; no method relates id, url, thumb and img_path to one another.
             */
            private int id;
            private String url;
            private String thumb;
            private String img_path;
            /**
             * Ints that read 0 when never set, so anything computed from them, such as a
             * width-to-height ratio, must guard against a zero height.
             */
            private int img_width;
            private int img_height;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public int getImg_width() {
                return img_width;
            }

            public void setImg_width(int img_width) {
                this.img_width = img_width;
            }

            public int getImg_height() {
                return img_height;
            }

            public void setImg_height(int img_height) {
                this.img_height = img_height;
            }
        }

        /**
         * These accessors hold no checks, so values come back exactly as stored, including null.
         */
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

        public List<ShangListBean> getShang_list() {
            return shang_list;
        }

        public void setShang_list(List<ShangListBean> shang_list) {
            this.shang_list = shang_list;
        }

        public List<ZanListBean> getZan_list() {
            return zan_list;
        }

        public void setZan_list(List<ZanListBean> zan_list) {
            this.zan_list = zan_list;
        }

        public List<PinglunListBean> getPinglun_list() {
            return pinglun_list;
        }

        public void setPinglun_list(List<PinglunListBean> pinglun_list) {
            this.pinglun_list = pinglun_list;
        }


    }
}
