/*
 * Pairs a result status and a result string with one detail DataBean in a Serializable wrapper.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.detail;

import android.os.Parcel;

import java.io.Serializable;

public class PositionPreviewInfoBean implements Serializable{

    private int result_status=0;
    private String result_str;
    private DataBean data;



    /**
     * Reads the int before the String, and this must match the order in which the parcel was
     * written. The data field is not read and stays null. As the only constructor, it removes the
     * implicit no-arg one.
     */
    protected PositionPreviewInfoBean(Parcel in) {
        result_status = in.readInt();
        result_str = in.readString();
    }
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
