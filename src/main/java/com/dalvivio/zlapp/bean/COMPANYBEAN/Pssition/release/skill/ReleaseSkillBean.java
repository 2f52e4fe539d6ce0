/*
 * Carries a result_status and a result_str beside a list of skill DataBean entries, in the same
 * three-field layout as the other release result beans.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.skill;

import java.io.Serializable;
import java.util.List;

public class ReleaseSkillBean implements Serializable {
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
     * Stores the caller's list itself, so later changes to that list show through getData, and a
     * null list stays null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
