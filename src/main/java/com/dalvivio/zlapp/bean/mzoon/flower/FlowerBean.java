package com.dalvivio.zlapp.bean.mzoon.flower;

import java.io.Serializable;
import java.util.List;

/**
 * Flowers the user received (flowers) and who sent them (f_list).
 */
public class FlowerBean implements Serializable {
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
        private List<FlowersBean> flowers;
        private List<FListBean> f_list;

        public List<FlowersBean> getFlowers() {
            return flowers;
        }

        public void setFlowers(List<FlowersBean> flowers) {
            this.flowers = flowers;
        }

        public List<FListBean> getF_list() {
            return f_list;
        }

        public void setF_list(List<FListBean> f_list) {
            this.f_list = f_list;
        }

        public static class FlowersBean implements Serializable {
            private int id;
            private String f_pic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getF_pic() {
                return f_pic;
            }

            public void setF_pic(String f_pic) {
                this.f_pic = f_pic;
            }
        }

        public static class FListBean implements Serializable {
            private int uid;
            private String realname;
            private String avatar;
            private int usex;
            private int age;
            private String xingzuo;
            private String qianming;
            private String f_pic;
            private int num;
            private String uptime;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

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

            public int getUsex() {
                return usex;
            }

            public void setUsex(int usex) {
                this.usex = usex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getXingzuo() {
                return xingzuo;
            }

            public void setXingzuo(String xingzuo) {
                this.xingzuo = xingzuo;
            }

            public String getQianming() {
                return qianming;
            }

            public void setQianming(String qianming) {
                this.qianming = qianming;
            }

            public String getF_pic() {
                return f_pic;
            }

            public void setF_pic(String f_pic) {
                this.f_pic = f_pic;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }
        }
    }
}
