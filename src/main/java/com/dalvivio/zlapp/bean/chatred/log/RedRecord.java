package com.dalvivio.zlapp.bean.chatred.log;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets the user received or sent, with the totals.
 */
public class RedRecord implements Serializable {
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
        private String realname;
        private String avatar;
        private String jine;
        private int hb_count;
        private List<HongbaoBean> hongbao;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public int getHb_count() {
            return hb_count;
        }

        public void setHb_count(int hb_count) {
            this.hb_count = hb_count;
        }

        public List<HongbaoBean> getHongbao() {
            return hongbao;
        }

        public void setHongbao(List<HongbaoBean> hongbao) {
            this.hongbao = hongbao;
        }

        public static class HongbaoBean implements Serializable {
            private String realname;
            private String intime;
            private String jine;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public String getJine() {
                return jine;
            }

            public void setJine(String jine) {
                this.jine = jine;
            }
        }
    }
}
