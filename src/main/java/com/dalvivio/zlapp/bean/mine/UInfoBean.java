/*
 * Carries one user's data as a Serializable bean of independent fields, each read and written only
 * through its own getter and setter with no validation. Besides primitives and strings it embeds a
 * ShenfenInfoBean and a WanchengBean, so serializing a UInfoBean with those set also writes them.
 * Field names are lower-case and underscore-separated without mapping annotations, and they bind
 * to keys spelled the same way.
 */
package com.dalvivio.zlapp.bean.mine;

import com.dalvivio.zlapp.bean.login.ShenfenInfoBean;
import com.dalvivio.zlapp.bean.login.WanchengBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping any field changes it, and instances stored before that fail to deserialize.
 */
public class UInfoBean implements Serializable{

    private String beizhu;
    private int shengao;
    private int jz_nianxian;
    /**
     * Only by_school, avatar and realname start as empty strings. The other String fields start
     * null, so getBeizhu, getUtel, getBirthday and the like can return null.
     */
    private String by_school = "";
	/**
	 * c_bind and bind_cid are separate ints with no link kept between them, so setting one leaves
	 * the other unchanged.
	 */
	private int c_bind;
	private int bind_cid ;
	private int uid;
	/**
	 * The explicit 0 matches the int default, so utype is 0 both when never set and when set to 0,
	 * and the two cannot be told apart.
	 */
	private int utype=0;
	private String avatar = "";
	private String realname = "";
	private int usex;
	private String utel;
	private String birthday;
	private String xingzuo;
	private String zhiwei;
	private int cid;
	private int zan;
	private int flower;
	private int zlb;
	/**
	 * Stored as a double, unlike the other numeric fields, which are ints.
	 */
	private double jine;
	/**
	 * Both object fields start null. Java serialization of a UInfoBean succeeds only when each
	 * non-null one is itself Serializable; otherwise it throws NotSerializableException.
	 */
	private ShenfenInfoBean shenfen_info;
	private WanchengBean wancheng;
	private int jz_cid;
	private int jz_c_sh_status;
	private String qianming;
	private int job_count;
	private int company_view_count;
	public int getCompany_view_count() {
		return company_view_count;
	}

	public void setCompany_view_count(int company_view_count) {
		this.company_view_count = company_view_count;
	}

	public int getJob_count() {
		return job_count;
	}

	public void setJob_count(int job_count) {
		this.job_count = job_count;
	}
	public int getJz_cid() {
		return jz_cid;
	}

	public void setJz_cid(int jz_cid) {
		this.jz_cid = jz_cid;
	}
	public int getJz_c_sh_status() {
		return jz_c_sh_status;
	}
	public void setJz_c_sh_status(int jz_c_sh_status) {
		this.jz_c_sh_status = jz_c_sh_status;
	}
    public String getBeizhu() {
        return beizhu;
    }
    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
    public int getShengao() {
        return shengao;
    }
    public void setShengao(int shengao) {
        this.shengao = shengao;
    }
	public int getJz_nianxian() {
		return jz_nianxian;
	}
	public void setJz_nianxian(int jz_nianxian) {
		this.jz_nianxian = jz_nianxian;
	}
	public String getBy_school() {
		return by_school;
	}
	public void setBy_school(String by_school) {
		this.by_school = by_school;
	}

	public int getBind_cid() {
		return bind_cid;
	}
	public void setBind_cid(int bind_cid) {
		this.bind_cid = bind_cid;
	}
	public int getC_bind() {
		return c_bind;
	}
	public void setC_bind(int c_bind) {
		this.c_bind = c_bind;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getUtype() {
		return utype;
	}
	public void setUtype(int utype) {
		this.utype = utype;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public int getUsex() {
		return usex;
	}
	public void setUsex(int usex) {
		this.usex = usex;
	}
	public String getUtel() {
		return utel;
	}
	public void setUtel(String utel) {
		this.utel = utel;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getXingzuo() {
		return xingzuo;
	}
	public void setXingzuo(String xingzuo) {
		this.xingzuo = xingzuo;
	}
	public String getQianming() {
		return qianming;
	}
	public void setQianming(String qianming) {
		this.qianming = qianming;
	}
	public String getZhiwei() {
		return zhiwei;
	}
	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public int getZan() {
		return zan;
	}
	public void setZan(int zan) {
		this.zan = zan;
	}
	public int getFlower() {
		return flower;
	}
	public void setFlower(int flower) {
		this.flower = flower;
	}
	public int getZlb() {
		return zlb;
	}
	public void setZlb(int zlb) {
		this.zlb = zlb;
	}
	public double getJine() {
		return jine;
	}
	public void setJine(double jine) {
		this.jine = jine;
	}
	public ShenfenInfoBean getShenfen_info() {
		return shenfen_info;
	}
	public void setShenfen_info(ShenfenInfoBean shenfen_info) {
		this.shenfen_info = shenfen_info;
	}
	public WanchengBean getWancheng() {
		return wancheng;
	}
	public void setWancheng(WanchengBean wancheng) {
		this.wancheng = wancheng;
	}
    
}
