/*
 * Serializable holder for one work-history entry: company, id, description, time text and
 * position, plus an int flag for blocking that company.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class ResumeGsBean implements Serializable {

    private String gongsi;//公司
    private int id;//id
    private String miaoshu;//描述
    /**
     * Stored as an int rather than a boolean, so values other than 1 and 0 are kept unchanged.
     */
    private int pingbi;//屏蔽该公司 1是 0否
    /**
     * Free text as given; it is not parsed into a date.
     */
    private String time_str;//时间
    private String zhiwei;//职位

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public int getPingbi() {
        return pingbi;
    }

    public void setPingbi(int pingbi) {
        this.pingbi = pingbi;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }
}
