package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;
import java.util.List;

/**
 * Resume-package purchase log.
 */
public class CurrlogNewBean implements Serializable {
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
            private String intime;
            private double log_price;
            private int ly_type;
            private int log_count;

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public double getLog_price() {
                return log_price;
            }

            public void setLog_price(double log_price) {
                this.log_price = log_price;
            }

            public int getLy_type() {
                return ly_type;
            }

            public void setLy_type(int ly_type) {
                this.ly_type = ly_type;
            }

            public int getLog_count() {
                return log_count;
            }

            public void setLog_count(int log_count) {
                this.log_count = log_count;
            }
        }
    }
}
