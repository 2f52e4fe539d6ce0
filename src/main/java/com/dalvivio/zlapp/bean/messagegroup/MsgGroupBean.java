package com.dalvivio.zlapp.bean.messagegroup;

import java.io.Serializable;
import java.util.List;

/**
 * The chat groups of the user.
 */
public class MsgGroupBean implements Serializable {
    private int result_status;
    private String result_str;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String g_id;
        private String g_name;
        private String g_desc;
        private List<String> avatars;
        private String uptime;
        private int zhiding;
        private int is_show_nick;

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

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getZhiding() {
            return zhiding;
        }

        public void setZhiding(int zhiding) {
            this.zhiding = zhiding;
        }

        public int getIs_show_nick() {
            return is_show_nick;
        }

        public void setIs_show_nick(int is_show_nick) {
            this.is_show_nick = is_show_nick;
        }
    }
}
