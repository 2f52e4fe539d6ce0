/*
 * Holds a name, an image URL string, a note, a draft text, two int ids, four boolean flags and an
 * int from value, all behind plain accessors. The four string fields start as empty strings rather
 * than null. Two accessor pairs use names unlike their fields: getId and setId read and write
 * jobid, and getTouserid and setTouserid read and write uid.
 */
package com.dalvivio.zlapp.bean.tim;

import java.io.Serializable;

public class TukzBean implements Serializable{

    private String tousername="";
    private String touxiangurl="";
    private String beuzhu="";
    private String draft="";
    /**
     * Package-private with no accessors of the same name, so outside this package these two are
     * reached only through getId and getTouserid.
     */
    int jobid;
    int uid;
    private boolean istop;
    private boolean blacklist;
    private boolean showJobs;
    private boolean isbz;
    private int from;

    public TukzBean() {}

    /**
     * Sets only the name, URL and two ids; beuzhu and draft stay empty strings, every flag stays
     * false and from stays 0.
     */
    public TukzBean(String tousername, String touxiangurl, int jobid, int uid) {
        this.tousername = tousername;
        this.touxiangurl = touxiangurl;
        this.jobid = jobid;
        this.uid = uid;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isIsbz() {
        return isbz;
    }

    public void setIsbz(boolean isbz) {
        this.isbz = isbz;
    }

    public String getTousername() {
        return tousername;
    }
    public String getBeuzhu() {
        return beuzhu;
    }

    public void setBeuzhu(String beuzhu) {
        this.beuzhu = beuzhu;
    }


    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public int getId(){
        return jobid;
    }
    public void setId(int jobid){
        this.jobid=jobid;
    }


    public int getTouserid(){
        return uid;
    }
    public void setTouserid(int uid){
        this.uid=uid;
    }

    public String getTouxiangurl() {
        return touxiangurl;
    }

    public void setTouxiangurl(String touxiangurl) {
        this.touxiangurl = touxiangurl;
    }

    public boolean isIstop() {
        return istop;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public boolean isBlacklist() {
        return blacklist;
    }

    public void setBlacklist(boolean blacklist) {
        this.blacklist = blacklist;
    }

    public boolean isShowJobs() {
        return showJobs;
    }

    public void setShowJobs(boolean showJobs) {
        this.showJobs = showJobs;
    }
}
