/*
 * Holds six string fields for one chat contact, each starting as an empty string, so a bean made
 * with the no-argument constructor returns non-null values until a setter stores something else.
 */
package com.dalvivio.zlapp.bean.message;

import java.io.Serializable;

public class ChatmsgBean implements Serializable{
    /**
     * Any setter, and the six-argument constructor, stores its argument as given, null included,
     * which replaces the empty-string default.
     */
    private String HXUSERID = "";
    private String HXUSERNAME = "";
    private String HXUSERIMG = "";
    private String HXUSERUID = "";
    private String HXUSERDID = "";
    private String Sort = "";

    public ChatmsgBean() {
    }

    /**
     * All six parameters are Strings taken in field order, so swapping two arguments still
     * compiles and silently swaps the stored values.
     */
    public ChatmsgBean(String hxuserid, String hxusername, String hxuserimg, String hxuseruid, String hxuserdid, String sort) {
        HXUSERID = hxuserid;
        HXUSERNAME = hxusername;
        HXUSERIMG = hxuserimg;
        HXUSERUID = hxuseruid;
        HXUSERDID = hxuserdid;
        Sort = sort;
    }


    public String getHXUSERID() {
        return HXUSERID;
    }

    public void setHXUSERID(String HXUSERID) {
        this.HXUSERID = HXUSERID;
    }

    public String getHXUSERNAME() {
        return HXUSERNAME;
    }

    public void setHXUSERNAME(String HXUSERNAME) {
        this.HXUSERNAME = HXUSERNAME;
    }

    public String getHXUSERIMG() {
        return HXUSERIMG;
    }

    public void setHXUSERIMG(String HXUSERIMG) {
        this.HXUSERIMG = HXUSERIMG;
    }

    public String getHXUSERUID() {
        return HXUSERUID;
    }

    public void setHXUSERUID(String HXUSERUID) {
        this.HXUSERUID = HXUSERUID;
    }

    public String getHXUSERDID() {
        return HXUSERDID;
    }

    public void setHXUSERDID(String HXUSERDID) {
        this.HXUSERDID = HXUSERDID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
