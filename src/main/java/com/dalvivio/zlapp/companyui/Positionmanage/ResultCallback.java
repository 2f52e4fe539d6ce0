/*
 * Callback contract delivering three strings named content, remark and hour in one call.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

public interface ResultCallback {
	public void onResult( String content ,String remark,String hour);
}
