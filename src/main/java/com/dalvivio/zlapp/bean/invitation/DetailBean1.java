/*
 * Carries the same sixteen JSON-mapped fields as DetailBean plus an unannotated date_str, and is
 * built through its only constructor, which takes all seventeen values, so code cannot create it
 * with a no-arg call. Most accessors exist in two spellings, such as getMTime and getmTime or
 * getSTel and getsTel, and each pair reads and writes the same field. It is Serializable and,
 * apart from date_str, shares DetailBean's key names and toString layout.
 */
package com.dalvivio.zlapp.bean.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailBean1 implements Serializable {

    private String date_str;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    @SerializedName("m_date")
    private String mDate;

    /**
     * As in DetailBean, a missing key or JSON null leaves an int field at 0, and a non-numeric
     * value fails a Gson parse.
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

	/**
	 * Parameters follow the field declaration order, eleven Strings and six ints; the compiler
	 * cannot catch two same-typed arguments passed in swapped positions, for example uTel and
	 * sTel, so callers must keep this order exactly.
	 */
	public DetailBean1(String date_str, String mDate, int id, int uid, String realname, String uAvatar, String uTel, int cid, String cNickname, int sid, String sAvatar, String sTel, int jobId, String jobName, String jobAdd, String mTime, int zhuangtai) {
		this.date_str = date_str;
		this.id = id;
		this.uid = uid;
		this.realname = realname;
		this.uAvatar = uAvatar;
		this.uTel = uTel;
		this.cid = cid;
		this.cNickname = cNickname;
		this.sid = sid;
		this.sAvatar = sAvatar;
		this.sTel = sTel;
		this.jobId = jobId;
		this.jobName = jobName;
		this.jobAdd = jobAdd;
		this.mTime = mTime;
		this.zhuangtai = zhuangtai;
		// Assigned last although its parameter comes second; the order of these assignments has no
		// effect because each one sets a different field.
		this.mDate = mDate;
	}

	/**
	 * Reads the same field as getMTime below, so a value set through either setter is returned by
	 * both getters.
	 */
	public String getmTime() {
		return mTime;
	}

	public void setmTime(String mTime) {
		this.mTime = mTime;
	}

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
	 * This block of lower-case-prefix accessors mirrors getSTel, getSAvatar, getCNickname, getUTel
	 * and getUAvatar above and touches the same fields.
	 */
	public String getsTel() {
		return sTel;
	}

	public void setsTel(String sTel) {
		this.sTel = sTel;
	}

	public String getsAvatar() {
		return sAvatar;
	}

	public void setsAvatar(String sAvatar) {
		this.sAvatar = sAvatar;
	}

	public String getcNickname() {
		return cNickname;
	}

	public void setcNickname(String cNickname) {
		this.cNickname = cNickname;
	}

	public String getuTel() {
		return uTel;
	}

	public void setuTel(String uTel) {
		this.uTel = uTel;
	}

	public String getuAvatar() {
		return uAvatar;
	}

	public void setuAvatar(String uAvatar) {
		this.uAvatar = uAvatar;
	}

	/**
	 * Output starts with DetailBean{ and lists the same fields as DetailBean.toString, leaving out
	 * date_str and mDate, so log lines from the two classes look alike.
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
