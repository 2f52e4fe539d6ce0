/*
 * A plain mutable holder of 28 fields. Each getter returns its field and each setter stores its
 * argument unchanged, with no checks, defaults beyond the Java ones, or derived values.
 */
package com.dalvivio.zlapp.bean;

/**
 * Unlike ResumeYxBean beside it, this class does not implement Serializable. It cannot be written
 * with Java serialization or passed where a Serializable is required.
 */
public class JobSeekerBean {
    private String avatar;
    private String c_diqu;
    /**
     * cid, id and uid are three separate int ids. Each reads 0 until set, so 0 cannot be told
     * apart from an unset id.
     */
    private int cid;
    private String diqu;
    /**
     * distance is an int, so any fractional value is dropped before it is stored. This class does
     * not fix its unit.
     */
    private int distance;
    private int fav_status;
    private String guimo;//规模
    private String hx_id;
    private int id;
    /**
     * is_del and is_stop are int flags here, and nothing limits them to 0 and 1.
     */
    private int is_del;
    private int is_stop;
    private String job_name;
    /**
     * lat and lng are kept as text. Any distance calculation needs Double.parseDouble, which
     * throws on null or malformed input.
     */
    private String lat;//纬度
    private String lng;//经度
    private String nianxian;
    private String nick_name;
    /**
     * payhight and paylow are set independently. For example, setPaylow(8000) after
     * setPayhight(5000) leaves an inverted range of 8000 to 5000 stored as-is.
     */
    private int payhight;
    private int paylow;
    private int pl;
    private String realname;
    /**
     * shang is the only double field; every other numeric field is an int.
     */
    private double shang;
    private int toudi_status;
    private int uid;
    /**
     * uptime is stored as text, and no parsing or format is applied to it.
     */
    private String uptime;
    private int usex;
    private String xueli;//学历
    private int zan;
    private String zhiwei;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getC_diqu() {
        return c_diqu;
    }

    public void setC_diqu(String c_diqu) {
        this.c_diqu = c_diqu;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public String getGuimo() {
        return guimo;
    }

    public void setGuimo(String guimo) {
        this.guimo = guimo;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPl() {
        return pl;
    }

    public void setPl(int pl) {
        this.pl = pl;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public double getShang() {
        return shang;
    }

    public void setShang(double shang) {
        this.shang = shang;
    }

    public int getToudi_status() {
        return toudi_status;
    }

    public void setToudi_status(int toudi_status) {
        this.toudi_status = toudi_status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }
}
