package com.dalvivio.zlapp.bean.money;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet: balance, whether a pay password is set, and one page of its log.
 */
public class CashDetailBean implements Serializable {
    private double jine;
    private boolean set_pass;
    private JineLogBean jine_log;

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public boolean isSet_pass() {
        return set_pass;
    }

    public void setSet_pass(boolean set_pass) {
        this.set_pass = set_pass;
    }

    public JineLogBean getJine_log() {
        return jine_log;
    }

    public void setJine_log(JineLogBean jine_log) {
        this.jine_log = jine_log;
    }

    public static class JineLogBean implements Serializable {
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
            private String bz;
            private double jine;
            private int fx;
            private String intime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public double getJine() {
                return jine;
            }

            public void setJine(double jine) {
                this.jine = jine;
            }

            public int getFx() {
                return fx;
            }

            public void setFx(int fx) {
                this.fx = fx;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }
        }
    }
}
