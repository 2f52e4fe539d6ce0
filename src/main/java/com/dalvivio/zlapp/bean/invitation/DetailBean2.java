/*
 * Groups a list of DetailBean entries under one date_str, and is the element type of
 * InvitationConfigBean's data list. Both fields are unannotated, so default Gson naming uses the
 * field names as keys. It has no toString, so printing it shows Object's default class-and-hash
 * form.
 */
package com.dalvivio.zlapp.bean.invitation;

import java.io.Serializable;
import java.util.List;

public class DetailBean2 implements Serializable {

    private String date_str;

    private List<DetailBean> mianshi_list;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public List<DetailBean> getMianshi_list() {
        return mianshi_list;
    }

    public void setMianshi_list(List<DetailBean> mianshi_list) {
        this.mianshi_list = mianshi_list;
    }
}
