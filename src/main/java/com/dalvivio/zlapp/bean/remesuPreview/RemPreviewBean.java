/*
 * Wraps a preview response as a status code, a status string and a remesuPreview DataBean, using
 * only getters and setters.
 */
package com.dalvivio.zlapp.bean.remesuPreview;

import java.io.Serializable;

public class RemPreviewBean implements Serializable {

    /**
     * Starts at 0; data stays null until setData is called.
     */
    private int result_status=0;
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



}
