package com.dalvivio.zlapp.bean.mzoon.zoon;

import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.io.Serializable;
import java.util.List;

/**
 * The posts of a user's space.
 */
public class MzoonBean implements Serializable {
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
        private List<KongjianLogBean> kongjian_log;

        public List<KongjianLogBean> getKongjian_log() {
            return kongjian_log;
        }

        public void setKongjian_log(List<KongjianLogBean> kongjian_log) {
            this.kongjian_log = kongjian_log;
        }

        public static class KongjianLogBean implements Serializable {
            private int id;
            private String intime;
            private String time_day;
            private LogInfoBean log_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public String getTime_day() {
                return time_day;
            }

            public void setTime_day(String time_day) {
                this.time_day = time_day;
            }

            public LogInfoBean getLog_info() {
                return log_info;
            }

            public void setLog_info(LogInfoBean log_info) {
                this.log_info = log_info;
            }

            public static class LogInfoBean implements Serializable {
                private String pics_str;
                private List<ZanListBean> zan_list;
                private List<ShangListBean> shang_list;
                private List<PinglunListBean> pinglun_list;

                public String getPics_str() {
                    return pics_str;
                }

                public void setPics_str(String pics_str) {
                    this.pics_str = pics_str;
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

                public static class PicsStrBean implements Serializable {
                    private int id;
                    private String url;
                    private String thumb;
                    private String img_path;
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
            }
        }
    }
}
