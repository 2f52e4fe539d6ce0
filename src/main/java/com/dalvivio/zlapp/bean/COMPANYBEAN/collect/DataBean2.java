/*
 * Binds a JSON object with an "id" int and a "resume_box" object to Java fields through Gson
 * @SerializedName, nesting one ResumeBoxBean.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.collect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBean2 implements Serializable {

    @SerializedName("id")
    private int id;
    /**
     * The resume_box key maps to resumeBox, and a missing key leaves it null.
     */
    @SerializedName("resume_box")
    private ResumeBoxBean resumeBox;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ResumeBoxBean getResumeBox() {
        return resumeBox;
    }

    public void setResumeBox(ResumeBoxBean resumeBox) {
        this.resumeBox = resumeBox;
    }
}
