/*
 * Holds one keyword-and-count pair read from JSON: Gson maps the key "key_name" onto keyName and
 * "num" onto num, and toString prints both values for logging.
 */
package com.dalvivio.zlapp.bean.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobinfoBean implements Serializable {

    @SerializedName("key_name")
    private String keyName;
    /**
     * A primitive int, so a response without "num" leaves it at 0 rather than null.
     */
    @SerializedName("num")
    private int num;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "JobinfoBean{" +
                "keyName='" + keyName + '\'' +
                ", num=" + num +
                '}';
    }
}
