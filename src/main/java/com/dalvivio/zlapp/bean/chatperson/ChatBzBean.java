/*
 * Serializable holder that pairs an int result_status and a result_str with a nested DataBean of
 * four person fields. It only stores and returns values, with no checks or conversions.
 */
package com.dalvivio.zlapp.bean.chatperson;

import java.io.Serializable;

public class ChatBzBean implements Serializable{

    /**
     * This field has no initialiser, so it reads 0 until setResult_status is called, the same
     * start value the sibling wrappers set explicitly.
     */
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
     * Static nested and Serializable: serialising the outer object also writes the object in the
     * data field, so this class must stay Serializable. Its String fields start as null.
     */
    public static class DataBean implements Serializable{

        private int is_show;
        private String realname;
        private String beizhu;
        private String avatar;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
