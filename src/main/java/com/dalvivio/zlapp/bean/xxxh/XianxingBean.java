/*
 * Carries a status code, a message and one nested DataBean as a Serializable response object.
 * DataBean groups several strings with one XxBoxBean and a list of XxBoxBean, so the single entry
 * and each list entry share the same shape. Every field is plain storage: nothing is parsed,
 * copied or checked, and references that were never set stay null.
 */
package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;
import java.util.List;

public class XianxingBean implements Serializable {
    private int result_status;
    private String result_str;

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

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested and Serializable, as is XxBoxBean, so an instance with data filled in can be
     * serialized as a whole as long as the list put into xx_list is itself serializable.
     */
    public static class DataBean implements Serializable {

        private String xx_info;
        private String other_info;
        private String jc_info;
        /**
         * share_img and share_qr are plain strings with no format check.
         */
        private String share_img;
        private String share_qr;
        /**
         * xx_box and the entries of xx_list are independent references; setting one neither fills
         * nor changes the other, so either can be null while the other is set.
         */
        private XxBoxBean xx_box;
        private List<XxBoxBean> xx_list;

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_qr() {
            return share_qr;
        }

        public void setShare_qr(String share_qr) {
            this.share_qr = share_qr;
        }

        public XxBoxBean getXx_box() {
            return xx_box;
        }

        public void setXx_box(XxBoxBean xx_box) {
            this.xx_box = xx_box;
        }

        public String getXx_info() {
            return xx_info;
        }

        public void setXx_info(String xx_info) {
            this.xx_info = xx_info;
        }

        public String getOther_info() {
            return other_info;
        }

        public void setOther_info(String other_info) {
            this.other_info = other_info;
        }

        public String getJc_info() {
            return jc_info;
        }

        public void setJc_info(String jc_info) {
            this.jc_info = jc_info;
        }

        /**
         * Returns the stored list itself or null; a caller that loops over it must check for null
         * first.
         */
        public List<XxBoxBean> getXx_list() {
            return xx_list;
        }

        public void setXx_list(List<XxBoxBean> xx_list) {
            this.xx_list = xx_list;
        }


    }
}
