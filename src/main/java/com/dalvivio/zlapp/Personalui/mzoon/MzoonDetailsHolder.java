/*
 * Keeps one static details bean; the getter returns it only when it is non-null and its result
 * status is 1, otherwise null.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import com.dalvivio.zlapp.bean.mzoon.deatils.MzoondetailsBean;

public class MzoonDetailsHolder {
    public static MzoondetailsBean details;

    public static MzoondetailsBean getDetails(){
        return details != null && details.getResult_status() == 1 ? details : null;
    }
}
