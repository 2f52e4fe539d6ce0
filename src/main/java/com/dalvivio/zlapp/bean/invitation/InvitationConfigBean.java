/*
 * Payload of InvitationBean: four int counters and settings are mapped by @SerializedName, plus a
 * data list of DetailBean2 groups that Gson builds element by element, each with its own
 * DetailBean list.
 */
package com.dalvivio.zlapp.bean.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its parent InvitationBean, so a filled InvitationBean can be serialised.
 */
public class InvitationConfigBean implements Serializable {
	@SerializedName("msqr_count")
	private int msqrCount;
	@SerializedName("tyms_count")
	private int tymsCount;
	@SerializedName("eid")
	private int eid;
	@SerializedName("page_size")
	private int pageSize;
	/**
	 * Gson creates a new list here; it is null when the key is missing or JSON null and empty for
	 * an empty array, so callers must handle both cases before iterating.
	 */
	@SerializedName("data")
	private List<DetailBean2> data;

	public int getMsqrCount() {
		return msqrCount;
	}

	public void setMsqrCount(int msqrCount) {
		this.msqrCount = msqrCount;
	}

	public int getTymsCount() {
		return tymsCount;
	}

	public void setTymsCount(int tymsCount) {
		this.tymsCount = tymsCount;
	}

	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public List<DetailBean2> getData() {
		return data;
	}

	public void setData(List<DetailBean2> data) {
		this.data = data;
	}

	/**
	 * Prints the list through List.toString, and since DetailBean2 defines no toString, each group
	 * shows only its class name and hash.
	 */
	@Override
	public String toString() {
		return "InvitationConfigBean{" +
				"msqrCount=" + msqrCount +
				", tymsCount=" + tymsCount +
				", eid=" + eid +
				", pageSize=" + pageSize +
				", data=" + data +
				'}';
	}
}
