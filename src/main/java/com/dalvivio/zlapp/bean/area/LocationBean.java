package com.dalvivio.zlapp.bean.area;

import java.io.Serializable;

/**
 * A place picked on the map or from a search, and the choice state of the picker.
 */
public class LocationBean implements Serializable {
    private String locName;
    private String addStr;
    private String addstr;
    private String uid;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String coutry;
    private String selectcity;
    private String seachstr;
    private String imgpath;
    private boolean isnull;
    private boolean isjob;
    private boolean iselect;

    public boolean iselect() {
        return iselect;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getAddstr() {
        return addstr;
    }

    public void setAddstr(String addstr) {
        this.addstr = addstr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCoutry() {
        return coutry;
    }

    public void setCoutry(String coutry) {
        this.coutry = coutry;
    }

    public String getSelectcity() {
        return selectcity;
    }

    public void setSelectcity(String selectcity) {
        this.selectcity = selectcity;
    }

    public String getSeachstr() {
        return seachstr;
    }

    public void setSeachstr(String seachstr) {
        this.seachstr = seachstr;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public boolean isIsnull() {
        return isnull;
    }

    public void setIsnull(boolean isnull) {
        this.isnull = isnull;
    }

    public boolean isIsjob() {
        return isjob;
    }

    public void setIsjob(boolean isjob) {
        this.isjob = isjob;
    }

    public void setIselect(boolean iselect) {
        this.iselect = iselect;
    }
}
