/*
 * Models the promotion page response, whose data holds two amounts and a list of ad placements.
 * Each placement holds a name, info, a picture, a price string, a display type and a list of
 * status and count entries. The tree runs from TgPageBean to DataBean to AdWeizhiListBean to
 * WeizhiDataBean, with lists at the last two links. No field carries @SerializedName, so every
 * field name doubles as its JSON key, and each getter simply returns the stored field.
 */
package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.List;

public class TgPageBean implements Serializable {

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

    public static class DataBean {

        /**
         * ad_jine and today_price are doubles held as sent; no method sums them or derives them
         * from the placement list.
         */
        private double ad_jine;
        private double today_price;
        /**
         * This is null when the response has no "ad_weizhi_list" key. The getter hands out the
         * stored list itself, so callers that add or remove entries change this bean.
         */
        private List<AdWeizhiListBean> ad_weizhi_list;

        public double getAd_jine() {
            return ad_jine;
        }

        public void setAd_jine(double ad_jine) {
            this.ad_jine = ad_jine;
        }

        public double getToday_price() {
            return today_price;
        }

        public void setToday_price(double today_price) {
            this.today_price = today_price;
        }

        public List<AdWeizhiListBean> getAd_weizhi_list() {
            return ad_weizhi_list;
        }

        public void setAd_weizhi_list(List<AdWeizhiListBean> ad_weizhi_list) {
            this.ad_weizhi_list = ad_weizhi_list;
        }

        public static class AdWeizhiListBean implements Serializable {

            private int id;
            private String weizhi_name;
            private String weizhi_info;
            private String weizhi_pic;
            /**
             * The price is a String, not a number, so any arithmetic needs the caller to parse it,
             * and a non-numeric value stays as sent.
             */
            private String weizhi_price;
            /**
             * An int code kept as sent; this class gives no meaning to its values.
             */
            private int show_utype;
            /**
             * Each placement holds its own list reference, set either when the JSON is read or
             * through setWeizhi_data.
             */
            private List<WeizhiDataBean> weizhi_data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWeizhi_name() {
                return weizhi_name;
            }

            public void setWeizhi_name(String weizhi_name) {
                this.weizhi_name = weizhi_name;
            }

            public String getWeizhi_info() {
                return weizhi_info;
            }

            public void setWeizhi_info(String weizhi_info) {
                this.weizhi_info = weizhi_info;
            }

            public String getWeizhi_pic() {
                return weizhi_pic;
            }

            public void setWeizhi_pic(String weizhi_pic) {
                this.weizhi_pic = weizhi_pic;
            }

            public String getWeizhi_price() {
                return weizhi_price;
            }

            public void setWeizhi_price(String weizhi_price) {
                this.weizhi_price = weizhi_price;
            }

            public int getShow_utype() {
                return show_utype;
            }

            public void setShow_utype(int show_utype) {
                this.show_utype = show_utype;
            }

            public List<WeizhiDataBean> getWeizhi_data() {
                return weizhi_data;
            }

            public void setWeizhi_data(List<WeizhiDataBean> weizhi_data) {
                this.weizhi_data = weizhi_data;
            }

            public static class WeizhiDataBean implements Serializable {

                /**
                 * ad_status is a String while ad_num is an int, so compare the status with equals
                 * rather than ==.
                 */
                private String ad_status;
                private int ad_num;

                public String getAd_status() {
                    return ad_status;
                }

                public void setAd_status(String ad_status) {
                    this.ad_status = ad_status;
                }

                public int getAd_num() {
                    return ad_num;
                }

                public void setAd_num(int ad_num) {
                    this.ad_num = ad_num;
                }
            }
        }
    }
}
