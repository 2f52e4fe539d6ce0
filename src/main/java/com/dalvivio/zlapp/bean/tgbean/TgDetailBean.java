/*
 * Models the detail response for a single promotion ad: an envelope with status and message, and a
 * DataBean that holds the ad's text, placement, prices, review and time strings, a template and
 * picture lists. The data sits in a tree of nested static classes, where DataBean owns a MubanBean
 * with two picture lists, a list of PicArrayBean and a statistics block whose type is taken from
 * TgtggtjBean. Every class in the tree implements Serializable. Most fields bind to JSON keys
 * under their own names, and only the picture beans inside MubanBean rename id and url through
 * @SerializedName.
 */
package com.dalvivio.zlapp.bean.tgbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Status and message are read independently of data, and data stays null when the JSON has no
 * "data" object, so check it before using its members.
 */
public class TgDetailBean implements Serializable {

    private int result_status;
    private String result_str;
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
     * Serializable like the outer class, so a TgDetailBean holding data can be Java-serialized.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String title;
        /**
         * ad_type is an int while ad_utype below is a String; they are separate keys and neither
         * is converted into the other here.
         */
        private int ad_type;
        private String info;
        /**
         * pic_list is a plain string kept beside the structured pic_array list; this class does
         * not parse one into the other, so a change to one leaves the other as it was.
         */
        private String pic_list;
        private String ad_utype;
        /**
         * The statistics rows in TgtggtjBean carry a wz_id field of the same name and int type.
         */
        private int wz_id;
        private String wz_name;
        /**
         * The placement price is held twice, once as this display string and once as the numeric
         * price_day below, and the class never derives one from the other.
         */
        private String weizhi_price_str;
        /**
         * A double, so a JSON number such as 12.5 keeps its fraction; an absent key leaves 0.0.
         */
        private double price_day;
        private int type_id;
        /**
         * At this level the JSON key "url" lands in a field named url, whereas inside the template
         * picture beans the same key lands in urlX.
         */
        private String url;
        /**
         * A primitive int, so a missing job_id reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int job_id;
        /**
         * This ad_status is an int, but WeizhiDataBean in TgPageBean stores a field of the same
         * name as a String.
         */
        private int ad_status;
        private String sh_txt;
        /**
         * The add_ and time_ pairs each hold a _str and a _txt string, stored as sent with no
         * parsing or formatting of dates.
         */
        private String add_str;
        private String add_txt;
        private String time_str;
        private String time_txt;
        /**
         * The ad's template, which is null when the JSON has no "muban" object.
         */
        private MubanBean muban;
        /**
         * The running totals and the per-day figures are four independent fields: show_price is
         * not computed from show_count or from the day values, so each setter changes only its own
         * number.
         */
        private int show_count;
        private double show_price;
        private int day_show_count;
        private double day_show_price;
        /**
         * The time label for the ad_tongji block below, kept as an unparsed string.
         */
        private String ad_tongji_time;
        /**
         * An int flag copied as sent; no method in this class reads it.
         */
        private int del_show;
        /**
         * Reuses the statistics type nested in TgtggtjBean, so changing TongjiBeanX's fields
         * changes what this key accepts. That type implements Serializable, as does its row list
         * element.
         */
        private TgtggtjBean.DataBean.TongjiBeanX ad_tongji;
        /**
         * Element type PicArrayBean is Serializable, so a detail holding a non-empty list can be
         * serialized.
         */
        private List<PicArrayBean> pic_array;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getPic_list() {
            return pic_list;
        }

        public void setPic_list(String pic_list) {
            this.pic_list = pic_list;
        }

        public String getAd_utype() {
            return ad_utype;
        }

        public void setAd_utype(String ad_utype) {
            this.ad_utype = ad_utype;
        }

        public int getWz_id() {
            return wz_id;
        }

        public void setWz_id(int wz_id) {
            this.wz_id = wz_id;
        }

        public String getWz_name() {
            return wz_name;
        }

        public void setWz_name(String wz_name) {
            this.wz_name = wz_name;
        }

        public String getWeizhi_price_str() {
            return weizhi_price_str;
        }

        public void setWeizhi_price_str(String weizhi_price_str) {
            this.weizhi_price_str = weizhi_price_str;
        }

        public double getPrice_day() {
            return price_day;
        }

        public void setPrice_day(double price_day) {
            this.price_day = price_day;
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

        public int getAd_status() {
            return ad_status;
        }

        public void setAd_status(int ad_status) {
            this.ad_status = ad_status;
        }

        public String getSh_txt() {
            return sh_txt;
        }

        public void setSh_txt(String sh_txt) {
            this.sh_txt = sh_txt;
        }

        public String getAdd_str() {
            return add_str;
        }

        public void setAdd_str(String add_str) {
            this.add_str = add_str;
        }

        public String getAdd_txt() {
            return add_txt;
        }

        public void setAdd_txt(String add_txt) {
            this.add_txt = add_txt;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getTime_txt() {
            return time_txt;
        }

        public void setTime_txt(String time_txt) {
            this.time_txt = time_txt;
        }

        public MubanBean getMuban() {
            return muban;
        }

        public void setMuban(MubanBean muban) {
            this.muban = muban;
        }

        public int getShow_count() {
            return show_count;
        }

        public void setShow_count(int show_count) {
            this.show_count = show_count;
        }

        public double getShow_price() {
            return show_price;
        }

        public void setShow_price(double show_price) {
            this.show_price = show_price;
        }

        public int getDay_show_count() {
            return day_show_count;
        }

        public void setDay_show_count(int day_show_count) {
            this.day_show_count = day_show_count;
        }

        public double getDay_show_price() {
            return day_show_price;
        }

        public void setDay_show_price(double day_show_price) {
            this.day_show_price = day_show_price;
        }

        public String getAd_tongji_time() {
            return ad_tongji_time;
        }

        public void setAd_tongji_time(String ad_tongji_time) {
            this.ad_tongji_time = ad_tongji_time;
        }

        public int getDel_show() {
            return del_show;
        }

        public void setDel_show(int del_show) {
            this.del_show = del_show;
        }

        public TgtggtjBean.DataBean.TongjiBeanX getAd_tongji() {
            return ad_tongji;
        }

        public void setAd_tongji(TgtggtjBean.DataBean.TongjiBeanX ad_tongji) {
            this.ad_tongji = ad_tongji;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the returned
         * list changes this bean.
         */
        public List<PicArrayBean> getPic_array() {
            return pic_array;
        }

        public void setPic_array(List<PicArrayBean> pic_array) {
            this.pic_array = pic_array;
        }

        /**
         * The template block holds two single picture strings, a text and two picture lists. pic1
         * and pic1_list are separate fields, so setting one leaves the other as it was, and ad_id
         * is stored as sent without being checked against the outer DataBean's id.
         */
        public static class MubanBean implements Serializable {

            private int ad_id;
            private String pic1;
            private String txt;
            private String pic2;
            /**
             * Pic1ListBean and Pic2ListBean have the same fields and annotations but are distinct
             * types, so a list of one cannot be assigned to the other's field.
             */
            private List<Pic1ListBean> pic1_list;
            private List<Pic2ListBean> pic2_list;

            public int getAd_id() {
                return ad_id;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            /**
             * Like the other list getters, this returns the live list, which is null when the key
             * is absent.
             */
            public List<Pic1ListBean> getPic1_list() {
                return pic1_list;
            }

            public void setPic1_list(List<Pic1ListBean> pic1_list) {
                this.pic1_list = pic1_list;
            }

            public List<Pic2ListBean> getPic2_list() {
                return pic2_list;
            }

            public void setPic2_list(List<Pic2ListBean> pic2_list) {
                this.pic2_list = pic2_list;
            }

            /**
             * One template picture, whose JSON keys "id" and "url" are bound to idX and urlX, so
             * the values are read through getIdX and getUrlX.
             */
            public static class Pic1ListBean implements Serializable {

                /**
                 * Without the annotation Gson would look for a key named "idX" and leave this
                 * field at 0 when only "id" is present, so keep the annotation if the field is
                 * renamed.
                 */
                @SerializedName("id")
                private int idX;
                private String thumb;
                @SerializedName("url")
                private String urlX;
                /**
                 * Declared as Object, so Gson fills it with whatever JSON value arrives: null, a
                 * String, a Double for a number, or a map or list for nested JSON. Callers must
                 * check the type before casting.
                 */
                private Object img_path;
                /**
                 * is_avatar is an int flag, not a boolean, so any value is kept exactly as sent.
                 */
                private int is_avatar;
                /**
                 * Width and height are plain ints that default to 0 when absent, so check for zero
                 * before dividing by them, for example to work out an aspect ratio.
                 */
                private int img_width;
                private int img_height;

                public int getIdX() {
                    return idX;
                }

                public void setIdX(int idX) {
                    this.idX = idX;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getUrlX() {
                    return urlX;
                }

                public void setUrlX(String urlX) {
                    this.urlX = urlX;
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

            /**
             * This has the same shape and key mapping as Pic1ListBean and is used for the second
             * template list. A change to one class's fields is not mirrored in the other.
             */
            public static class Pic2ListBean implements Serializable {

                @SerializedName("id")
                private int idX;
                private String thumb;
                @SerializedName("url")
                private String urlX;
                private Object img_path;
                private int is_avatar;
                private int img_width;
                private int img_height;

                public int getIdX() {
                    return idX;
                }

                public void setIdX(int idX) {
                    this.idX = idX;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getUrlX() {
                    return urlX;
                }

                public void setUrlX(String urlX) {
                    this.urlX = urlX;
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
         * Unlike the muban picture beans, this uses plain field names "id" and "url" with no
         * annotations.
         */
        public static class PicArrayBean implements Serializable {

            /**
             * The field is named id, so its getter is getId, whereas the template beans expose the
             * same JSON key through getIdX; code that handles both kinds must call different
             * getters.
             */
            private int id;
            private String thumb;
            private String url;
            private Object img_path;
            private int is_avatar;
            private int img_width;
            private int img_height;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
}
