/*
 * Flat record for one entry in the invitation lists: Gson maps sixteen snake_case JSON keys onto
 * camel-case fields through @SerializedName. Instances sit inside DetailBean2.mianshi_list, which
 * InvitationConfigBean in turn holds as its data list. It is Serializable so the whole
 * InvitationBean tree can be serialized with Java serialization.
 */
package com.dalvivio.zlapp.bean.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailBean implements Serializable {

	/**
	 * Gson reads and writes the fields directly, so the spelling of this and the other accessor
	 * names has no effect on the JSON mapping.
	 */
	public String getmDate() {
		return mDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	/**
	 * Mapped from m_date like the other annotated fields, even though it is declared apart from
	 * them; toString leaves it out.
	 */
	@SerializedName("m_date")
	private String mDate;
	
	/**
	 * For every int field here, a missing key or JSON null leaves 0, while a non-numeric string or
	 * a number outside int range makes Gson throw JsonSyntaxException and fails the whole parse.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("uid")
	private int uid;
	@SerializedName("realname")
	private String realname;
	@SerializedName("u_avatar")
	private String uAvatar;
	@SerializedName("u_tel")
	private String uTel;
	@SerializedName("cid")
	private int cid;
	@SerializedName("c_nickname")
	private String cNickname;
	@SerializedName("sid")
	private int sid;
	@SerializedName("s_avatar")
	private String sAvatar;
	@SerializedName("s_tel")
	private String sTel;
	@SerializedName("job_id")
	private int jobId;
	@SerializedName("job_name")
	private String jobName;
	@SerializedName("job_add")
	private String jobAdd;
	@SerializedName("m_time")
	private String mTime;
	@SerializedName("zhuangtai")
	private int zhuangtai;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getUAvatar() {
		return uAvatar;
	}

	public void setUAvatar(String uAvatar) {
		this.uAvatar = uAvatar;
	}

	public String getUTel() {
		return uTel;
	}

	public void setUTel(String uTel) {
		this.uTel = uTel;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getCNickname() {
		return cNickname;
	}

	public void setCNickname(String cNickname) {
		this.cNickname = cNickname;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getSAvatar() {
		return sAvatar;
	}

	public void setSAvatar(String sAvatar) {
		this.sAvatar = sAvatar;
	}

	public String getSTel() {
		return sTel;
	}

	public void setSTel(String sTel) {
		this.sTel = sTel;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobAdd() {
		return jobAdd;
	}

	public void setJobAdd(String jobAdd) {
		this.jobAdd = jobAdd;
	}

	public String getMTime() {
		return mTime;
	}

	public void setMTime(String mTime) {
		this.mTime = mTime;
	}

	public int getZhuangtai() {
		return zhuangtai;
	}

	public void setZhuangtai(int zhuangtai) {
		this.zhuangtai = zhuangtai;
	}

	/**
	 * Absent strings print as null through string concatenation; realname, uAvatar, uTel and sTel
	 * are printed without quotes while the other strings are quoted.
	 */
	@Override
	public String toString() {
		return "DetailBean{" +
				"id=" + id +
				", uid=" + uid +
				", realname=" + realname +
				", uAvatar=" + uAvatar +
				", uTel=" + uTel +
				", cid=" + cid +
				", cNickname='" + cNickname + '\'' +
				", sid=" + sid +
				", sAvatar='" + sAvatar + '\'' +
				", sTel=" + sTel +
				", jobId=" + jobId +
				", jobName='" + jobName + '\'' +
				", jobAdd='" + jobAdd + '\'' +
				", mTime='" + mTime + '\'' +
				", zhuangtai=" + zhuangtai +
				'}';
	}
}
