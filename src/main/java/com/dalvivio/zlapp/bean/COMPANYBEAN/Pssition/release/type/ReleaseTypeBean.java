/*
 * Carries a result_status and a result_str together with a list of this package's DataBean
 * entries, using the same three-field layout as the skill and welfare result beans.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.type;

import java.io.Serializable;
import java.util.List;

public class ReleaseTypeBean implements Serializable {
    private int result_status = 0;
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

    /**
     * The list is kept by reference, not copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
