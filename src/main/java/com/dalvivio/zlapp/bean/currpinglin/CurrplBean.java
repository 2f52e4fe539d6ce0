package com.dalvivio.zlapp.bean.currpinglin;

import android.text.TextUtils;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A resume shown in the circle, with its likes, rewards and one page of comments.
 */
public class CurrplBean implements Serializable {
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
        private ResumeInfoBean resume_info;
        private PinglunPageListBean pinglun_page_list;

        public ResumeInfoBean getResume_info() {
            return resume_info;
        }

        public void setResume_info(ResumeInfoBean resume_info) {
            this.resume_info = resume_info;
        }

        public PinglunPageListBean getPinglun_page_list() {
            return pinglun_page_list;
        }

        public void setPinglun_page_list(PinglunPageListBean pinglun_page_list) {
            this.pinglun_page_list = pinglun_page_list;
        }

        public static class ResumeInfoBean implements Serializable {
            private int id;
            private String realname;
            private String avatar;
            private String uptime;
            private int age;
            private String nianxian;
            private String xueli;
            private List<YixiangBean> yixiang;
            private List<ZanListBean> zan_list;
            private List<ShangListBean> shang_list;

            /** The given user's uid as text when that user is in zan_list, else "". */
            public String getCurUserFavortId(String uid) {
                if (!TextUtils.isEmpty(uid) && zan_list != null) {
                    for (ZanListBean favortItem : zan_list) {
                        if (uid.equals(favortItem.getUid() + "")) {
                            return favortItem.getUid() + "";
                        }
                    }
                }
                return "";
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getNianxian() {
                return nianxian;
            }

            public void setNianxian(String nianxian) {
                this.nianxian = nianxian;
            }

            public String getXueli() {
                return xueli;
            }

            public void setXueli(String xueli) {
                this.xueli = xueli;
            }

            public List<YixiangBean> getYixiang() {
                return yixiang;
            }

            public void setYixiang(List<YixiangBean> yixiang) {
                this.yixiang = yixiang;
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

            public static class YixiangBean implements Serializable {
                private String zhiwei;
                private int paylow;
                private int payhight;
                private String add_str;

                public String getZhiwei() {
                    return zhiwei;
                }

                public void setZhiwei(String zhiwei) {
                    this.zhiwei = zhiwei;
                }

                public int getPaylow() {
                    return paylow;
                }

                public void setPaylow(int paylow) {
                    this.paylow = paylow;
                }

                public int getPayhight() {
                    return payhight;
                }

                public void setPayhight(int payhight) {
                    this.payhight = payhight;
                }

                public String getAdd_str() {
                    return add_str;
                }

                public void setAdd_str(String add_str) {
                    this.add_str = add_str;
                }
            }
        }

        public static class PinglunPageListBean implements Serializable {
            private int eid;
            private List<PinglunListBean> pinglun_data;

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public List<PinglunListBean> getPinglun_data() {
                return pinglun_data;
            }

            public void setPinglun_data(List<PinglunListBean> pinglun_data) {
                this.pinglun_data = pinglun_data;
            }
        }
    }
}
