/*
 * Serializable wrapper holding an int result_status, a result_str and a ChatperDBean payload, with
 * plain getters and setters.
 */
package com.dalvivio.zlapp.bean.chatperson;

import java.io.Serializable;

public class ChatperBean implements Serializable{

    private int result_status=0;
    private String result_str;
    /**
     * Starts null, so getData returns null until setData runs; callers must check before reading
     * the payload.
     */
    private ChatperDBean data;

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

    public ChatperDBean getData() {
        return data;
    }

    public void setData(ChatperDBean data) {
        this.data = data;
    }


}
