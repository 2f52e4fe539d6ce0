package com.dalvivio.zlapp.custom.diqu;

import com.dalvivio.zlapp.custom.diqu.IndexBar.model.IndexItem;

/**
 * A city of the city picker, filed under the first letter of its name's pinyin.
 */
public class City extends IndexItem {

    private String areaName;
    private String pList;
    private String cityId;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPList() {
        return pList;
    }

    public void setPList(String pList) {
        this.pList = pList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String getTarget() {
        return areaName;
    }
}
