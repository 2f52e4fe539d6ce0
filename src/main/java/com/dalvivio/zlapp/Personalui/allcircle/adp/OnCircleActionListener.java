/*
 * Row callbacks: an expand check by position, and action reports with sub-position and item.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;

public interface OnCircleActionListener {


        boolean canExpand(int position);

        void onCircleAction(int position, int action,int subPosition, AllCircleBean.DataBeanX.CIRCLEDataBean content);



}
