/*
 * Response envelope whose field names, with no @SerializedName, serve as the keys when a
 * reflective mapper such as Gson fills them; it holds a status int, a status string and a nested
 * DataBean with two strings, hash_url and hash_str.
 */
package com.dalvivio.zlapp.bean.bmweb;

import java.io.Serializable;

public class BmWebBean implements Serializable {

    /**
     * Reads 0 when result_status is absent from the parsed input.
     */
    private int result_status;
    private String result_str;
    /**
     * Null until set or filled from a data key, so getData() callers must check it before reading
     * the hash fields.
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
     * Static nested class so a JSON mapper can create it without an outer instance; it is
     * Serializable, like the outer class.
     */
    public static class DataBean implements Serializable {

        private String hash_url;
        private String hash_str;

        public String getHash_str() {
            return hash_str;
        }

        public void setHash_str(String hash_str) {
            this.hash_str = hash_str;
        }

        public String getHash_url() {
            return hash_url;
        }

        public void setHash_url(String hash_url) {
            this.hash_url = hash_url;
        }
    }
}
