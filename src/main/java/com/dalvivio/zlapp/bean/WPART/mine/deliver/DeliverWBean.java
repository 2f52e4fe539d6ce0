/*
 * Holds a paged list response as plain mutable objects nested four levels deep: a root with status
 * fields and a page object, the page with counts and a list of entries, each entry wrapping a job
 * box that in turn wraps a job info object. No method computes anything; each getter returns its
 * stored field and each setter overwrites it, so data only flows from whoever fills the fields to
 * whoever reads them. The fields are spelled exactly like the JSON keys in the doc comments, so a
 * mapper that binds by field name depends on that spelling. Every level implements Serializable,
 * so the whole tree can be written with Java serialization.
 */
package com.dalvivio.zlapp.bean.WPART.mine.deliver;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Reference fields start as null and int fields as 0, so when a payload omits a
 * key the reader sees null or 0 rather than an error, and must null-check data before walking into
 * it.
 */
public class DeliverWBean implements Serializable {

    /**
     * result_status : 0
     * result_str : string
     * data : {"data":[{"id":0,"job_box":{"id":0,"uid":0,"realname":"string","avatar":"string","hx_id":"string","usex":0,"job_info":{"id":0,"yx_id":0,"title":"string","class_name":"string","add_p":0,"add_c":0,"add_q":0,"add_str":"string","uptime":"string","uptime_unix":"string","pay_type":"string","pay_num":0,"w_pay":"string","is_changqi":0,"is_shiduan":0,"job_time_str":"string","work_time_str":"string","uid":0,"is_stop":0,"is_del":0,"c_name":"string","c_id":0},"distance":0,"is_fav":0,"is_stop":0,"is_del":0},"is_view":0,"intime":"string"}],"total_count":0,"page_size":0,"eid":0}
     */

    private int result_status;
    /**
     * Stored as received; null when the key is absent, and nothing here interprets it.
     */
    private String result_str;
    /**
     * The whole page hangs off this single reference; if it is null, getData().getData() throws
     * NullPointerException, so check each level on the way down.
     */
    private DataBeanX data;

    /**
     * Returns 0 when the payload had no result_status key, the same as an explicit 0, so the two
     * cases cannot be told apart from this getter.
     */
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

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Replaces the reference only; the previous DataBeanX is left untouched, and passing null
     * detaches the whole page.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * DataBeanX and its nested classes implement Serializable along with the outer class, so
     * this object can be put into a Bundle or Intent as Serializable.
     */
    public static class DataBeanX implements Serializable {
        /**
         * data : [{"id":0,"job_box":{"id":0,"uid":0,"realname":"string","avatar":"string","hx_id":"string","usex":0,"job_info":{"id":0,"yx_id":0,"title":"string","class_name":"string","add_p":0,"add_c":0,"add_q":0,"add_str":"string","uptime":"string","uptime_unix":"string","pay_type":"string","pay_num":0,"w_pay":"string","is_changqi":0,"is_shiduan":0,"job_time_str":"string","work_time_str":"string","uid":0,"is_stop":0,"is_del":0,"c_name":"string","c_id":0},"distance":0,"is_fav":0,"is_stop":0,"is_del":0},"is_view":0,"intime":"string"}]
         * total_count : 0
         * page_size : 0
         * eid : 0
         */

        private int total_count;
        /**
         * page_size and total_count are stored as delivered; nothing here checks that the list
         * length matches them or that they are positive.
         */
        private int page_size;
        /**
         * eid is an int copied as is; if the payload sends a value beyond the int range or with a
         * fraction, a binder such as Gson fails the whole parse rather than truncating it.
         */
        private int eid;
        /**
         * Null when the key is absent, empty when the payload sends []; callers that iterate must
         * tell these apart, since a for-each loop over a null list throws.
         */
        private List<DataBean> data;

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
         * Hands out the live list, so adding or removing entries through it changes this page in
         * place.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the given list reference without copying; later changes to that list are visible
         * here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One element of the page's data array; its own id is separate from the ids inside job_box
         * and job_info, and the three can hold different values.
         */
        public static class DataBean implements Serializable {
            /**
             * id : 0
             * job_box : {"id":0,"uid":0,"realname":"string","avatar":"string","hx_id":"string","usex":0,"job_info":{"id":0,"yx_id":0,"title":"string","class_name":"string","add_p":0,"add_c":0,"add_q":0,"add_str":"string","uptime":"string","uptime_unix":"string","pay_type":"string","pay_num":0,"w_pay":"string","is_changqi":0,"is_shiduan":0,"job_time_str":"string","work_time_str":"string","uid":0,"is_stop":0,"is_del":0,"c_name":"string","c_id":0},"distance":0,"is_fav":0,"is_stop":0,"is_del":0}
             * is_view : 0
             * intime : string
             */

            private int id;
            /**
             * Nested object; null when the element has no job_box key, in which case getJob_box()
             * returns null and any chained call on it throws.
             */
            private JobBoxBean job_box;
            /**
             * Kept as an int; the sample shows 0 and nothing here restricts it to 0 or 1.
             */
            private int is_view;
            /**
             * intime is held as unparsed text; any date handling happens in the caller, and the
             * bean accepts whatever string arrives, including an empty one.
             */
            private String intime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public JobBoxBean getJob_box() {
                return job_box;
            }

            public void setJob_box(JobBoxBean job_box) {
                this.job_box = job_box;
            }

            public int getIs_view() {
                return is_view;
            }

            public void setIs_view(int is_view) {
                this.is_view = is_view;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            /**
             * Mixes String fields (realname, avatar, hx_id), int fields and one nested
             * JobInfoBean; like the levels above, it keeps values exactly as received.
             */
            public static class JobBoxBean implements Serializable {
                /**
                 * id : 0
                 * uid : 0
                 * realname : string
                 * avatar : string
                 * hx_id : string
                 * usex : 0
                 * job_info : {"id":0,"yx_id":0,"title":"string","class_name":"string","add_p":0,"add_c":0,"add_q":0,"add_str":"string","uptime":"string","uptime_unix":"string","pay_type":"string","pay_num":0,"w_pay":"string","is_changqi":0,"is_shiduan":0,"job_time_str":"string","work_time_str":"string","uid":0,"is_stop":0,"is_del":0,"c_name":"string","c_id":0}
                 * distance : 0
                 * is_fav : 0
                 * is_stop : 0
                 * is_del : 0
                 */

                private int id;
                /**
                 * This uid is independent of the uid inside job_info; both are plain ints and
                 * nothing here ties them together.
                 */
                private int uid;
                private String realname;
                private String avatar;
                /**
                 * hx_id is a String even though several other ids in this tree are ints, so
                 * comparing it with them needs a conversion.
                 */
                private String hx_id;
                private int usex;
                /**
                 * Points to the deepest level; null when job_info is missing, and nothing in this
                 * class checks for that.
                 */
                private JobInfoBean job_info;
                /**
                 * distance is an int, so the sample's 0 binds directly, but a fractional distance
                 * in the payload cannot be stored here and makes a Gson-style binder fail.
                 */
                private int distance;
                private int is_fav;
                /**
                 * is_stop and is_del here belong to the job box; JobInfoBean has its own is_stop
                 * and is_del, and the two pairs are stored separately.
                 */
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
                 * Deepest level; every field is a String or an int, there are no further nested
                 * objects, and no value is validated or derived.
                 */
                public static class JobInfoBean implements Serializable {
                    /**
                     * id : 0
                     * yx_id : 0
                     * title : string
                     * class_name : string
                     * add_p : 0
                     * add_c : 0
                     * add_q : 0
                     * add_str : string
                     * uptime : string
                     * uptime_unix : string
                     * pay_type : string
                     * pay_num : 0
                     * w_pay : string
                     * is_changqi : 0
                     * is_shiduan : 0
                     * job_time_str : string
                     * work_time_str : string
                     * uid : 0
                     * is_stop : 0
                     * is_del : 0
                     * c_name : string
                     * c_id : 0
                     */

                    private int id;
                    private int yx_id;
                    private String title;
                    private String class_name;
                    /**
                     * add_p, add_c and add_q are ints here, while YxlistBean declares fields with
                     * the same names as Strings, so copying between the two beans needs
                     * Integer.parseInt or String.valueOf.
                     */
                    private int add_p;
                    private int add_c;
                    private int add_q;
                    /**
                     * add_str is free text, separate from the three int add_ fields; nothing keeps
                     * it consistent with them.
                     */
                    private String add_str;
                    private String uptime;
                    /**
                     * uptime_unix is a String, not a number; turning it into a time needs a parse
                     * such as Long.parseLong, which throws NumberFormatException on a null or
                     * empty value.
                     */
                    private String uptime_unix;
                    private String pay_type;
                    /**
                     * pay_num is an int next to the String fields pay_type and w_pay; the bean
                     * does not combine them into any single value.
                     */
                    private int pay_num;
                    private String w_pay;
                    /**
                     * is_changqi and is_shiduan are two independent ints; nothing here stops both
                     * from being set at once.
                     */
                    private int is_changqi;
                    private int is_shiduan;
                    private String job_time_str;
                    private String work_time_str;
                    private int uid;
                    private int is_stop;
                    private int is_del;
                    /**
                     * c_name and c_id are stored side by side with no check that they match each
                     * other.
                     */
                    private String c_name;
                    private int c_id;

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

                    /**
                     * Last setter of the tree; like all the others it overwrites without
                     * validation, so c_id may be zero or negative.
                     */
                    public void setC_id(int c_id) {
                        this.c_id = c_id;
                    }
                }
            }
        }
    }
}
