/*
 * Wraps a reply as an int result_status, a result_str message and a DataBeanX payload. All three
 * are set through plain setters with no validation.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.interview;

import java.io.Serializable;

public class InterviewBean implements Serializable {

    /**
     * Initialized to 0, the same as the int default, so an unset status and a status of 0 read the
     * same.
     */
    private int result_status = 0;
    private String result_str;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

}
