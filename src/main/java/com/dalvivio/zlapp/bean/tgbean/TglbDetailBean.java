package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.List;

/**
 * Totals of a promotion and its ads.
 */
public class TglbDetailBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String sum_price;
        private String sum_count;
        private List<AdListBean> ad_list;

        public String getSum_price() {
            return sum_price;
        }

        public void setSum_price(String sum_price) {
            this.sum_price = sum_price;
        }

        public String getSum_count() {
            return sum_count;
        }

        public void setSum_count(String sum_count) {
            this.sum_count = sum_count;
        }

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public static class AdListBean implements Serializable {
            private int id;
            private String ad_name;
            private int ad_status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAd_name() {
                return ad_name;
            }

            public void setAd_name(String ad_name) {
                this.ad_name = ad_name;
            }

            public int getAd_status() {
                return ad_status;
            }

            public void setAd_status(int ad_status) {
                this.ad_status = ad_status;
            }
        }
    }
}
