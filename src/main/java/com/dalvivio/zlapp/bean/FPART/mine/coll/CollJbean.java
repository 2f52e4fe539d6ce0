/*
 * Holds a paged list result: an envelope with an int status, a text field and a DataBeanX, which
 * carries total_count, page_size, eid and a list of DataBean entries, each pointing at one
 * ResumeBean. Code reaches an entry by chaining getData().getData().get(i).getResume(), and each
 * step needs a null check, since every object-typed field starts null. All classes are mutable
 * Serializable holders whose getters and setters only read and write one field each. Nothing here
 * computes or checks paging: the list size is never compared with total_count or page_size.
 */
package com.dalvivio.zlapp.bean.FPART.mine.coll;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any field change here or in a nested class alters the
 * computed value and breaks reading of objects serialized before the change.
 */
public class CollJbean implements Serializable {

    private int result_status;
    private String result_str;
    /**
     * Null until set; every getData chain below starts here, so it must be filled before entries
     * are read.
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
     * Shares the simple name DataBeanX with other beans, so a file that uses more than one needs
     * qualified names such as CollJbean.DataBeanX.
     */
    public static class DataBeanX implements Serializable {

        /**
         * total_count, page_size and eid are plain ints defaulting to 0; none is updated when the
         * list changes.
         */
        private int total_count;
        private int page_size;
        private int eid;
        /**
         * getData returns this list itself, not a copy, so adding or removing through it changes
         * the bean; when never set it stays null rather than empty.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Another class with the simple name DataBean, nested under DataBeanX; where other
         * DataBean types are imported, refer to it as CollJbean.DataBeanX.DataBean.
         */
        public static class DataBean implements Serializable {

            private int id;
            private ResumeBean resume;
            private String intime;
            /**
             * cheeck and ischeeck are two unrelated ints; setting one leaves the other untouched,
             * so any rule linking them has to live in the calling code.
             */
            private int cheeck;
            private int ischeeck;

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

            /**
             * This id belongs to the list entry and is separate from ResumeBean.id; nothing here
             * links them.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public ResumeBean getResume() {
                return resume;
            }

            public void setResume(ResumeBean resume) {
                this.resume = resume;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            /**
             * Serializing a DataBean also writes its resume, so this class must stay Serializable,
             * and so must the runtime type of every value its fields hold.
             */
            public static class ResumeBean implements Serializable {

                private int id;
                private int uid;
                private String realname;
                private String avatar;
                private String hx_id;
                private int usex;
                private String yx_class;
                private int yx_class_id;
                private int age;
                /**
                 * Typed as Object, so the stored value keeps whatever runtime type it was given;
                 * callers must check with instanceof before casting, and for Java serialization
                 * the value must itself be Serializable, otherwise writeObject throws
                 * NotSerializableException.
                 */
                private Object xingzuo;
                /**
                 * An int here, while the similar nianxian in MyAtterBean's ZhaopinInfoBean is a
                 * String, so values cannot be copied between the two beans without conversion.
                 */
                private int nianxian;
                private int shengao;
                private String add_str;
                private int add_p;
                private int add_c;
                private int add_q;
                /**
                 * Stored as given; no unit conversion or rounding happens here.
                 */
                private int distance;
                private int is_fav;
                private String uptime;
                private int is_stop;
                /**
                 * is_stop and is_del are independent ints defaulting to 0; nothing stops both from
                 * being set, and nothing reads them as booleans.
                 */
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

                public String getYx_class() {
                    return yx_class;
                }

                public void setYx_class(String yx_class) {
                    this.yx_class = yx_class;
                }

                public int getYx_class_id() {
                    return yx_class_id;
                }

                public void setYx_class_id(int yx_class_id) {
                    this.yx_class_id = yx_class_id;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public Object getXingzuo() {
                    return xingzuo;
                }

                public void setXingzuo(Object xingzuo) {
                    this.xingzuo = xingzuo;
                }

                public int getNianxian() {
                    return nianxian;
                }

                public void setNianxian(int nianxian) {
                    this.nianxian = nianxian;
                }

                public int getShengao() {
                    return shengao;
                }

                public void setShengao(int shengao) {
                    this.shengao = shengao;
                }

                public String getAdd_str() {
                    return add_str;
                }

                public void setAdd_str(String add_str) {
                    this.add_str = add_str;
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

                public String getUptime() {
                    return uptime;
                }

                public void setUptime(String uptime) {
                    this.uptime = uptime;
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
            }
        }
    }
}
