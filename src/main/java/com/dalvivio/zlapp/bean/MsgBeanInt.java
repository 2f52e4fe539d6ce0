/*
 * Same reply envelope as MsgBean, but with an int data field for replies whose payload is a single
 * number.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class MsgBeanInt implements Serializable {

    /**
     * result_status : 1
     * result_str : 成功
     * data : 5
     */

    private int result_status = 0;
    private String result_str;
    /**
     * Stays 0 when nothing is set, which cannot be told apart from a real 0.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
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
