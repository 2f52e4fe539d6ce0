/*
 * Carries a list response as nested records. The outer bean holds an int status, a status string
 * and a DataBeanX. DataBeanX holds total_count, page_size, eid and a list of DataBean entries;
 * each DataBean wraps one JobBean, and each JobBean wraps one JobInfoBean. Callers reach the
 * innermost fields through getData().getData().get(i).getJob().getJob_info(). Any link in that
 * chain may be null, because no object or list field is initialised. Every getter returns its
 * field unchanged, every setter stores its argument unchecked, and all five classes implement
 * Serializable.
 */
package com.dalvivio.zlapp.bean.WPART.mine.coll;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives each one from
 * its class's members. Changing any field or non-private method breaks reading of streams written
 * before the change.
 */
public class CollBean implements Serializable{

    /**
     * This data and DataBeanX's data share a name but differ in type: this one is a single
     * DataBeanX object, while the inner one is a List of DataBean.
     */
    private DataBeanX data;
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * total_count and page_size are stored as received. Nothing compares them with each other
         * or with the size of data, so a total_count of 40 with a page_size of 10 and an empty
         * list is accepted as is.
         */
        private int total_count;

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

        private int page_size;
        /**
         * eid sits beside the list rather than on each entry, so a DataBeanX holds one eid for all
         * of its DataBean entries.
         */
        private int eid;
        private List<DataBean> data;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean. It is null until setData is called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * DataBean is static, so an entry holds no hidden reference to its DataBeanX and can be
         * serialized or kept on its own.
         */
        public static class DataBean implements Serializable {
            private int id;
            /**
             * intime is a String that no method parses, so its format is whatever the setter was
             * given.
             */
            private String intime;
            /**
             * cheeck and ischeeck start at 0 through explicit initialisers, which is the same as
             * the int default. Java deserialization does not run these initialisers for a
             * Serializable class, so a deserialized entry takes both values from the stream. The
             * setters accept any int.
             */
            private int cheeck = 0;
            private int ischeeck = 0;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCheeck() {
                return cheeck;
            }

            public void setCheeck(int cheeck) {
                this.cheeck = cheeck;
            }

            public int getIscheeck() {
                return ischeeck;
            }

            public void setIscheeck(int ischeeck) {
                this.ischeeck = ischeeck;
            }

            private JobBean job;
            public JobBean getJob() {
                return job;
            }

            public void setJob(JobBean job) {
                this.job = job;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            /**
             * JobBean must stay Serializable, or writing an entry whose job is non-null throws
             * NotSerializableException.
             */
            public static class JobBean implements Serializable {
                /**
                 * JobBean's id and uid are separate ints from the id and uid inside its
                 * JobInfoBean. Nothing keeps them equal, so code must pick the level it means.
                 */
                private int id;
                private int uid;
                private String realname;
                private String avatar;
                private String hx_id;
                private int usex;
                private JobInfoBean job_info;
                /**
                 * distance holds whole numbers only and is stored as given; nothing here computes
                 * or checks it.
                 */
                private int distance;
                /**
                 * is_stop and is_del also appear on JobInfoBean. The two copies are independent
                 * fields, so they may differ and must be read at the intended level.
                 */
                private int is_fav;
                private int is_stop;
                private int is_del;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public JobInfoBean getJob_info() {
                    return job_info;
                }

                public void setJob_info(JobInfoBean job_info) {
                    this.job_info = job_info;
                }

                public int getDistance() {
                    return distance;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public int getIs_fav() {
                    return is_fav;
                }

                public void setIs_fav(int is_fav) {
                    this.is_fav = is_fav;
                }

                public int getIs_stop() {
                    return is_stop;
                }

                public void setIs_stop(int is_stop) {
                    this.is_stop = is_stop;
                }

                public int getIs_del() {
                    return is_del;
                }

                public void setIs_del(int is_del) {
                    this.is_del = is_del;
                }
                /**
                 * JobInfoBean overlaps with JobdetailBean.DataBean but is a distinct type. It adds
                 * uptime, uptime_unix, is_del and c_name, names its int c_id where the other uses
                 * cid, and lacks fields such as xiangxi and sh. Neither type converts to the
                 * other, so moving data between them means copying field by field.
                 */
                public static class JobInfoBean implements Serializable {
                    private int id;
                    private int yx_id;
                    private String title;
                    private String class_name;
                    private int add_p;
                    private int add_c;
                    private int add_q;
                    private String add_str;
                    /**
                     * uptime and uptime_unix are both Strings and are set independently. Nothing
                     * derives one from the other or checks that they agree.
                     */
                    private String uptime;
                    private String uptime_unix;
                    private String pay_type;
                    private int pay_num;
                    private String w_pay;
                    private int is_changqi;
                    private int is_shiduan;
                    private String job_time_str;
                    private String work_time_str;
                    private int uid;
                    private int is_stop;
                    private int is_del;
                    /**
                     * c_id and c_name have separate setters, so setting one leaves the other
                     * unchanged; a JobInfoBean can hold a c_id with a null c_name.
                     */
                    private int c_id;
                    private String c_name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getYx_id() {
                        return yx_id;
                    }

                    public void setYx_id(int yx_id) {
                        this.yx_id = yx_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getClass_name() {
                        return class_name;
                    }

                    public void setClass_name(String class_name) {
                        this.class_name = class_name;
                    }

                    public int getAdd_p() {
                        return add_p;
                    }

                    public void setAdd_p(int add_p) {
                        this.add_p = add_p;
                    }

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

                    public String getAdd_str() {
                        return add_str;
                    }

                    public void setAdd_str(String add_str) {
                        this.add_str = add_str;
                    }

                    public String getUptime() {
                        return uptime;
                    }

                    public void setUptime(String uptime) {
                        this.uptime = uptime;
                    }

                    public String getUptime_unix() {
                        return uptime_unix;
                    }

                    public void setUptime_unix(String uptime_unix) {
                        this.uptime_unix = uptime_unix;
                    }

                    public String getPay_type() {
                        return pay_type;
                    }

                    public void setPay_type(String pay_type) {
                        this.pay_type = pay_type;
                    }

                    public int getPay_num() {
                        return pay_num;
                    }

                    public void setPay_num(int pay_num) {
                        this.pay_num = pay_num;
                    }

                    public String getW_pay() {
                        return w_pay;
                    }

                    public void setW_pay(String w_pay) {
                        this.w_pay = w_pay;
                    }

                    public int getIs_changqi() {
                        return is_changqi;
                    }

                    public void setIs_changqi(int is_changqi) {
                        this.is_changqi = is_changqi;
                    }

                    public int getIs_shiduan() {
                        return is_shiduan;
                    }

                    public void setIs_shiduan(int is_shiduan) {
                        this.is_shiduan = is_shiduan;
                    }

                    public String getJob_time_str() {
                        return job_time_str;
                    }

                    public void setJob_time_str(String job_time_str) {
                        this.job_time_str = job_time_str;
                    }

                    public String getWork_time_str() {
                        return work_time_str;
                    }

                    public void setWork_time_str(String work_time_str) {
                        this.work_time_str = work_time_str;
                    }

                    public int getUid() {
                        return uid;
                    }

                    public void setUid(int uid) {
                        this.uid = uid;
                    }

                    public int getIs_stop() {
                        return is_stop;
                    }

                    public void setIs_stop(int is_stop) {
                        this.is_stop = is_stop;
                    }

                    public int getIs_del() {
                        return is_del;
                    }

                    public void setIs_del(int is_del) {
                        this.is_del = is_del;
                    }

                    public String getC_name() {
                        return c_name;
                    }

                    public void setC_name(String c_name) {
                        this.c_name = c_name;
                    }

                    public int getC_id() {
                        return c_id;
                    }

                    public void setC_id(int c_id) {
                        this.c_id = c_id;
                    }
                }
            }
        }
    }
}
