/*
 * Holds an id, three strings, an int pingbi and a time string, each behind a plain getter and
 * setter. The class is in the same package as DataBean, but DataBean's gongsi list holds
 * ResumeGsBean entries, not instances of this class.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil;

import java.io.Serializable;

public class GongsiBean implements Serializable {

    private int id;
    private String gongsi;
    private String zhiwei;
    private String miaoshu;
    /**
     * pingbi is an int, so any value can be stored, and the class attaches no meaning to it;
     * time_str is kept as plain text and never parsed.
     */
    private int pingbi;
    private String time_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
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
}
