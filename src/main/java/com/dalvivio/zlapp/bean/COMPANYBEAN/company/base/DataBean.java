/*
 * Holds a flat record of strings and ints that Gson fills from JSON. @SerializedName maps
 * snake_case keys such as c_name and u_max onto camelCase fields, while city_str, rongzi_id and
 * rongzi have no annotation and use their field names as keys. The class has only getters and
 * setters, so values stay exactly as parsed. When a key is absent, int fields stay 0 and String
 * fields stay null, except cWeb. Six fields have two accessor pairs that differ only in letter
 * case, and both pairs use one field.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.company.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBean implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("c_name")
    private String cName;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("hangye")
    private String hangye;

    @SerializedName("hangye_id")
    private int hangyeId;

    @SerializedName("c_logo")
    private String cLogo;

    /**
     * Initialized to an empty string, so the field is non-null when Gson builds the object through
     * the implicit no-arg constructor and the c_web key is missing.
     */
    @SerializedName("c_web")
    private String cWeb="";

    @SerializedName("c_info")
    private String cInfo;

    @SerializedName("u_max")
    private int uMax;

    @SerializedName("job_max")
    private int jobMax;

    @SerializedName("u_count")
    private int uCount;

    @SerializedName("job_count")
    private int jobCount;

    @SerializedName("vip")
    private int vip;

    @SerializedName("xingxiang_max")
    private int xingxiangMax;

    @SerializedName("product_max")
    private int productMax;

    @SerializedName("add_p")
    private int addP;

    @SerializedName("add_c")
    private int addC;

    @SerializedName("add_q")
    private int addQ;

    /**
     * Unannotated, so Gson matches it to the key city_str by field name.
     */
    private String city_str;

    /**
     * Also unannotated, so rongzi_id and rongzi bind to keys of the same names. They are the only
     * keys here that CompanyImgBean's CInfoBean lacks.
     */
    private int rongzi_id;
    private String rongzi;
    @SerializedName("hy_add_id")
    private int hyAddId;

    @SerializedName("hy_add")
    private String hyAdd;

    @SerializedName("guimo")
    private String guimo;

    @SerializedName("guimo_id")
    private int guimoId;

    @SerializedName("sh_status")
    private int shStatus;
   /**
    * The annotation repeats the field's own name, so the JSON key is the same as Gson's default
    * would be.
    */
   @SerializedName("hangye_type")
   private String hangye_type;
    /**
     * String-typed, unlike the int hangyeId and guimoId, so Gson stores a numeric JSON id here as
     * its text form.
     */
    @SerializedName("hangye_type_id")
    private String hangye_type_id;

    public String getHangye_type_id() {
        return hangye_type_id;
    }

    public void setHangye_type_id(String hangye_type_id) {
        this.hangye_type_id = hangye_type_id;
    }

    public String getHangye_type() {
        return hangye_type;
    }

    public void setHangye_type(String hangye_type) {
        this.hangye_type = hangye_type;
    }

    /**
     * getuCount/setuCount and getUCount/setUCount both use the uCount field, so a write through
     * either pair shows in both. The same holds for uMax, cInfo, cWeb, cLogo and cName.
     */
    public int getuCount() {
        return uCount;
    }

    public void setuCount(int uCount) {
        this.uCount = uCount;
    }

    public int getuMax() {
        return uMax;
    }

    public void setuMax(int uMax) {
        this.uMax = uMax;
    }

    public String getcInfo() {
        return cInfo;
    }

    public void setcInfo(String cInfo) {
        this.cInfo = cInfo;
    }

    public String getcWeb() {
        return cWeb;
    }

    public void setcWeb(String cWeb) {
        this.cWeb = cWeb;
    }

    public String getcLogo() {
        return cLogo;
    }

    public void setcLogo(String cLogo) {
        this.cLogo = cLogo;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHangye() {
        return hangye;
    }

    public void setHangye(String hangye) {
        this.hangye = hangye;
    }

    public int getHangyeId() {
        return hangyeId;
    }

    public void setHangyeId(int hangyeId) {
        this.hangyeId = hangyeId;
    }

    public int getHyAddId() {
        return hyAddId;
    }

    public void setHyAddId(int hyAddId) {
        this.hyAddId = hyAddId;
    }

    public String getHyAdd() {
        return hyAdd;
    }

    public void setHyAdd(String hyAdd) {
        this.hyAdd = hyAdd;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public int getGuimoId() {
        return guimoId;
    }

    public void setGuimoId(int guimoId) {
        this.guimoId = guimoId;
    }

    /**
     * Returns 0 both when sh_status is missing and when it is sent as 0. The int cannot tell these
     * apart.
     */
    public int getShStatus() {
        return shStatus;
    }

    public void setShStatus(int shStatus) {
        this.shStatus = shStatus;
    }

    public String getCLogo() {
        return cLogo;
    }

    public void setCLogo(String cLogo) {
        this.cLogo = cLogo;
    }

    public String getCWeb() {
        return cWeb;
    }

    public void setCWeb(String cWeb) {
        this.cWeb = cWeb;
    }

    public String getCInfo() {
        return cInfo;
    }

    public void setCInfo(String cInfo) {
        this.cInfo = cInfo;
    }

    public int getUMax() {
        return uMax;
    }

    public void setUMax(int uMax) {
        this.uMax = uMax;
    }

    public int getJobMax() {
        return jobMax;
    }

    public void setJobMax(int jobMax) {
        this.jobMax = jobMax;
    }

    public int getUCount() {
        return uCount;
    }

    public void setUCount(int uCount) {
        this.uCount = uCount;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getXingxiangMax() {
        return xingxiangMax;
    }

    public void setXingxiangMax(int xingxiangMax) {
        this.xingxiangMax = xingxiangMax;
    }

    public int getProductMax() {
        return productMax;
    }

    public void setProductMax(int productMax) {
        this.productMax = productMax;
    }

    public int getAddP() {
        return addP;
    }

    public void setAddP(int addP) {
        this.addP = addP;
    }

    public int getAddC() {
        return addC;
    }

    public void setAddC(int addC) {
        this.addC = addC;
    }

    public int getAddQ() {
        return addQ;
    }

    public void setAddQ(int addQ) {
        this.addQ = addQ;
    }

    public String getCity_str() {
        return city_str;
    }

    public void setCity_str(String city_str) {
        this.city_str = city_str;
    }

    /**
     * An int, unlike the String hangye_type_id, so a non-numeric rongzi_id value makes Gson fail
     * with a parse error instead of storing it.
     */
    public int getRongzi_id() {
        return rongzi_id;
    }

    public void setRongzi_id(int rongzi_id) {
        this.rongzi_id = rongzi_id;
    }

    public String getRongzi() {
        return rongzi;
    }

    /**
     * rongzi and rongzi_id are stored separately, so setting one never updates the other. The same
     * is true for every name and id pair in this class.
     */
    public void setRongzi(String rongzi) {
        this.rongzi = rongzi;
    }
}
