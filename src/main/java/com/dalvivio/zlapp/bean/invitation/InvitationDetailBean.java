/*
 * Response envelope for one invitation's detail: Gson maps result_status and result_str, and turns
 * the data object into a JobInfoBean, whose nested JobInfoBean1 carries the job's own fields.
 */
package com.dalvivio.zlapp.bean.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationDetailBean implements Serializable {

	@SerializedName("result_status")
	private int resultStatus;
	@SerializedName("result_str")
	private String resultStr;
	/**
	 * Null when the response carries no data object, and toString then prints data=null;
	 * JobInfoBean has no toString of its own, so otherwise only its class name and hash appear.
	 */
	@SerializedName("data")
	private JobInfoBean data;

	public int getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getResultStr() {
		return resultStr;
	}

	public void setResultStr(String resultStr) {
		this.resultStr = resultStr;
	}

	public JobInfoBean getData() {
		return data;
	}

	public void setData(JobInfoBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvitationDetailBean{" +
				"resultStatus=" + resultStatus +
				", resultStr='" + resultStr + '\'' +
				", data=" + data +
				'}';
	}
}
