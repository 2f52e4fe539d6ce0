package com.dalvivio.zlapp.bean.mzoon.zoon;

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

        /**
         * A space post: the same entry as the package's KongjianLogBean, named here as the
         * space reply nests it.
         */
        public static class KongjianLogBean extends com.dalvivio.zlapp.bean.mzoon.zoon.KongjianLogBean {
        }
    }
}
