/*
 * Holds a result code, a result string and one DataBeanX object, which carries an is_add value, a
 * ResumeBean, an untyped job value, paging counts, an eid and a list of rows. ResumeBean in turn
 * holds a list of YixiangBean entries, so data reaches callers from the outer object through
 * DataBeanX, then either through the resume and its entries or through the row list. Every class
 * here is Serializable and every accessor stores or returns the field with no check. All nested
 * references start null, so each step of a chain such as getData().getResume().getYixiang() can
 * return null.
 */
package com.dalvivio.zlapp.bean.touch;

import java.io.Serializable;
import java.util.List;

public class TouchInBean implements Serializable{

    /**
     * Zero until set; no value is given a meaning here.
     */
    private int result_status;
    private String result_str;
    /**
     * Unlike TouchBean, whose data is a list of rows, this field is one DataBeanX, and the rows
     * sit one level deeper in DataBeanX.data.
     */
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

    /**
     * Groups a resume, an untyped job value and a page of rows with total_count and page_size. No
     * class in this file declares a serialVersionUID, so changing any field set alters the derived
     * identifier, and instances serialized before the change fail to deserialize.
     */
    public static class DataBeanX implements Serializable{

        /**
         * An int, not a boolean; any value is stored and none is interpreted here.
         */
        private int is_add;
        private ResumeBean resume;
        /**
         * Typed Object, so any value fits, but it must be Serializable at run time or serializing
         * the enclosing TouchInBean throws NotSerializableException.
         */
        private Object job;
        /**
         * total_count and page_size are stored independently. Nothing checks the size of data
         * against either, and page_size is 0 until set, so a caller that divides by it must guard
         * against zero.
         */
        private int total_count;
        private int page_size;
        private int eid;
        /**
         * Holds rows of the nested DataBean type below, not TouchBean.DataBean or
         * TgzwlbBean.DataBean. The list is held by reference, so edits made to the caller's list
         * after setData show through.
         */
        private List<DataBean> data;

        public int getIs_add() {
            return is_add;
        }

        public void setIs_add(int is_add) {
            this.is_add = is_add;
        }

        public ResumeBean getResume() {
            return resume;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
        }

        public Object getJob() {
            return job;
        }

        public void setJob(Object job) {
            this.job = job;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * object's rows.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Holds ids, text fields, int counters, three Object fields and the yixiang list. In this
         * file it is reached through DataBeanX.resume.
         */
        public static class ResumeBean implements Serializable{

            private int id;
            private String realname;
            private String avatar;
            private String hx_id;
            private int usex;
            private String nianxian;
            private String xueli;
            /**
             * An int here, while the rows below use fav_status; the two are separate fields and
             * nothing copies one into the other.
             */
            private int is_fav;
            private int distance;
            private String uptime;
            private String status_str;
            private String zhiwei;
            private String gongsi;
            private int yx_default;
            private int shang;
            private int zan;
            private int pl;
            /**
             * Object-typed like DataBeanX.job, with the same rule that stored values must be
             * Serializable. Nothing ties them to the zan, shang and pl counters.
             */
            private Object zan_list;
            private Object shang_list;
            private Object pinglun_list;
            /**
             * An int stored as given, with no allowed range.
             */
            private int is_show;
            /**
             * Null on a fresh ResumeBean; the list passed to setYixiang is kept by reference, not
             * copied.
             */
            private List<YixiangBean> yixiang;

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

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getUsex() {
                return usex;
            }

            public void setUsex(int usex) {
                this.usex = usex;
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

            public int getIs_fav() {
                return is_fav;
            }

            public void setIs_fav(int is_fav) {
                this.is_fav = is_fav;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }

            public String getGongsi() {
                return gongsi;
            }

            public void setGongsi(String gongsi) {
                this.gongsi = gongsi;
            }

            public int getYx_default() {
                return yx_default;
            }

            public void setYx_default(int yx_default) {
                this.yx_default = yx_default;
            }

            public int getShang() {
                return shang;
            }

            public void setShang(int shang) {
                this.shang = shang;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getPl() {
                return pl;
            }

            public void setPl(int pl) {
                this.pl = pl;
            }

            public Object getZan_list() {
                return zan_list;
            }

            public void setZan_list(Object zan_list) {
                this.zan_list = zan_list;
            }

            public Object getShang_list() {
                return shang_list;
            }

            public void setShang_list(Object shang_list) {
                this.shang_list = shang_list;
            }

            public Object getPinglun_list() {
                return pinglun_list;
            }

            public void setPinglun_list(Object pinglun_list) {
                this.pinglun_list = pinglun_list;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public List<YixiangBean> getYixiang() {
                return yixiang;
            }

            public void setYixiang(List<YixiangBean> yixiang) {
                this.yixiang = yixiang;
            }

            /**
             * Each entry holds an id, a zhiwei string, add_str, a pay pair and three int add_
             * values, and like the other classes here it only stores them.
             */
            public static class YixiangBean implements Serializable{

                private int id;
                private String zhiwei;
                private String add_str;
                /**
                 * Set separately and never compared, so an entry may hold paylow above payhight.
                 */
                private int paylow;
                private int payhight;
                /**
                 * add_c, add_p and add_q are separate ints beside add_str; nothing here builds
                 * add_str from them or checks that they agree.
                 */
                private int add_c;
                private int add_p;
                private int add_q;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getZhiwei() {
                    return zhiwei;
                }

                public void setZhiwei(String zhiwei) {
                    this.zhiwei = zhiwei;
                }

                public String getAdd_str() {
                    return add_str;
                }

                public void setAdd_str(String add_str) {
                    this.add_str = add_str;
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

                public int getAdd_c() {
                    return add_c;
                }

                public void setAdd_c(int add_c) {
                    this.add_c = add_c;
                }

                public int getAdd_p() {
                    return add_p;
                }

                public void setAdd_p(int add_p) {
                    this.add_p = add_p;
                }

                public int getAdd_q() {
                    return add_q;
                }

                public void setAdd_q(int add_q) {
                    this.add_q = add_q;
                }
            }
        }

        /**
         * Row type for DataBeanX.data. It has the same fields, types and accessors as
         * TgzwlbBean.DataBean except that it lacks company_name, c_hangye, jineng_str, fuli_str,
         * share_str and the isselect flag. The two are unrelated types, so one cannot be passed
         * where the other is expected, and neither class converts to the other.
         */
        public static class DataBean implements Serializable{

            private int id;
            private String job_name;
            /**
             * Independent ints with no ordering check between paylow and payhight.
             */
            private int paylow;
            private int payhight;
            private String nianxian;
            private String xueli;
            private String diqu;
            /**
             * is_del and is_stop are ints, so any value is stored and none is interpreted here.
             */
            private int is_del;
            private int is_stop;
            private int cid;
            private String nick_name;
            private String c_diqu;
            private String guimo;
            private int uid;
            private String realname;
            private String avatar;
            private int usex;
            private String zhiwei;
            private String hx_id;
            private int fav_status;
            private int toudi_status;
            /**
             * Strings, not numbers, and null until set, so a caller needing coordinates must parse
             * them and handle null.
             */
            private String lat;
            private String lng;
            /**
             * Stored as given; it is not computed from lat and lng.
             */
            private int distance;
            private String uptime;
            private int shang;
            private int pl;
            private int zan;
            /**
             * Object-typed, so whatever is stored must be Serializable for the row to serialize
             * inside DataBeanX.data.
             */
            private Object zan_list;
            private Object shang_list;
            private Object pinglun_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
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

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getIs_stop() {
                return is_stop;
            }

            public void setIs_stop(int is_stop) {
                this.is_stop = is_stop;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }


            public String getC_diqu() {
                return c_diqu;
            }

            public void setC_diqu(String c_diqu) {
                this.c_diqu = c_diqu;
            }

            public String getGuimo() {
                return guimo;
            }

            public void setGuimo(String guimo) {
                this.guimo = guimo;
            }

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

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public int getFav_status() {
                return fav_status;
            }

            public void setFav_status(int fav_status) {
                this.fav_status = fav_status;
            }

            public int getToudi_status() {
                return toudi_status;
            }

            public void setToudi_status(int toudi_status) {
                this.toudi_status = toudi_status;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getShang() {
                return shang;
            }

            public void setShang(int shang) {
                this.shang = shang;
            }

            public int getPl() {
                return pl;
            }

            public void setPl(int pl) {
                this.pl = pl;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public Object getZan_list() {
                return zan_list;
            }

            public void setZan_list(Object zan_list) {
                this.zan_list = zan_list;
            }

            public Object getShang_list() {
                return shang_list;
            }

            public void setShang_list(Object shang_list) {
                this.shang_list = shang_list;
            }

            public Object getPinglun_list() {
                return pinglun_list;
            }

            public void setPinglun_list(Object pinglun_list) {
                this.pinglun_list = pinglun_list;
            }
        }
    }
}
