/*
 * Wraps one NewsListBean in the same status, status-string and data envelope as the other result
 * beans. Accessors store and return fields unchanged, and an unset data reads as null.
 */
package com.dalvivio.zlapp.bean.zlh.editor;

import java.io.Serializable;

public class AddEditorBean implements Serializable {
    private int result_status;
    private String result_str;
    private NewsListBean data;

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

    public NewsListBean getData() {
        return data;
    }

    public void setData(NewsListBean data) {
        this.data = data;
    }
}
