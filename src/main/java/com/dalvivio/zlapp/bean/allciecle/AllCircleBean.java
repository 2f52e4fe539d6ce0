/*
 * Holds a parsed response as a tree of mutable, Serializable data objects whose field names match
 * JSON keys under Gson's default naming. AllCircleBean carries a status code, a status string and
 * one DataBeanX, which adds page counters, a few display values and a list of CIRCLEDataBean
 * entries. Each entry owns one LogInfoBean and a list of AdBean, and each AdBean owns a list of
 * PicArrayBean. LogInfoBean holds the externally defined ZanListBean, ShangListBean and
 * PinglunListBean lists, plus nested KongjianLinkBean, YixiangBean and JobInfoBean objects. The
 * only logic sits in LogInfoBean: emptiness checks on its three lists, a lookup that matches a
 * user id against zan_list, and an isExpand flag kept alongside the parsed data. Getters hand back
 * the stored references, so a caller that edits a returned list or nested object edits this tree.
 */
package com.dalvivio.zlapp.bean.allciecle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response tree; all nine classes here implement Serializable and declare no
 * serialVersionUID, so Java serialization derives one from each class's shape, and adding,
 * removing or retyping fields makes earlier serialized copies fail to load with
 * InvalidClassException.
 */
public class AllCircleBean implements Serializable {
    /**
     * The explicit 0 equals the int default, and Gson leaves it at 0 when the response has no
     * result_status key, so a 0 here cannot be told apart from a missing status.
     */
    private int result_status = 0;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }


    /**
     * Has no initializer, so it stays null until it is set or a result_str key is parsed.
     */
    private String result_str;
    /**
     * Single payload object; it is null when the response has no data key, so any chain like
     * getData().getData() needs a null check at each step.
     */
    private DataBeanX data;

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Payload of the response: page counters, one uid with its realname and avatar, and the entry
     * list in data. The strings that start as "" keep that value through Gson parsing only when
     * their key is absent, because the implicit no-arg constructor runs the field initializers
     * first; an explicit JSON null still replaces them with null.
     */
    public static class DataBeanX implements Serializable {

        /**
         * tm is kept as the String received; nothing in this class parses it.
         */
        private String tm;
        /**
         * total_count and page_size stay 0 when their keys are absent, so any page arithmetic done
         * with them has to allow for a zero page_size.
         */
        private int total_count;
        private int now_job_id;
        private int page_size;
        /**
         * This uid belongs to the payload object only; LogInfoBean and JobInfoBean each carry
         * their own uid, filled from their own JSON objects.
         */
        private int uid;
        private String background_img = "";
        private String realname;
        private String avatar;
        /**
         * xiaoxi_count is a plain int, independent of the size of data; nothing here keeps the two
         * in step.
         */
        private int xiaoxi_count;
        private String xiaoxi_avatar = "";
        /**
         * new_zlq_count, like the other counters here, is not derived from any list in the tree.
         */
        private int new_zlq_count;

        public int getNew_zlq_count() {
            return new_zlq_count;
        }

        public void setNew_zlq_count(int new_zlq_count) {
            this.new_zlq_count = new_zlq_count;
        }

        public String getXiaoxi_avatar() {
            return xiaoxi_avatar;
        }

        public void setXiaoxi_avatar(String xiaoxi_avatar) {
            this.xiaoxi_avatar = xiaoxi_avatar;
        }

        public int getXiaoxi_count() {
            return xiaoxi_count;
        }

        public void setXiaoxi_count(int xiaoxi_count) {
            this.xiaoxi_count = xiaoxi_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public String getTm() {
            return tm;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }

        public int getNow_job_id() {
            return now_job_id;
        }

        public void setNow_job_id(int now_job_id) {
            this.now_job_id = now_job_id;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * The entry list is declared after the accessors above, which Java allows anywhere in a
         * class body. It is null when the key is missing and an empty list when the JSON array is
         * empty, so iteration has to handle both cases.
         */
        private List<CIRCLEDataBean> data;

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * object.
         */
        public List<CIRCLEDataBean> getData() {
            return data;
        }

        public void setData(List<CIRCLEDataBean> data) {
            this.data = data;
        }

        /**
         * One element of DataBeanX.data. It holds an id, an int k_type, the time both as
         * intime/intime_unix strings and as separate day, month and year strings, one LogInfoBean
         * and a list of AdBean. No field is computed from another; each is whatever the response
         * supplied.
         */
        public static class CIRCLEDataBean implements Serializable{
            /**
             * intime_unix is held as a String rather than a number; nothing here converts it.
             */
            private String intime_unix;
            private int id;
            /**
             * k_type and ad_type stay 0 when absent, so 0 is also what a missing key looks like.
             */
            private int k_type;
            /**
             * time_day, time_month and time_year are three independent Strings; values that
             * disagree with intime would be stored without any check.
             */
            private String time_day;
            private String time_month;
            private String time_year;
            /**
             * ad_name and ad_type sit on the entry itself, separate from any AdBean in the ad
             * list.
             */
            private String ad_name;
            private int ad_type;
            public String getIntime_unix() {
                return intime_unix;
            }

            public void setIntime_unix(String intime_unix) {
                this.intime_unix = intime_unix;
            }

            /**
             * These fields are declared below the intime_unix accessors but belong to the same
             * object; declaration order has no effect on Gson's key mapping.
             */
            private String hx_id;
            /**
             * other_info is held as one String; any structure inside it is not parsed here.
             */
            private String other_info;
            private String intime;
            /**
             * Nested object; it is null when the entry arrives without log_info.
             */
            private LogInfoBean log_info;
            /**
             * Null when the key is absent; getAd() returns this same list, not a copy.
             */
            private List<AdBean> ad;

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

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public String getTime_day() {
                return time_day;
            }

            public void setTime_day(String time_day) {
                this.time_day = time_day;
            }

            public String getTime_month() {
                return time_month;
            }

            public void setTime_month(String time_month) {
                this.time_month = time_month;
            }

            public String getTime_year() {
                return time_year;
            }

            public void setTime_year(String time_year) {
                this.time_year = time_year;
            }

            public String getAd_name() {
                return ad_name;
            }

            public void setAd_name(String ad_name) {
                this.ad_name = ad_name;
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

            /**
             * One element of CIRCLEDataBean.ad. Every value is stored as received, with no checks
             * between related fields such as total_sec and timer_sec.
             */
            public static class AdBean implements Serializable {
                /**
                 * total_sec and timer_sec are long, so JSON whole numbers beyond the int range
                 * still parse, while a fractional value fails to parse into a long.
                 */
                private long total_sec;
                private long timer_sec;
                private String hash_str;
                private String hb_img;
                private int hb_type;
                /**
                 * The annotation repeats the field name, so the JSON key is id; Gson reads fields
                 * directly, which is why the accessors can be named getIdX/setIdX without
                 * affecting parsing.
                 */
                @SerializedName("id")
                private int id;
                private String info;
                private int type_id;
                private String url;
                private int job_id;
                /**
                 * Reuses the type nested in TgDetailBean.DataBean. When this field is non-null,
                 * Java serialization of an AdBean succeeds only if MubanBean is serializable too.
                 */
                private TgDetailBean.DataBean.MubanBean muban;
                /**
                 * Null when the key is missing and empty for an empty JSON array.
                 */
                private List<PicArrayBean> pic_array;
                /**
                 * This wz_id is not linked in code to KongjianLinkBean.wz_id; each is filled only
                 * from its own JSON object.
                 */
                private int wz_id;

                public long getTotal_sec() {
                    return total_sec;
                }

                public void setTotal_sec(long total_sec) {
                    this.total_sec = total_sec;
                }

                public long getTimer_sec() {
                    return timer_sec;
                }

                public void setTimer_sec(long timer_sec) {
                    this.timer_sec = timer_sec;
                }

                public String getHash_str() {
                    return hash_str;
                }

                public void setHash_str(String hash_str) {
                    this.hash_str = hash_str;
                }

                public String getHb_img() {
                    return hb_img;
                }

                public void setHb_img(String hb_img) {
                    this.hb_img = hb_img;
                }

                public int getHb_type() {
                    return hb_type;
                }

                public void setHb_type(int hb_type) {
                    this.hb_type = hb_type;
                }

                public int getIdX() {
                    return id;
                }

                public void setIdX(int id) {
                    this.id = id;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public int getType_id() {
                    return type_id;
                }

                public void setType_id(int type_id) {
                    this.type_id = type_id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getJob_id() {
                    return job_id;
                }

                public void setJob_id(int job_id) {
                    this.job_id = job_id;
                }

                public TgDetailBean.DataBean.MubanBean getMuban() {
                    return muban;
                }

                public void setMuban(TgDetailBean.DataBean.MubanBean muban) {
                    this.muban = muban;
                }

                public int getWz_id() {
                    return wz_id;
                }

                public void setWz_id(int wz_id) {
                    this.wz_id = wz_id;
                }

                public List<PicArrayBean> getPic_array() {
                    return pic_array;
                }

                public void setPic_array(List<PicArrayBean> pic_array) {
                    this.pic_array = pic_array;
                }

                /**
                 * One element of AdBean.pic_array, holding an id, thumb and url strings, an
                 * untyped img_path, int img_width and img_height, and an int is_avatar.
                 */
                public static class PicArrayBean implements Serializable {
                    /**
                     * Same pattern as AdBean.id: the annotated name matches the field, so it does
                     * not change the key.
                     */
                    @SerializedName("id")
                    private int id;
                    private String thumb;
                    private String url;
                    /**
                     * Typed Object, so Gson fills it with whatever shape the JSON has: a String, a
                     * Double for any number, a Boolean, a LinkedTreeMap for an object, an
                     * ArrayList for an array, or null. Callers must check the runtime type before
                     * casting; for example, a JSON value 12 arrives as Double 12.0.
                     */
                    private Object img_path;
                    private int is_avatar;
                    /**
                     * img_width and img_height stay 0 when absent, so any ratio computed from them
                     * needs a zero check.
                     */
                    private int img_width;
                    private int img_height;

                    /**
                     * getIdX/setIdX read and write the id field; their names do not change the
                     * JSON key.
                     */
                    public int getIdX() {
                        return id;
                    }

                    public void setIdX(int id) {
                        this.id = id;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public Object getImg_path() {
                        return img_path;
                    }

                    public void setImg_path(Object img_path) {
                        this.img_path = img_path;
                    }

                    public int getIs_avatar() {
                        return is_avatar;
                    }

                    public void setIs_avatar(int is_avatar) {
                        this.is_avatar = is_avatar;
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
            }

            /**
             * Body of one entry: ids and counters, many display strings that start as "", lng and
             * lat that start as "0", three external lists, the nested KongjianLinkBean,
             * YixiangBean list and JobInfoBean, and helpers that read the lists. Fields and
             * accessors are interleaved; a method may read a field declared below it, which Java
             * allows.
             */
            public static class LogInfoBean implements Serializable {

                private int id;
                private int job_id;
                private int resume_id;
                private int bianji;
                /**
                 * is_zan, zan and zan_list are stored separately, and nothing here keeps them
                 * consistent after a local change to one of them.
                 */
                private int is_zan;
                private int zan;
                private int pl;
                /**
                 * shang is a double while zan and pl are ints, so a fractional JSON value is
                 * accepted here but would fail for those two; shang_str is a separate String, not
                 * derived from shang.
                 */
                private double shang;
                private String zan_str;
                private String shang_str;
                private String hx_id;
                private String intime;
                /**
                 * realname and avatar exist both here and on DataBeanX; the two copies are
                 * separate fields filled from their own JSON objects.
                 */
                private String realname = "";
                private String avatar = "";

                /**
                 * Reads diqu, which is declared further down; where a field is declared does not
                 * matter to the methods that use it.
                 */
                public String getDiqu() {
                    return diqu;
                }

                public void setDiqu(String diqu) {
                    this.diqu = diqu;
                }

                /**
                 * pics_str is held as one String; nothing here splits or parses it.
                 */
                private String pics_str = "";
                private String zhiwei;
                private String gongsi = "";
                /**
                 * distance is an int, so a fractional JSON number fails parsing, while a missing
                 * key leaves 0.
                 */
                private int distance;
                private int toudi_status;
                private String c_diqu = "";
                private String nick_name = "";
                /**
                 * paylow and payhight are independent ints, with no check that paylow is not above
                 * payhight.
                 */
                private int paylow;
                private int payhight;
                private String job_name = "";

                /**
                 * Nested object held in kongjian_link; it carries only data. Its strings start as
                 * "" and its wz_id field is declared after its accessors.
                 */
                public static class KongjianLinkBean implements Serializable{
                    /**
                     * The annotation names the same key the field would map to anyway.
                     */
                    @SerializedName("id")
                    private int id;
                    private String defaultpic = "";
                    private String title = "";
                    private String z_url = "";

                    public int getWz_id() {
                        return wz_id;
                    }

                    public void setWz_id(int wz_id) {
                        this.wz_id = wz_id;
                    }

                    private int wz_id;

                    public int getIdX() {
                        return id;
                    }

                    public void setIdX(int id) {
                        this.id = id;
                    }

                    public String getDefaultpic() {
                        return defaultpic;
                    }

                    public void setDefaultpic(String defaultpic) {
                        this.defaultpic = defaultpic;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getZ_url() {
                        return z_url;
                    }

                    public void setZ_url(String z_url) {
                        this.z_url = z_url;
                    }
                }
                /**
                 * Null when the response omits kongjian_link; getKongjian_link() returns this
                 * object itself.
                 */
                private KongjianLinkBean kongjian_link;
                private int fav_status;
                /**
                 * Declared here, though getDiqu above already reads it.
                 */
                private String diqu = "";
                /**
                 * is_del, is_show, is_stop and fav_status are plain ints; nothing in this class
                 * interprets their values.
                 */
                private int is_del;
                private int is_show;
                private String guimo = "";
                private int cid;
                private int is_stop;
                private int age;

                /**
                 * The yx_class accessors come before the fields they use; the String yx_class and
                 * the int yx_class_id are stored separately, and nothing ties one to the other.
                 */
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

                private String yx_class;
                private int yx_class_id;
                private String uptime = "";

                public int getShengao() {
                    return shengao;
                }

                public void setShengao(int shengao) {
                    this.shengao = shengao;
                }

                private int shengao;
                private String status_str = "";
                private String nianxian = "";
                private int is_fav;
                /**
                 * These three external lists are null when their keys are absent; hasFavort,
                 * hasSavort and hasComment treat null and empty the same way.
                 */
                private List<ZanListBean> zan_list;
                private List<ShangListBean> shang_list;
                private List<PinglunListBean> pinglun_list;
                /**
                 * n_body starts as "" but, like the other default-empty strings, becomes null if
                 * the response sends an explicit null.
                 */
                private String n_body = "";
                /**
                 * add_str, add_p, add_c and add_q also exist on JobInfoBean; these copies are
                 * separate fields, not linked in code.
                 */
                private String add_str;
                private int add_p;
                private int add_c;
                private int add_q;
                public JobInfoBean getJob_info() {
                    return job_info;
                }

                public void setJob_info(JobInfoBean job_info) {
                    this.job_info = job_info;
                }

                /**
                 * Null when absent; it is read through getJob_info, which is declared above it.
                 */
                private JobInfoBean job_info;

                /**
                 * Null when absent; yx_default is a separate int and is not checked against this
                 * list's ids or size.
                 */
                private List<YixiangBean> yixiang;
                private int yx_default;
                private String xueli = "";
                /**
                 * This int uid is not what getCurUserFavortId compares against; that method takes
                 * a String uid from the caller.
                 */
                private int uid;

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getC_diqu() {
                    return c_diqu;
                }

                public void setC_diqu(String c_diqu) {
                    this.c_diqu = c_diqu;
                }

                public int getToudi_status() {
                    return toudi_status;
                }

                public void setToudi_status(int toudi_status) {
                    this.toudi_status = toudi_status;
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

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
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

                /**
                 * lng and lat are Strings that start as "0", so numeric use requires parsing. An
                 * absent key leaves "0", but an explicit null leaves null.
                 */
                private String lng="0";
                private String lat="0";

                public String getJob_name() {
                    return job_name;
                }

                public void setJob_name(String job_name) {
                    this.job_name = job_name;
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



                public String getGuimo() {
                    return guimo;
                }

                public void setGuimo(String guimo) {
                    this.guimo = guimo;
                }



                public int getFav_status() {
                    return fav_status;
                }

                public void setFav_status(int fav_status) {
                    this.fav_status = fav_status;
                }


                public int getCid() {
                    return cid;
                }

                public void setCid(int cid) {
                    this.cid = cid;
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

                /**
                 * usex is declared between accessors; it is a plain int that stays 0 when absent.
                 */
                private int usex;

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

                public String getZhiwei() {
                    return zhiwei;
                }

                public void setZhiwei(String zhiwei) {
                    this.zhiwei = zhiwei;
                }

                public List<YixiangBean> getYixiang() {
                    return yixiang;
                }

                public void setYixiang(List<YixiangBean> yixiang) {
                    this.yixiang = yixiang;
                }

                public int getYx_default() {
                    return yx_default;
                }

                public void setYx_default(int yx_default) {
                    this.yx_default = yx_default;
                }

                public String getXueli() {
                    return xueli;
                }

                public void setXueli(String xueli) {
                    this.xueli = xueli;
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

                public String getNianxian() {
                    return nianxian;
                }

                public void setNianxian(String nianxian) {
                    this.nianxian = nianxian;
                }

                public int getIs_show() {
                    return is_show;
                }

                public void setIs_show(int is_show) {
                    this.is_show = is_show;
                }

                public int getIs_fav() {
                    return is_fav;
                }

                public void setIs_fav(int is_fav) {
                    this.is_fav = is_fav;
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

                public int getIs_zan() {
                    return is_zan;
                }

                public void setIs_zan(int is_zan) {
                    this.is_zan = is_zan;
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

                public List<PinglunListBean> getPinglun_list() {
                    return pinglun_list;
                }

                public void setPinglun_list(List<PinglunListBean> pinglun_list) {
                    this.pinglun_list = pinglun_list;
                }

                public KongjianLinkBean getKongjian_link() {
                    return kongjian_link;
                }

                public void setKongjian_link(KongjianLinkBean kongjian_link) {
                    this.kongjian_link = kongjian_link;
                }

                /**
                 * True only when shang_list is non-null and has at least one element; a list
                 * received as [] gives false, the same as a missing key.
                 */
                public boolean hasSavort() {
                    return shang_list != null && shang_list.size() > 0;
                }

                /**
                 * Sets a flag kept on the bean alongside the parsed data; replacing this bean with
                 * a freshly parsed copy resets it to false unless the JSON carries an isExpand
                 * key.
                 */
                public void setExpand(boolean expand) {
                    isExpand = expand;
                }

                public boolean isExpand() {

                    return isExpand;
                }

                /**
                 * Package-private and not transient, so Gson also reads and writes it under the
                 * key isExpand and Java serialization keeps its value; it defaults to false.
                 */
                boolean isExpand;

                /**
                 * Same null-or-empty rule as hasSavort, applied to zan_list.
                 */
                public boolean hasFavort() {
                    return zan_list != null && zan_list.size() > 0;
                }

                /**
                 * Same null-or-empty rule, applied to pinglun_list.
                 */
                public boolean hasComment() {
                    return pinglun_list != null && pinglun_list.size() > 0;
                }

                /**
                 * Returns the uid argument when some element of zan_list has a uid whose text
                 * equals it, and "" otherwise. For example, uid "42" against elements with uids 7
                 * and 42 returns "42" at the second element, while uid "042" returns "" because
                 * the texts differ.
                 */
                public String getCurUserFavortId(String uid) {
                    // TextUtils.isEmpty rejects null as well as zero-length input, so the later
                    // uid.equals call cannot throw on a null argument.
                    if (!TextUtils.isEmpty(uid)) {
                        // hasFavort has to run first, because iterating a null zan_list would
                        // throw NullPointerException.
                        if (hasFavort()) {
                            for (ZanListBean favortItem : zan_list) {
                                // Appending "" turns the element's uid into text, so the
                                // comparison is by string form rather than by number.
                                if (uid.equals(favortItem.getUid() + "")) {
                                    // The returned text equals the argument, so any non-empty
                                    // result means a match; only the first matching element is
                                    // used.
                                    return favortItem.getUid() + "";
                                }
                            }
                        }
                    }
                    // Reached when nothing matches, when uid is null or empty, or when zan_list is
                    // null or empty.
                    return "";
                }

                /**
                 * Element of yixiang, holding an id, paylow and payhight ints, a zhiwei string
                 * that starts as "", and an add_str declared after its accessors.
                 */
                public static class YixiangBean implements Serializable {
                    private int id;
                    /**
                     * No check ties paylow to payhight; a response with paylow 5000 and payhight
                     * 3000 is stored as it is.
                     */
                    private int paylow;
                    private int payhight;
                    private String zhiwei = "";

                    public String getAdd_str() {
                        return add_str;
                    }

                    public void setAdd_str(String add_str) {
                        this.add_str = add_str;
                    }

                    private String add_str;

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
                /**
                 * Object held in job_info. None of its strings has an initializer, so an absent
                 * string key leaves null, unlike the "" defaults in LogInfoBean; its ints stay 0.
                 */
                public static class JobInfoBean implements Serializable{
                    private String title;
                    private int yx_id;
                    private String class_name;
                    private int id;
                    private String add_str;
                    private int add_p;
                    private int add_c;
                    private int add_q;
                    private String uptime;
                    /**
                     * uptime and uptime_unix are separate Strings; neither is derived from the
                     * other here.
                     */
                    private String uptime_unix;
                    private String pay_type;
                    private String c_name;
                    /**
                     * pay_num is an int while pay_type and w_pay are Strings, so a fractional or
                     * non-numeric value for pay_num fails parsing.
                     */
                    private int pay_num;
                    private String w_pay;
                    /**
                     * is_changqi and is_shiduan are independent int flags; nothing prevents both
                     * being set.
                     */
                    private int is_changqi;
                    private int is_shiduan;
                    private String job_time_str;
                    private String work_time_str;
                    /**
                     * uid, is_stop and is_del repeat names found on LogInfoBean but are filled
                     * only from the job_info object.
                     */
                    private int uid;
                    private int is_stop;
                    private int is_del;
                    /**
                     * c_id is distinct from LogInfoBean.cid; the two are not linked in code.
                     */
                    private int c_id;
                    /**
                     * Uses the plain getId/setId names, unlike the getIdX accessors on the
                     * annotated classes.
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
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

                    public int getUid() {
                        return uid;
                    }

                    public void setUid(int uid) {
                        this.uid = uid;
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
            }

        }
    }

}
