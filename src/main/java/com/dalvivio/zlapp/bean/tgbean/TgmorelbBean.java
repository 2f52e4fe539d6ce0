package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's ads.
 */
public class TgmorelbBean implements Serializable {
    private int result_status;
    private String result_str;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
        private int eid;
        private List<DataBean> data;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private int id;
            private String title;
            private int ad_status;
            private AdInfoBean ad_info;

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

            public int getAd_status() {
                return ad_status;
            }

            public void setAd_status(int ad_status) {
                this.ad_status = ad_status;
            }

            public AdInfoBean getAd_info() {
                return ad_info;
            }

            public void setAd_info(AdInfoBean ad_info) {
                this.ad_info = ad_info;
            }

            public static class AdInfoBean implements Serializable {
                private String info;
                private List<PicArrayBean> pic_array;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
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
    }
}
