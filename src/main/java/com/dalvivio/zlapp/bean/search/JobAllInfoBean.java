/*
 * Holds the data object of a job-detail response, which JobDetailBean carries as its data field.
 * Gson fills the fields by JSON key: the @SerializedName strings give the keys, so Java names like
 * jobName or otherjobs can differ from keys like job_name or other_jobs, while unannotated fields
 * are matched by their own names. Nested values become lists of OtherJobsBean and PinglunListBean
 * and a single XxBoxBean. Apart from toString, each member only stores or returns a value, with no
 * checks, copies or derived state.
 */
package com.dalvivio.zlapp.bean.search;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.xxxh.XxBoxBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Relies on the implicit no-argument constructor, so field initializers such as the share_url
 * default run on creation; as a Serializable with no serialVersionUID, its serialized form changes
 * whenever fields are added or removed.
 */
public class JobAllInfoBean implements Serializable {
    /**
     * Int fields keep 0 when the response omits their key, so an id of 0 can mean either an absent
     * key or a real zero.
     */
    @SerializedName("id")
    private int id;
    /**
     * The Java field name may change, but the annotation string must equal the JSON key; if it
     * does not, Gson never fills the field and it stays null.
     */
    @SerializedName("job_name")
    private String jobName;
    /**
     * paylow and payhight are parsed as ints: a JSON number with a fraction, such as 3.5, makes
     * Gson throw for the whole parse, while a missing key leaves 0.
     */
    @SerializedName("paylow")
    private int paylow;
    @SerializedName("payhight")
    private int payhight;
    @SerializedName("area_str")
    private String areaStr;
    @SerializedName("nianxian")
    private String nianxian;
    @SerializedName("xueli")
    private String xueli;
    /**
     * skillsArr and fuliArr are plain Strings: the keys must arrive as JSON strings, because a
     * JSON array under either makes Gson throw, and any splitting into items is left to the
     * caller.
     */
    @SerializedName("skills_arr")
    private String skillsArr;
    @SerializedName("fuli_arr")
    private String fuliArr;
    @SerializedName("miaoshu")
    private String miaoshu;
    @SerializedName("xiangguan")
    private String xiangguan;
    @SerializedName("mianshi")
    private String mianshi;
    /**
     * Whatever the Java name, the annotation decides the key; the value must be a JSON number,
     * since a JSON boolean cannot be read into this int.
     */
    @SerializedName("is_del")
    private int is_del;
    @SerializedName("add_str")
    private String addStr;
    /**
     * bdLat and bdLng keep their values as text; a caller needing numbers must parse them, for
     * example Double.parseDouble("31.2") gives 31.2, and must handle null when a key is absent.
     */
    @SerializedName("bd_lat")
    private String bdLat;
    @SerializedName("bd_lng")
    private String bdLng;
    @SerializedName("is_stop")
    private int isStop;
    @SerializedName("uid")
    private int uid;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("realname")
    private String realname;
    @SerializedName("zhiwei")
    private String zhiwei;

    /**
     * hxId is a String while uid and cid are ints, so compare it with equals and expect null
     * rather than 0 when its key is missing.
     */
    @SerializedName("hx_id")
    private String hxId;
    @SerializedName("cid")
    private int cid;
    /**
     * nickName and realname are stored separately, and neither falls back to the other when null.
     */
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("hangye")
    private String hangye;
    @SerializedName("hy_add")
    private String hyAdd;
    @SerializedName("guimo")
    private String guimo;
    @SerializedName("vip")
    private int vip;
    /**
     * Stored as sent; nothing ties it to the size of otherjobs or any other list here.
     */
    @SerializedName("job_count")
    private int jobCount;

    /**
     * Gson builds each element as an OtherJobsBean; the getter returns this same ArrayList, so
     * adding or removing through it changes the bean, and it is null when the key is absent.
     */
    @SerializedName("other_jobs")
    private ArrayList<OtherJobsBean> otherjobs;
    /**
     * Uses the same element type as otherjobs, but the two lists are independent and either may be
     * null on its own.
     */
    @SerializedName("xiangguan_jobs")
    private ArrayList<OtherJobsBean> xiangguan_jobs;
    @SerializedName("is_guanzhu")
    private int is_guanzhu;
    /**
     * A separate number: nothing here keeps it equal to pinglunlist.size(), so a count of 12
     * beside a list of 3 entries passes through unchanged.
     */
    @SerializedName("pinglun_count")
    private int pingluncount;
    @SerializedName("pinglun_list")
    private ArrayList<PinglunListBean> pinglunlist;
    @SerializedName("c_name")
    private String c_name;
    /**
     * These four fields have no annotation, so under Gson's default naming their JSON keys are the
     * field names themselves, and renaming one stops it from being filled.
     */
    private int fav_status;
    private int toudi_status;
    private int is_jiaoliu;
    private int show_company;
    @SerializedName("share_url")
    private String share_url="https://";
    @SerializedName("background_img")
    private String background_img;
    @SerializedName("c_info")
    private String c_info;
    /**
     * rongzi and xx_info also match keys by field name; xx_info becomes an XxBoxBean when present
     * and stays null otherwise.
     */
    private String rongzi;
    private XxBoxBean xx_info;

    public String getRongzi() {
        return rongzi;
    }

    public XxBoxBean getXx_info() {
        return xx_info;
    }

    public void setXx_info(XxBoxBean xx_info) {
        this.xx_info = xx_info;
    }

    public void setRongzi(String rongzi) {
        this.rongzi = rongzi;
    }

    public ArrayList<OtherJobsBean> getOtherjobs() {
        return otherjobs;
    }

    public ArrayList<OtherJobsBean> getXiangguan_jobs() {
        return xiangguan_jobs;
    }

    public void setXiangguan_jobs(ArrayList<OtherJobsBean> xiangguan_jobs) {
        this.xiangguan_jobs = xiangguan_jobs;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getC_info() {
        return c_info;
    }

    public void setC_info(String c_info) {
        this.c_info = c_info;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes to that list show through
     * getOtherjobs.
     */
    public void setOtherjobs(ArrayList<OtherJobsBean> otherjobs) {
        this.otherjobs = otherjobs;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public int getPingluncount() {
        return pingluncount;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setPingluncount(int pingluncount) {
        this.pingluncount = pingluncount;
    }

    public ArrayList<PinglunListBean> getPinglunlist() {
        return pinglunlist;
    }

    public void setPinglunlist(ArrayList<PinglunListBean> pinglunlist) {
        this.pinglunlist = pinglunlist;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getToudi_status() {
        return toudi_status;
    }

    public void setToudi_status(int toudi_status) {
        this.toudi_status = toudi_status;
    }

    public int getIs_jiaoliu() {
        return is_jiaoliu;
    }

    public void setIs_jiaoliu(int is_jiaoliu) {
        this.is_jiaoliu = is_jiaoliu;
    }

    public int getShow_company() {
        return show_company;
    }

    public void setShow_company(int show_company) {
        this.show_company = show_company;
    }

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Nothing keeps paylow at or below payhight; both are returned exactly as stored.
     */
    public int getPaylow() {
        return paylow;
    }

    public void setPaylow(int paylow) {
        this.paylow = paylow;
    }

    public int getPayhight() {
        return payhight;
    }

    public void setPayhight(int payhight) {
        this.payhight = payhight;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public String getNianxian() {
        return nianxian;
    }

    public void setNianxian(String nianxian) {
        this.nianxian = nianxian;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getSkillsArr() {
        return skillsArr;
    }

    public void setSkillsArr(String skillsArr) {
        this.skillsArr = skillsArr;
    }

    public String getFuliArr() {
        return fuliArr;
    }

    public void setFuliArr(String fuliArr) {
        this.fuliArr = fuliArr;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getXiangguan() {
        return xiangguan;
    }

    public void setXiangguan(String xiangguan) {
        this.xiangguan = xiangguan;
    }

    public String getMianshi() {
        return mianshi;
    }

    public void setMianshi(String mianshi) {
        this.mianshi = mianshi;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getBdLat() {
        return bdLat;
    }

    public void setBdLat(String bdLat) {
        this.bdLat = bdLat;
    }

    public String getBdLng() {
        return bdLng;
    }

    public void setBdLng(String bdLng) {
        this.bdLng = bdLng;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    /**
     * Lists the fields from id through jobCount in declaration order, quoting strings and printing
     * null as 'null'; with id 7, jobName "Dev" and the rest unset it begins JobAllInfoBean{id=7,
     * jobName='Dev', paylow=0. Fields after jobCount, including the lists, share_url and the
     * status values, are not printed.
     */
    @Override
    public String toString() {
        return "JobAllInfoBean{" +
                "id=" + id +
                ", jobName='" + jobName + '\'' +
                ", paylow=" + paylow +
                ", payhight=" + payhight +
                ", areaStr='" + areaStr + '\'' +
                ", nianxian='" + nianxian + '\'' +
                ", xueli='" + xueli + '\'' +
                ", skillsArr='" + skillsArr + '\'' +
                ", fuliArr='" + fuliArr + '\'' +
                ", miaoshu='" + miaoshu + '\'' +
                ", xiangguan='" + xiangguan + '\'' +
                ", mianshi='" + mianshi + '\'' +
                ", addStr='" + addStr + '\'' +
                ", bdLat='" + bdLat + '\'' +
                ", bdLng='" + bdLng + '\'' +
                ", isStop=" + isStop +
                ", uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", realname='" + realname + '\'' +
                ", zhiwei='" + zhiwei + '\'' +
                ", hxId='" + hxId + '\'' +
                ", cid=" + cid +
                ", nickName='" + nickName + '\'' +
                ", hangye='" + hangye + '\'' +
                ", hyAdd='" + hyAdd + '\'' +
                ", guimo='" + guimo + '\'' +
                ", vip=" + vip +
                ", jobCount=" + jobCount +
                '}';
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing JobAllInfoBean, so
     * standard Java serialization of one also writes that enclosing bean. Its fields have no
     * annotations and match JSON keys by their own snake_case names.
     */
    public class OtherJobsBean implements Serializable {
        /**
         * Missing keys leave ints at 0, Strings at null and distance at 0.0; distance is a double,
         * while lat and lng stay Strings.
         */
        private int id;
        private String job_name;
        private int paylow;
        private int payhight;
        private String nianxian;
        private String xueli;
        private String diqu;
        private int is_del;
        private int is_stop;
        private int cid;
        private String nick_name;
        private String company_name;
        private String c_hangye;
        private String c_diqu;
        private String guimo;
        private int uid;
        private String realname;
        private String avatar;
        private int usex;
        private String zhiwei;
        private String hx_id;
        private int fav_status;
        private int toudi_status;
        private String lat;
        private String lng;
        private double distance;
        /**
         * The Object-typed fields take what Gson's generic reading yields: a JSON object becomes a
         * Map, an array a List, a number a Double and a string a String, so callers must check the
         * type before casting.
         */
        private Object share_str;
        private String uptime;
        private int shang;
        private int pl;
        private int zan;
        private Object zan_list;
        private Object shang_list;
        private Object pinglun_list;
        private Object jineng_str;
        private Object fuli_str;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public int getPaylow() {
            return paylow;
        }

        public void setPaylow(int paylow) {
            this.paylow = paylow;
        }

        public int getPayhight() {
            return payhight;
        }

        public void setPayhight(int payhight) {
            this.payhight = payhight;
        }

        public String getNianxian() {
            return nianxian;
        }

        public void setNianxian(String nianxian) {
            this.nianxian = nianxian;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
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

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getC_hangye() {
            return c_hangye;
        }

        public void setC_hangye(String c_hangye) {
            this.c_hangye = c_hangye;
        }

        public String getC_diqu() {
            return c_diqu;
        }

        public void setC_diqu(String c_diqu) {
            this.c_diqu = c_diqu;
        }

        public String getGuimo() {
            return guimo;
        }

        public void setGuimo(String guimo) {
            this.guimo = guimo;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUsex() {
            return usex;
        }

        public void setUsex(int usex) {
            this.usex = usex;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public int getFav_status() {
            return fav_status;
        }

        public void setFav_status(int fav_status) {
            this.fav_status = fav_status;
        }

        public int getToudi_status() {
            return toudi_status;
        }

        public void setToudi_status(int toudi_status) {
            this.toudi_status = toudi_status;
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

        /**
         * Returns 0.0 when the key was missing, the same as a real value of zero.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getShang() {
            return shang;
        }

        public void setShang(int shang) {
            this.shang = shang;
        }

        public int getPl() {
            return pl;
        }

        public void setPl(int pl) {
            this.pl = pl;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        /**
         * Returns the raw parsed Object, such as a List for a JSON array or null when absent; no
         * conversion to a typed list takes place.
         */
        public Object getZan_list() {
            return zan_list;
        }

        public void setZan_list(Object zan_list) {
            this.zan_list = zan_list;
        }

        public Object getShang_list() {
            return shang_list;
        }

        public void setShang_list(Object shang_list) {
            this.shang_list = shang_list;
        }

        public Object getPinglun_list() {
            return pinglun_list;
        }

        public void setPinglun_list(Object pinglun_list) {
            this.pinglun_list = pinglun_list;
        }

        public Object getJineng_str() {
            return jineng_str;
        }

        public void setJineng_str(Object jineng_str) {
            this.jineng_str = jineng_str;
        }

        public Object getFuli_str() {
            return fuli_str;
        }

        public void setFuli_str(Object fuli_str) {
            this.fuli_str = fuli_str;
        }

        public Object getShare_str() {
            return share_str;
        }

        public void setShare_str(Object share_str) {
            this.share_str = share_str;
        }
    }
}
