/*
 * Holds a paged list response whose entries are flat records, two classes below the root: the root
 * keeps status fields and a page object, and the page keeps counts and a list of DataBean. Getters
 * return stored fields and setters overwrite them, with no checks. DataBean adds one field,
 * Ischeeck, that has no key in the sample JSON, so it keeps its initial 0 until setIscheeck
 * changes it, unless a payload carries a key of that exact name. All levels implement
 * Serializable, so a whole response can go through Java serialization, Ischeeck included.
 */
package com.dalvivio.zlapp.bean.WPART.yxlist;

import java.io.Serializable;
import java.util.List;

public class YxlistBean implements Serializable {

    /**
     * result_status : 0
     * result_str : string
     * data : {"data":[{"id":0,"yx_id":0,"class_name":"string","fid":"string","add_p":"string","add_c":"string","add_q":"string","add_str":"string","jz_jingyan":"string","yx_info":"string","is_stop":"string","sh":"string","jz_time":"string"}],"total_count":0,"page_size":0,"eid":0}
     */

    private int result_status;
    private String result_str;
    /**
     * Null when the payload has no data key; check it before calling getData().getData().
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

    public static class DataBeanX implements Serializable {
        /**
         * data : [{"id":0,"yx_id":0,"class_name":"string","fid":"string","add_p":"string","add_c":"string","add_q":"string","add_str":"string","jz_jingyan":"string","yx_info":"string","is_stop":"string","sh":"string","jz_time":"string"}]
         * total_count : 0
         * page_size : 0
         * eid : 0
         */

        private int total_count;
        private int page_size;
        private int eid;
        /**
         * Null for a missing key and empty for []; getData returns this list itself, so edits
         * through it change the page.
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
         * One list element. Unlike the same-named fields in DeliverWBean, add_p, add_c, add_q and
         * is_stop are Strings here, so values read from this bean need parsing before any int
         * comparison.
         */
        public static class DataBean implements Serializable {
            /**
             * id : 0
             * yx_id : 0
             * class_name : string
             * fid : string
             * add_p : string
             * add_c : string
             * add_q : string
             * add_str : string
             * jz_jingyan : string
             * yx_info : string
             * is_stop : string
             * sh : string
             * jz_time : string
             */

            private int id;
            private int yx_id;
            private String class_name;
            private String fid;
            private String add_p;
            private String add_c;
            private String add_q;
            private String add_str;
            private String jz_jingyan;
            private String yx_info;
            /**
             * is_stop is held as text; comparing it with an int flag means something like
             * "0".equals(getIs_stop()), which also copes with null.
             */
            private String is_stop;
            /**
             * sh is an opaque String; nothing here reads or checks it.
             */
            private String sh;
            private String jz_time;
            /**
             * Not among the sample's keys; it starts at 0 each time a DataBean is constructed, and
             * Java serialization writes it out because it is not transient.
             */
            private int Ischeeck = 0;

            /**
             * Returns whatever setIscheeck last stored, or 0 if nothing has written it.
             */
            public int getIscheeck() {
                return Ischeeck;
            }

            /**
             * The parameter's lower-case i makes it a different name from the field Ischeeck, so
             * the bare assignment targets the field without needing this.
             */
            public void setIscheeck(int ischeeck) {
                Ischeeck = ischeeck;
            }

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

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getAdd_p() {
                return add_p;
            }

            public void setAdd_p(String add_p) {
                this.add_p = add_p;
            }

            public String getAdd_c() {
                return add_c;
            }

            public void setAdd_c(String add_c) {
                this.add_c = add_c;
            }

            public String getAdd_q() {
                return add_q;
            }

            public void setAdd_q(String add_q) {
                this.add_q = add_q;
            }

            public String getAdd_str() {
                return add_str;
            }

            public void setAdd_str(String add_str) {
                this.add_str = add_str;
            }

            public String getJz_jingyan() {
                return jz_jingyan;
            }

            public void setJz_jingyan(String jz_jingyan) {
                this.jz_jingyan = jz_jingyan;
            }

            public String getYx_info() {
                return yx_info;
            }

            public void setYx_info(String yx_info) {
                this.yx_info = yx_info;
            }

            public String getIs_stop() {
                return is_stop;
            }

            public void setIs_stop(String is_stop) {
                this.is_stop = is_stop;
            }

            public String getSh() {
                return sh;
            }

            public void setSh(String sh) {
                this.sh = sh;
            }

            public String getJz_time() {
                return jz_time;
            }

            /**
             * Last setter; stores the string unparsed, so jz_time may hold any text.
             */
            public void setJz_time(String jz_time) {
                this.jz_time = jz_time;
            }
        }
    }
}
