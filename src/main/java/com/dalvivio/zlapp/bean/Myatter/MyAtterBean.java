/*
 * Holds a paged list result: an envelope with an int status, a text field and a DataBeanX with
 * totals and a list of DataBean entries, each wrapping one ZhaopinInfoBean that in turn holds a
 * list of YixiangBean entries. The classes are mutable Serializable holders with no logic beyond
 * field access; getters return stored references, so edits through a returned list or bean change
 * the tree in place. Fields keep snake_case names, and Gson's SerializedName annotation binds a
 * Java field to a key whose name differs from it. DataBean also has an isselect flag that starts
 * false and is changed in the shown code only by setIsselect.
 */
package com.dalvivio.zlapp.bean.Myatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the value is computed from the class shape;
 * changing any field, including one in a nested class, stops older serialized bytes from being
 * read.
 */
public class MyAtterBean implements Serializable {

    /**
     * 0 when never assigned, so code cannot tell a zero status from one that is absent.
     */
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

    /**
     * Has the same simple name as other DataBeanX types; use MyAtterBean.DataBeanX when several
     * are in scope.
     */
    public static class DataBeanX implements Serializable {

        /**
         * total_count, page_size and eid are stored as given; none is recalculated when the list
         * is edited.
         */
        private int total_count;
        private int page_size;
        private int eid;
        /**
         * Stays null when not set, not empty, so check for null before iterating; getData returns
         * this stored list, not a copy.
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
         * Static nested, so instances can be created directly; each holds one ZhaopinInfoBean, a
         * few ints, an intime string and the isselect flag.
         */
        public static class DataBean implements Serializable {
            /**
             * Starts false in each new instance; because it is not transient, Java serialization
             * writes and restores it along with the fields that come from data.
             */
            private boolean isselect = false;

            /**
             * Named isselect() rather than getIsselect() or isIsselect(), so tools that work out
             * bean properties from accessor names may not pair it with setIsselect.
             */
            public boolean isselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            /**
             * Declared below the isselect accessors; placement has no effect. Null until set, so
             * callers must check it before reading its nested fields.
             */
            private ZhaopinInfoBean zhaopin_info;
            private int is_yq;
            private int uid;
            private String intime;
            /**
             * uid, is_yq and utype are plain ints defaulting to 0; no range is checked.
             */
            private int utype;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getUtype() {
                return utype;
            }

            public void setUtype(int utype) {
                this.utype = utype;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public ZhaopinInfoBean getZhaopin_info() {
                return zhaopin_info;
            }

            public void setZhaopin_info(ZhaopinInfoBean zhaopin_info) {
                this.zhaopin_info = zhaopin_info;
            }

            public int getIs_yq() {
                return is_yq;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }

            /**
             * A wide record of ints, Strings, Object fields and a nested list; only the int fields
             * are always safe to read directly, the rest need null or type checks first.
             */
            public static class ZhaopinInfoBean implements Serializable {

                private int id;
                private int uid;
                private String realname;
                private String avatar;
                /**
                 * zhiwei, c_name, nianxian and xueli start as empty strings, so an instance built
                 * through the no-arg constructor with nothing assigned returns "" for them instead
                 * of null; a setter call with null can still store null, and the other String
                 * fields such as realname start null.
                 */
                private String zhiwei = "";
                private String hx_id;
                private int cid;
                private String c_name = "";
                private String nick_name;
                private int now_job_id;
                private int shang;
                /**
                 * shang_list, zan_list and pinglun_list are typed Object, so each holds whatever
                 * value the code that filled the bean produced; callers must check the runtime
                 * type before casting, and a non-serializable value makes Java serialization of
                 * this bean fail.
                 */
                private Object shang_list;
                /**
                 * is_fav, distance, shang, pl, zan, yx_default and is_show are ints stored as
                 * given with default 0; nothing here increments, limits or checks them.
                 */
                private int is_fav;
                private int distance;
                private String uptime;
                private String gongsi;
                private String status_str;
                private int yx_default;
                private int usex;
                private int is_show;
                /**
                 * A String here, unlike the int nianxian in CollJbean's ResumeBean, so values
                 * cannot move between the two without conversion.
                 */
                private String nianxian = "";
                private String xueli = "";
                private int now_resume_id;
                private int shengao;
                private String by_school;
                /**
                 * Null until set; getYixiang returns the stored list, so adding or removing
                 * through it changes this bean.
                 */
                private List<YixiangBean> yixiang;
                private int pl;
                private int zan;
                private Object zan_list;
                private Object pinglun_list;

                public int getShengao() {
                    return shengao;
                }

                public void setShengao(int shengao) {
                    this.shengao = shengao;
                }

                public String getBy_school() {
                    return by_school;
                }

                public void setBy_school(String by_school) {
                    this.by_school = by_school;
                }

                public int getNow_resume_id() {
                    return now_resume_id;
                }

                public void setNow_resume_id(int now_resume_id) {
                    this.now_resume_id = now_resume_id;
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

                public int getCid() {
                    return cid;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public String getC_name() {
                    return c_name;
                }

                public void setC_name(String c_name) {
                    this.c_name = c_name;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public int getNow_job_id() {
                    return now_job_id;
                }

                public void setNow_job_id(int now_job_id) {
                    this.now_job_id = now_job_id;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                /**
                 * Keeps the given list reference as is, so later changes the caller makes to that
                 * list show up here too; null is accepted.
                 */
                public void setYixiang(List<YixiangBean> yixiang) {
                    this.yixiang = yixiang;
                }

                /**
                 * This is Serializable, like its enclosing classes. Java serialisation of a
                 * ZhaopinInfoBean whose yixiang list is non-empty therefore succeeds.
                 */
                public static class YixiangBean implements Serializable {

                    /**
                     * The id of one YixiangBean entry; it is independent of ZhaopinInfoBean.id,
                     * and nothing links the two.
                     */
                    private int id;
                    // JSON key "zhiwei" renamed to avoid clashing with the outer bean's field
                    @SerializedName("zhiwei")
                    private String zhiweiX;
                    private String add_str;
                    /**
                     * paylow and payhight are separate ints defaulting to 0; nothing checks that
                     * paylow is at most payhight, so code that shows them as a range must handle
                     * either order.
                     */
                    private int paylow;
                    private int payhight;
                    /**
                     * add_p, add_c and add_q sit beside add_str with no consistency enforced
                     * between the ints and the text.
                     */
                    private int add_p;
                    private int add_c;
                    private int add_q;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    /**
                     * The accessors take the renamed Java field's name, so callers use getZhiweiX
                     * and setZhiweiX even though the key is zhiwei.
                     */
                    public String getZhiweiX() {
                        return zhiweiX;
                    }

                    public void setZhiweiX(String zhiweiX) {
                        this.zhiweiX = zhiweiX;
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
                }
            }
        }
    }
}
