/*
 * Carries a status code, a message and one nested DataBean that holds a string, two int values and
 * a list of XxListBean id and title pairs. The types only store and return what they are given,
 * with no checks.
 */
package com.dalvivio.zlapp.bean.xxxh;

import java.io.Serializable;
import java.util.List;

public class XianxingLuBean implements Serializable {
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
     * DataBean and XxListBean are static nested classes, so they can be created without an outer
     * instance; unlike the outer class they do not implement Serializable.
     */
    public static class DataBean {

        private String xx_type;
        /**
         * add_c and add_q read 0 when never set, so an unset value looks the same as an explicit
         * 0.
         */
        private int add_c;
        private int add_q;
        private List<XxListBean> xx_list;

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

        public String getXx_type() {
            return xx_type;
        }

        public void setXx_type(String xx_type) {
            this.xx_type = xx_type;
        }

        /**
         * Returns the stored list itself or null; a caller that loops over it must check for null
         * first.
         */
        public List<XxListBean> getXx_list() {
            return xx_list;
        }

        public void setXx_list(List<XxListBean> xx_list) {
            this.xx_list = xx_list;
        }

        public static class XxListBean {

            /**
             * id reads 0 and title reads null until set, and neither setter checks its input.
             */
            private int id;
            private String title;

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
        }
    }
}
