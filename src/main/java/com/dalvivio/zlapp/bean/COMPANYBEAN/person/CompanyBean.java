/*
 * Carries one company record as Gson-mapped fields: name, logo, web and info text, hangye and
 * guimo text with their ids, an sh_status value, and several max and count pairs. Gson reads and
 * writes the fields directly by reflection, so the SerializedName keys, not the getter names,
 * decide the JSON shape.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.person;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyBean implements Serializable {

    /**
     * Even where the key equals the field name, the annotation keeps the JSON key fixed if the
     * field is later renamed.
     */
    @SerializedName("id")
    private int id;
    /**
     * Fields such as cName start with one lowercase letter, so the accessors become getCName and
     * setCName; JavaBeans introspection reports that property as CName, while Gson ignores the
     * accessors and still uses the key c_name.
     */
    @SerializedName("c_name")
    private String cName;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("hangye")
    private String hangye;
    /**
     * Numeric ids are 0 when never set, and a key missing from the input also leaves them at 0.
     */
    @SerializedName("hangye_id")
    private int hangyeId;
    @SerializedName("hy_add_id")
    private int hyAddId;
    @SerializedName("hy_add")
    private String hyAdd;
    @SerializedName("guimo")
    private String guimo;
    @SerializedName("guimo_id")
    private int guimoId;
    /**
     * Maps to the key sh_status, the same key name that the sh_status fields in the rengzheng
     * beans use.
     */
    @SerializedName("sh_status")
    private int shStatus;
    @SerializedName("c_logo")
    private String cLogo;
    @SerializedName("c_web")
    private String cWeb;
    @SerializedName("c_info")
    private String cInfo;
    /**
     * The max and count fields are independent ints, and nothing here checks that uCount stays
     * within uMax or jobCount within jobMax, so callers comparing them must handle any order.
     */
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
    /**
     * addP, addC and addQ are stored exactly as given, and this class enforces no link between
     * them and hyAdd or hyAddId.
     */
    @SerializedName("add_p")
    private int addP;
    @SerializedName("add_c")
    private int addC;
    @SerializedName("add_q")
    private int addQ;

    /**
     * Each accessor reads or writes one field with no conversion, so a setter given null or a
     * negative number stores it unchanged.
     */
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
}
