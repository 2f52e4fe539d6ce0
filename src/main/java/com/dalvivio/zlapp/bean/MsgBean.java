/*
 * Reply envelope with a numeric status, a message string and a data payload typed as Object, so it
 * can hold any JSON shape, such as the list of city names in the sample.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {

    /**
     * result_status : 1
     * result_str : 成功
     * data : ["\u5317\u4eac","\u4e0a\u6d77","\u5e7f\u5dde","\u6df1\u5733","\u676d\u5dde","\u82cf\u5dde","\u5317\u4eac"]
     */

    private int result_status = 0;
    private String result_str;
    /**
     * Holds whatever value was set; callers must cast it or parse it again to use it.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MsgBean{" +
                "result_status=" + result_status +
                ", result_str='" + result_str + '\'' +
                ", data=" + data +
                '}';
    }
}
