package com.dalvivio.zlapp.untils;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities whose driving restrictions the user follows. They are kept for the logged-in user
 * (UserSession's Xcity value, a JSON array) and sent to the server as the area list when a city
 * is chosen.
 */
public class AreaUtil {

    /** The chosen cities, in the order they were chosen. */
    public static List<JosnStrBean> getSelectedCities() {
        String json = UserSession.getXcity(UserSession.getUid2());
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonHelper.fromJsonArray(json, JosnStrBean.class);
    }

    /** The areas that get a page of their own: the chosen cities. */
    public static List<JosnStrBean> getAreaList() {
        return getSelectedCities();
    }

    /** Adds city to the chosen ones (once) and saves the list through the presenter. */
    public static void chooseCity(JosnStrBean city, SettingPresenter presenter) {
        List<JosnStrBean> cities = getSelectedCities();
        boolean present = false;
        for (JosnStrBean chosen : cities) {
            present |= chosen.getArea_id() == city.getArea_id();
        }
        if (!present) {
            cities.add(city);
        }
        String json = GsonHelper.toJson(cities);
        UserSession.setXcity(UserSession.getUid2(), json);
        presenter.saveArea(json);
    }
}
