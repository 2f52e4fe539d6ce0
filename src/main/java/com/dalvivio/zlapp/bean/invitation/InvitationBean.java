/*
 * Top-level response envelope for the invitation list: Gson fills result_status, result_str and
 * data, turning data into an InvitationConfigBean. That bean holds the paged list of DetailBean2
 * groups and their DetailBean entries.
 */
package com.dalvivio.zlapp.bean.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationBean implements Serializable {

	@SerializedName("result_status")
	private int resultStatus;
	@SerializedName("result_str")
	private String resultStr;
	/**
	 * Null when the response has no data object, so check it before chaining into
	 * getData().getData().
	 */
	@SerializedName("data")
	private InvitationConfigBean data;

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

	public InvitationConfigBean getData() {
		return data;
	}

	public void setData(InvitationConfigBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "InvitationBean{" +
				"resultStatus=" + resultStatus +
				", resultStr='" + resultStr + '\'' +
				", data=" + data +
				'}';
	}
}
