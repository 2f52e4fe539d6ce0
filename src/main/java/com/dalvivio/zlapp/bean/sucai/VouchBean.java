/*
 * Carries a response whose data holds an id and two vouch counters. No field has @SerializedName,
 * so under name-based binding the Java names result_status, result_str and data are themselves the
 * JSON keys, and renaming a field changes the key it reads.
 */
package com.dalvivio.zlapp.bean.sucai;

import java.io.Serializable;

public class VouchBean implements Serializable {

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
     * Serializable, so a VouchBean with non-null data can be serialized along with the outer class.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * vouch and is_vouch are separate ints that this class never derives from each other, so
         * each setter changes only its own field.
         */
        private int vouch;
        private int is_vouch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVouch() {
            return vouch;
        }

        public void setVouch(int vouch) {
            this.vouch = vouch;
        }

        public int getIs_vouch() {
            return is_vouch;
        }

        public void setIs_vouch(int is_vouch) {
            this.is_vouch = is_vouch;
        }
    }
}
