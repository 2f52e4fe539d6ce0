package com.dalvivio.zlapp.custom.diqu;

import com.dalvivio.zlapp.custom.diqu.IndexBar.model.IndexItem;

import java.util.List;

/**
 * Header group of the city picker (current region, hot cities): a grid of city names, a title
 * for its sticky header and a short tag for the index bar.
 */
public class CityGroup extends IndexItem {

    private List<String> cityNames;
    private final String title;

    public CityGroup(List<String> cityNames, String title, String indexTag) {
        this.cityNames = cityNames;
        this.title = title;
        setBaseIndexTag(indexTag);
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public void setCityNames(List<String> cityNames) {
        this.cityNames = cityNames;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return title;
    }
}
