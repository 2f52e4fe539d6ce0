/*
 * Models a group-information response: a status int, a message string and a nested DataBean
 * describing one group, which in turn lists its members as UsersBean objects. Callers reach member
 * data through getData() and then getUsers(), and each step can return null until something sets
 * it. Both nested classes are static and Serializable, so the whole tree serializes as long as the
 * list stored in users is itself serializable. result_status has no initializer here, but Java
 * still starts it at 0.
 */
package com.dalvivio.zlapp.bean.messagegroup;

import java.io.Serializable;
import java.util.List;

public class MsgGInforBean implements Serializable {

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

    /**
     * Static, so instances can exist without an outer MsgGInforBean; it shares only its simple
     * name with the DataBean classes in bean.message and bean.message.hi.
     */
    public static class DataBean implements Serializable {
        private int c_id;
        private String c_name;
        /**
         * g_id is a String while c_id and e_id are ints, so code comparing ids across these fields
         * has to convert between the types.
         */
        private String g_id;
        private String g_name;
        private String g_desc;
        /**
         * g_maxusers and u_count are separate ints, and nothing in this class keeps u_count at or
         * below g_maxusers or equal to the size of users.
         */
        private int g_maxusers;
        private int u_count;
        /**
         * Kept as a raw string, like uptime, with no parsing or format check in this class.
         */
        private String intime;
        private int e_id;
        private String e_realname;
        private String e_avatar;
        private String uptime;
        private int quanxian;
        /**
         * An int rather than a boolean, so callers test it against a number.
         */
        private int is_show_nick;
        private String my_nick_name;

        /**
         * Null until set rather than empty; getUsers returns and setUsers stores the same list
         * reference, so edits made through either one are visible in the bean.
         */
        private List<UsersBean> users;

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getG_name() {
            return g_name;
        }

        public void setG_name(String g_name) {
            this.g_name = g_name;
        }

        public String getG_desc() {
            return g_desc;
        }

        public void setG_desc(String g_desc) {
            this.g_desc = g_desc;
        }

        public int getG_maxusers() {
            return g_maxusers;
        }

        public void setG_maxusers(int g_maxusers) {
            this.g_maxusers = g_maxusers;
        }

        public int getU_count() {
            return u_count;
        }

        public void setU_count(int u_count) {
            this.u_count = u_count;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public int getE_id() {
            return e_id;
        }

        public void setE_id(int e_id) {
            this.e_id = e_id;
        }

        public String getE_realname() {
            return e_realname;
        }

        public void setE_realname(String e_realname) {
            this.e_realname = e_realname;
        }

        public String getE_avatar() {
            return e_avatar;
        }

        public void setE_avatar(String e_avatar) {
            this.e_avatar = e_avatar;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getQuanxian() {
            return quanxian;
        }

        public void setQuanxian(int quanxian) {
            this.quanxian = quanxian;
        }

        public int getIs_show_nick() {
            return is_show_nick;
        }

        public void setIs_show_nick(int is_show_nick) {
            this.is_show_nick = is_show_nick;
        }

        public String getMy_nick_name() {
            return my_nick_name;
        }

        public void setMy_nick_name(String my_nick_name) {
            this.my_nick_name = my_nick_name;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One group member; apart from the three fields with initialisers below, every field
         * starts at 0 or null.
         */
        public static class UsersBean implements Serializable {
            private int uid;
            private int rules;
            /**
             * realname and nick_name start as empty strings while avatar and hx_id start null, so
             * only these two are non-null on a fresh bean, and a setter can still store null into
             * them.
             */
            private String realname = "";
            private String avatar;
            private String hx_id;
            private String nick_name = "";
            private int utype;
            /**
             * Starts false; setIsselect changes only this object, so marking one member leaves
             * every other UsersBean in users as it was.
             */
            private boolean isselect = false;

            public int getUtype() {
                return utype;
            }

            public void setUtype(int utype) {
                this.utype = utype;
            }

            public boolean isselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getRules() {
                return rules;
            }

            public void setRules(int rules) {
                this.rules = rules;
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

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }
    }
}
