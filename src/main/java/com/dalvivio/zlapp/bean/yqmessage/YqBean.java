/*
 * Holds a result envelope made of an int status, a status string and a nested DataBean payload.
 * The getters and setters store and return fields unchanged. Nothing is validated or computed, so
 * any value set is read back as is.
 */
package com.dalvivio.zlapp.bean.yqmessage;

import java.io.Serializable;

public class YqBean implements Serializable {
    private DataBean data;
    /**
     * Defaults to 0 when no setter has run, so this class alone cannot tell a zero status apart
     * from an unset one.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a YqBean. It implements Serializable itself, as
     * Java serialization of a YqBean with non-null data requires.
     */
    public static class DataBean implements Serializable {
        /**
         * The four int fields default to 0 and the three String fields to null until their setters
         * run.
         */
        private int hongbao;
        private String yq_code;
        private int yq_num;
        private int yq_jifen;
        private int show_menu;
        private String yaoqing_url;
        private String yaoqing_info;

        public int getHongbao() {
            return hongbao;
        }

        public void setHongbao(int hongbao) {
            this.hongbao = hongbao;
        }

        public String getYq_code() {
            return yq_code;
        }

        public void setYq_code(String yq_code) {
            this.yq_code = yq_code;
        }

        public int getYq_num() {
            return yq_num;
        }

        public void setYq_num(int yq_num) {
            this.yq_num = yq_num;
        }

        public int getYq_jifen() {
            return yq_jifen;
        }

        public void setYq_jifen(int yq_jifen) {
            this.yq_jifen = yq_jifen;
        }

        public int getShow_menu() {
            return show_menu;
        }

        public void setShow_menu(int show_menu) {
            this.show_menu = show_menu;
        }

        public String getYaoqing_url() {
            return yaoqing_url;
        }

        public void setYaoqing_url(String yaoqing_url) {
            this.yaoqing_url = yaoqing_url;
        }

        public String getYaoqing_info() {
            return yaoqing_info;
        }

        public void setYaoqing_info(String yaoqing_info) {
            this.yaoqing_info = yaoqing_info;
        }
    }
}
