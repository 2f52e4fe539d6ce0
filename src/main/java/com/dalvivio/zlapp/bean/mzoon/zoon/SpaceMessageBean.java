/*
 * Holds one response in three levels. At the top are a status code and a status string. DataBean
 * carries one person's profile fields, counters and two paging values, plus two lists: PicsBean
 * images and KongjianLogBean entries, each of which wraps one LogInfoBean. Every class is a
 * get/set holder with no logic, checks or shared state, so values pass unchanged from whoever
 * fills them to whoever reads them. No field has a mapping annotation, so a name-based JSON mapper
 * binds keys to these exact snake_case field names, and renaming a field changes which key it
 * reads.
 */
package com.dalvivio.zlapp.bean.mzoon.zoon;

import java.util.List;

public class SpaceMessageBean {

    /**
     * The explicit 0 equals the int default. An instance with no status set, or one read from
     * input that lacks the key, reports 0, so a reader cannot tell an absent status from a sent 0.
     */
    private int result_status = 0;
    private String result_str;
    /**
     * Stays null until set, so a reader must check it before reaching into any of the nested lists
     * or fields.
     */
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

    /**
     * Static nested class, so an instance needs no enclosing SpaceMessageBean. A reflective mapper
     * can build it through the implicit no-arg constructor.
     */
    public static class DataBean {

        private String avatar;
        private int eid;
        private int flower;
        private int now_job_id;
        /**
         * Declaring bianji and its accessors ahead of the other fields has no effect on name-based
         * binding; only the name matters.
         */
        private int bianji;

        public int getBianji() {
            return bianji;
        }

        public void setBianji(int bianji) {
            this.bianji = bianji;
        }

        private int uid;
        private String realname;
        private int usex;
        private int age;
        private String xingzuo;
        private int zan;
        /**
         * Stored as given. Nothing here derives a page count from page_size and total_count. A
         * caller that needs one computes it itself, for example 45 at 20 per page gives 3 by
         * ceiling division, and must guard page_size 0 first.
         */
        private int page_size;
        private String qianming;
        private int xiaoxi_new;
        private int total_count;
        /**
         * Stays null until set, so callers must handle null as well as an empty list. The setter
         * stores the caller's list and the getter returns that same list, so changes made through
         * either side are seen by both.
         */
        private List<PicsBean> pics;
        /**
         * Same handling as pics: null until set, and stored and returned by reference with no
         * copy.
         */
        private List<KongjianLogBean> kongjian_log;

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

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getFlower() {
            return flower;
        }

        public void setFlower(int flower) {
            this.flower = flower;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public int getXiaoxi_new() {
            return xiaoxi_new;
        }

        public void setXiaoxi_new(int xiaoxi_new) {
            this.xiaoxi_new = xiaoxi_new;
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

        public int getNow_job_id() {
            return now_job_id;
        }

        public void setNow_job_id(int now_job_id) {
            this.now_job_id = now_job_id;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public List<KongjianLogBean> getKongjian_log() {
            return kongjian_log;
        }

        public void setKongjian_log(List<KongjianLogBean> kongjian_log) {
            this.kongjian_log = kongjian_log;
        }

        /**
         * One image entry. The thumb and url strings sit side by side, and nothing here relates
         * one to the other.
         */
        public static class PicsBean {

            private int id;
            private String thumb;
            private String url;
            /**
             * Declared as Object, so a Gson-style reader stores whatever JSON shape arrives: a
             * map, a list, a string, a number or null. Check the runtime type before casting.
             */
            private Object img_path;
            /**
             * An int, not a boolean, so a numeric flag is kept exactly as sent. Test it by
             * comparing with the expected number.
             */
            private int is_avatar;
            /**
             * Width and height both default to 0 when unset. Any ratio computed from them, such as
             * 800 / 600 = 1.33, must guard a 0 height first: integer division throws
             * ArithmeticException, and floating division yields Infinity or NaN.
             */
            private int img_width;
            private int img_height;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Object getImg_path() {
                return img_path;
            }

            public void setImg_path(Object img_path) {
                this.img_path = img_path;
            }

            public int getIs_avatar() {
                return is_avatar;
            }

            public void setIs_avatar(int is_avatar) {
                this.is_avatar = is_avatar;
            }

            public int getImg_width() {
                return img_width;
            }

            public void setImg_width(int img_width) {
                this.img_width = img_width;
            }

            public int getImg_height() {
                return img_height;
            }

            public void setImg_height(int img_height) {
                this.img_height = img_height;
            }
        }

        /**
         * One entry of kongjian_log. It pairs its own id, type and time strings with a nested
         * LogInfoBean that holds the detail, and that nested bean is null until set.
         */
        public static class KongjianLogBean {

            private int id;
            /**
             * A plain int with no enumeration in this class, so the meaning of each value is
             * decided only by the code that reads it.
             */
            private int k_type;
            private LogInfoBean log_info;
            /**
             * Kept as raw text. No parsing or format check happens here.
             */
            private String intime;
            private String other_info;
            /**
             * Object here, while LogInfoBean declares hx_id as String. The value read here may
             * therefore be any JSON shape, and code moving it between the two beans must convert
             * it.
             */
            private Object hx_id;
            /**
             * Day, month and year are three separate strings, not a date, so nothing keeps them
             * consistent with intime or with each other. Convert them before ordering entries,
             * because as text "9" sorts after "10".
             */
            private String time_day;
            private String time_month;
            private String time_year;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getK_type() {
                return k_type;
            }

            public void setK_type(int k_type) {
                this.k_type = k_type;
            }

            public LogInfoBean getLog_info() {
                return log_info;
            }

            public void setLog_info(LogInfoBean log_info) {
                this.log_info = log_info;
            }

            public String getIntime() {
                return intime;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public String getOther_info() {
                return other_info;
            }

            public void setOther_info(String other_info) {
                this.other_info = other_info;
            }

            public Object getHx_id() {
                return hx_id;
            }

            public void setHx_id(Object hx_id) {
                this.hx_id = hx_id;
            }

            public String getTime_day() {
                return time_day;
            }

            public void setTime_day(String time_day) {
                this.time_day = time_day;
            }

            public String getTime_month() {
                return time_month;
            }

            public void setTime_month(String time_month) {
                this.time_month = time_month;
            }

            public String getTime_year() {
                return time_year;
            }

            public void setTime_year(String time_year) {
                this.time_year = time_year;
            }

            /**
             * Detail of one log entry. It repeats person fields also found on DataBean (uid,
             * realname, usex, avatar, bianji) instead of referring to them, so the two copies can
             * hold different values.
             */
            public static class LogInfoBean {

                private int id;
                private int bianji;
                private int uid;
                private String realname;
                private int usex;
                private String avatar;
                private String intime;
                private String pics_str;
                private String n_body;
                private int zan;
                private int pl;
                /**
                 * The only floating-point field in this file. A number with a fraction fits here,
                 * while the int fields beside it take whole numbers only.
                 */
                private double shang;
                /**
                 * zan_str and shang_str are text companions to zan and shang. Nothing here keeps a
                 * string in step with its number.
                 */
                private String zan_str;
                private String shang_str;
                /**
                 * These three are typed as Object rather than List. A Gson-style reader fills them
                 * with generic shapes, such as a list of maps, or leaves them null, so readers
                 * must check the runtime type before casting.
                 */
                private Object zan_list;
                private Object shang_list;
                private Object pinglun_list;
                private String hx_id;
                private int job_id;
                private int resume_id;
                /**
                 * An int flag kept as sent. Like the other primitive fields, it reads 0 when never
                 * set.
                 */
                private int is_zan;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getBianji() {
                    return bianji;
                }

                public void setBianji(int bianji) {
                    this.bianji = bianji;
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

                public int getUsex() {
                    return usex;
                }

                public void setUsex(int usex) {
                    this.usex = usex;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getIntime() {
                    return intime;
                }

                public void setIntime(String intime) {
                    this.intime = intime;
                }

                public String getPics_str() {
                    return pics_str;
                }

                public void setPics_str(String pics_str) {
                    this.pics_str = pics_str;
                }

                public String getN_body() {
                    return n_body;
                }

                public void setN_body(String n_body) {
                    this.n_body = n_body;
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

                public double getShang() {
                    return shang;
                }

                public void setShang(double shang) {
                    this.shang = shang;
                }

                public String getZan_str() {
                    return zan_str;
                }

                public void setZan_str(String zan_str) {
                    this.zan_str = zan_str;
                }

                public String getShang_str() {
                    return shang_str;
                }

                public void setShang_str(String shang_str) {
                    this.shang_str = shang_str;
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

                public String getHx_id() {
                    return hx_id;
                }

                public void setHx_id(String hx_id) {
                    this.hx_id = hx_id;
                }

                public int getJob_id() {
                    return job_id;
                }

                public void setJob_id(int job_id) {
                    this.job_id = job_id;
                }

                public int getResume_id() {
                    return resume_id;
                }

                public void setResume_id(int resume_id) {
                    this.resume_id = resume_id;
                }

                public int getIs_zan() {
                    return is_zan;
                }

                public void setIs_zan(int is_zan) {
                    this.is_zan = is_zan;
                }
            }
        }
    }
}
