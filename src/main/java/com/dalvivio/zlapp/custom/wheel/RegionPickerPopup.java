/*
 * Shows a popup with three linked wheels for choosing a province, a city and a district, read from
 * the bundled city.json asset. The constructor loads the asset, builds the province list and a map
 * from each province name to its raw city JSON, then loads the cities and districts for the
 * requested ids before any view exists. Each wheel's change listener rewrites the shared selection
 * fields and reloads the lower levels through loadCities and loadDistricts, then rebuilds the
 * lower wheels' adapters. The selection reaches RegionSelectListener only when the popup is
 * dismissed after the sure button has set the confirmed flag.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.RegionBean;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelScrollListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RegionPickerPopup extends PopupWindow implements View.OnClickListener{

    private Context context;
    private View contentView;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private View changeAddressLayout;
    private View changeAddressChildLayout;
    private LinearLayout sureButton;
    private LinearLayout cancelButton;

    private RegionWheelAdapter provinceAdapter;
    private RegionWheelAdapter cityAdapter;
    private RegionWheelAdapter districtAdapter;

    private String[] regionNames;

    private RegionSelectListener listener;

    /**
     * Set by the sure button and read, then cleared, by the dismiss listener; it decides whether
     * the selection is reported.
     */
    private boolean confirmed = false;

    /**
     * Parsed contents of the asset. It stays an empty array if reading or parsing fails, which
     * leaves provinces empty and makes every name and id lookup return its fixed fallback.
     */
    private JSONArray cityData = new JSONArray();
    /**
     * Maps a province's area_name to the string stored under the key equal to that province's id;
     * loadCities parses that string with Gson as the province's city list.
     */
    private Map<String, String> areaIds = new HashMap<String, String>();
    private ArrayList<RegionBean> provinces = new ArrayList<RegionBean>();
    /**
     * cities and districts are replaced with new lists on reload, so an adapter built earlier
     * keeps the old list object; the listeners therefore build a fresh adapter after every reload.
     */
    private ArrayList<RegionBean> cities = new ArrayList<RegionBean>();
    private ArrayList<RegionBean> districts = new ArrayList<RegionBean>();

    /**
     * Written each time the province wheel stops scrolling.
     */
    private String lastProvince = "";
    /**
     * Current selection. The listeners, the load methods and the index lookups all write these
     * fields, and the dismiss listener reports whatever they hold at that moment.
     */
    private String province = "河北省";
    private String city = "石家庄市";
    private String district = "长安区";
    private int provinceId = 130000;
    private int cityId = 130100;
    private int districtId = 130102;

    /**
     * Both sizes are 18, so highlightItems currently changes only the text colour of the matching
     * item.
     */
    private int selectedTextSize = 18;
    private int unselectedTextSize = 18;

    /**
     * Receives the six selection values once per confirmed dismissal.
     */
    public interface RegionSelectListener{
        public void onRegionSelected(String province, int provinceId, String city, int cityId, String district, int districtId);
    }

    /**
     * Builds the three-wheel picker; ids of zero or below leave the built-in default selection in
     * place.
     */
    public RegionPickerPopup(Context context, int provinceId, int cityId, int districtId, RegionSelectListener listener) {
        super(context);
        this.context = context;
        // The order matters: parseCityData needs cityData, loadCities looks the province name up
        // in provinces, and getCityName in the next call searches the cities just loaded.
        loadCityJson();
        parseCityData();
        loadCities(areaIds.get(getProvinceName(provinceId)));
        // With no city id, the district list comes from the name held in city, which loadCities
        // may already have replaced with the first city of the province.
        loadDistricts(cityId > 0 ? getCityName(cityId) : city);
        // Runs after both loads because getCityName and getDistrictName search only the current
        // cities and districts. An id absent from them yields the fixed fallback name while the
        // given id is kept.
        selectRegionIds(provinceId, cityId, districtId);

        setListener(listener);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_myinfo_region, null);
        provinceWheel = (WheelView) contentView.findViewById(R.id.wv_address_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.wv_address_city);
        districtWheel = (WheelView) contentView.findViewById(R.id.wv_address_xian);
        changeAddressLayout = (View)contentView.findViewById(R.id.ly_myinfo_changeaddress);
        changeAddressChildLayout = (View)contentView.findViewById(R.id.ly_myinfo_changeaddress_child);
        sureButton = (LinearLayout)contentView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (LinearLayout)contentView.findViewById(R.id.btn_myinfo_cancel);
        changeAddressLayout.setOnClickListener(this);
        changeAddressChildLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // indexOfProvince resets province and provinceId to the defaults when the name is missing,
        // so the second call on setCurrentItem then searches for the default name instead.
        provinceAdapter = new RegionWheelAdapter(context, provinces, indexOfProvince(province), selectedTextSize, unselectedTextSize);
        provinceWheel.setVisibleItems(7);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(indexOfProvince(province));

        // Same pattern for cities; the initial index comes from the name that selectRegionIds or
        // loadCities left in city.
        cityAdapter = new RegionWheelAdapter(context, cities, indexOfCity(city), selectedTextSize, unselectedTextSize);
        cityWheel.setVisibleItems(7);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(indexOfCity(city));

        districtAdapter = new RegionWheelAdapter(context, districts, indexOfDistrict(district), selectedTextSize, unselectedTextSize);
        districtWheel.setVisibleItems(7);
        districtWheel.setViewAdapter(districtAdapter);
        districtWheel.setCurrentItem(indexOfDistrict(district));

        // The listeners are registered only after the wheels are positioned above, so the initial
        // setCurrentItem calls cannot start the reload logic that would reset city and district to
        // the first entries.
        provinceWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The province name doubles as the key into areaIds, and its id is looked up by
                // that name in provinces.
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                province = currentText;
                RegionPickerPopup.this.provinceId = getProvinceId(currentText);
                highlightItems(currentText, provinceAdapter);

                // reload cities and districts of the newly selected province
                loadCities(areaIds.get(province));
                // When the province has no city string, loadCities leaves a single placeholder, so
                // cities.get(0) has an entry. The placeholder name then makes loadDistricts keep
                // its own placeholder list and set district to that name.
                loadDistricts(cities.get(0).getArea_name());

                // New adapters are needed because the loads replaced the lists. Both lower wheels
                // restart at the first item, matching the district field that loadDistricts has
                // just set.
                cityAdapter = new RegionWheelAdapter(context, cities, 0, selectedTextSize, unselectedTextSize);
                cityWheel.setVisibleItems(7);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(0);

                districtAdapter = new RegionWheelAdapter(context, districts, 0, selectedTextSize, unselectedTextSize);
                districtWheel.setVisibleItems(7);
                districtWheel.setViewAdapter(districtAdapter);
                districtWheel.setCurrentItem(0);

            }
        });

        // Tapping an item on any of the three wheels moves that wheel to the tapped item.
        cityWheel.addClickingListener(new OnWheelClickListener(){

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {

                wheel.setCurrentItem(itemIndex, false);
            }

        });

        provinceWheel.addClickingListener(new OnWheelClickListener(){

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {

                wheel.setCurrentItem(itemIndex, false);
            }

        });

        districtWheel.addClickingListener(new OnWheelClickListener(){

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {

                wheel.setCurrentItem(itemIndex, false);
            }

        });

        // When a scroll ends, the centred province name is kept in lastProvince and highlighted
        // again.
        provinceWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                lastProvince = currentText;
                highlightItems(currentText, provinceAdapter);
            }
        });

        // Changing the city reloads only the districts and leaves the province as it is. getCityId
        // searches the current cities list, which belongs to the selected province.
        cityWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                city = currentText;
                RegionPickerPopup.this.cityId = getCityId(currentText);
                highlightItems(currentText, cityAdapter);
                // loadDistricts finds this city by name in cities and parses its data. It also
                // sets district and districtId to the first district, so they match the rebuilt
                // wheel at index 0.
                loadDistricts(currentText);
                districtAdapter = new RegionWheelAdapter(context, districts, 0, selectedTextSize, unselectedTextSize);
                districtWheel.setVisibleItems(7);
                districtWheel.setViewAdapter(districtAdapter);
                districtWheel.setCurrentItem(0);
            }
        });

        cityWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, cityAdapter);
            }
        });

        // A district change is the lowest level and updates only its own name and id.
        districtWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                district = currentText;
                RegionPickerPopup.this.districtId = getDistrictId(currentText);
                highlightItems(currentText, districtAdapter);
            }
        });

        districtWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, districtAdapter);
            }
        });
        this.setContentView(this.contentView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setAnimationStyle(R.style.mystyle);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white))); // 设置背景色
        // With a background drawable set, an outside touch dismisses the popup, which runs the
        // dismiss listener with confirmed still false.
        this.setOutsideTouchable(true);

        // A tap on the top area dismisses without confirming.
        View topLayout = (View) contentView.findViewById(R.id.top_llt);
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only a dismissal through the sure button reports the current selection to the listener;
        // the cancel button, the top area and an outside touch discard it.
        setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if(confirmed && RegionPickerPopup.this.listener != null) {
                    RegionPickerPopup.this.listener.onRegionSelected(province, RegionPickerPopup.this.provinceId, city,
                            RegionPickerPopup.this.cityId, district, RegionPickerPopup.this.districtId);
                } else {
                    // The callers undim their window only in the listener.
                    UiUtils.brightenWindow(context);
                }
                // Cleared so that a later dismissal of the same popup without the sure button
                // reports nothing.
                confirmed = false;
                dismiss();
            }});

    }

    /**
     * Same setup as the first constructor. When isOnlyProvince is true, the province and city
     * wheels are hidden and only the district wheel stays visible, though all three are still
     * built and linked.
     */
    public RegionPickerPopup(Context context, int provinceId, int cityId, int districtId, RegionSelectListener listener, boolean isOnlyProvince) {
        super(context);
        this.context = context;
        loadCityJson();
        parseCityData();
        loadCities(areaIds.get(getProvinceName(provinceId)));
        loadDistricts(cityId > 0 ? getCityName(cityId) : city);
        selectRegionIds(provinceId, cityId, districtId);

        setListener(listener);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_myinfo_region, null);
        provinceWheel = (WheelView) contentView.findViewById(R.id.wv_address_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.wv_address_city);
        // The hidden wheels still get adapters and listeners below, so province and city keep the
        // values derived from the ids and are reported together with the district.
        if(isOnlyProvince) {
            provinceWheel.setVisibility(View.GONE);
            cityWheel.setVisibility(View.GONE);
        }
        districtWheel = (WheelView) contentView.findViewById(R.id.wv_address_xian);
        changeAddressLayout = (View)contentView.findViewById(R.id.ly_myinfo_changeaddress);
        changeAddressChildLayout = (View)contentView.findViewById(R.id.ly_myinfo_changeaddress_child);
        sureButton = (LinearLayout)contentView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (LinearLayout)contentView.findViewById(R.id.btn_myinfo_cancel);
        changeAddressLayout.setOnClickListener(this);
        changeAddressChildLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        provinceAdapter = new RegionWheelAdapter(context, provinces, indexOfProvince(province), selectedTextSize, unselectedTextSize);
        provinceWheel.setVisibleItems(7);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(indexOfProvince(province));

        cityAdapter = new RegionWheelAdapter(context, cities, indexOfCity(city), selectedTextSize, unselectedTextSize);
        cityWheel.setVisibleItems(7);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(indexOfCity(city));

        districtAdapter = new RegionWheelAdapter(context, districts, indexOfDistrict(district), selectedTextSize, unselectedTextSize);
        districtWheel.setVisibleItems(7);
        districtWheel.setViewAdapter(districtAdapter);
        districtWheel.setCurrentItem(indexOfDistrict(district));

        provinceWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                province = currentText;
                RegionPickerPopup.this.provinceId = getProvinceId(currentText);
                highlightItems(currentText, provinceAdapter);

                // reload cities and districts of the newly selected province
                loadCities(areaIds.get(province));
                // As in the first constructor, the first city of the new province decides which
                // district list is loaded.
                loadDistricts(cities.get(0).getArea_name());

                cityAdapter = new RegionWheelAdapter(context, cities, 0, selectedTextSize, unselectedTextSize);
                cityWheel.setVisibleItems(7);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(0);

                districtAdapter = new RegionWheelAdapter(context, districts, 0, selectedTextSize, unselectedTextSize);
                districtWheel.setVisibleItems(7);
                districtWheel.setViewAdapter(districtAdapter);
                districtWheel.setCurrentItem(0);

            }
        });

        provinceWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                lastProvince = currentText;
                highlightItems(currentText, provinceAdapter);
            }
        });

        // Whether its wheel is visible or not, this listener keeps the district list in step with
        // the city.
        cityWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                city = currentText;
                RegionPickerPopup.this.cityId = getCityId(currentText);
                highlightItems(currentText, cityAdapter);
                loadDistricts(currentText);
                districtAdapter = new RegionWheelAdapter(context, districts, 0, selectedTextSize, unselectedTextSize);
                districtWheel.setVisibleItems(7);
                districtWheel.setViewAdapter(districtAdapter);
                districtWheel.setCurrentItem(0);
            }
        });

        cityWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, cityAdapter);
            }
        });

        // When isOnlyProvince hides the other wheels, this is the only wheel the user can move, so
        // only district and districtId change.
        districtWheel.addChangingListener(new OnWheelChangedListener(){

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                district = currentText;
                RegionPickerPopup.this.districtId = getDistrictId(currentText);
                highlightItems(currentText, districtAdapter);
            }
        });

        districtWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) districtAdapter.getItemText(wheel.getCurrentItem());
                highlightItems(currentText, districtAdapter);
            }
        });
        this.setContentView(this.contentView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        this.setAnimationStyle(R.style.mystyle);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white))); // 设置背景色
        this.setOutsideTouchable(true);

        View topLayout = (View) contentView.findViewById(R.id.top_llt);
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reporting and undimming work as in the first constructor: a confirmed dismissal calls
        // the listener, and any other dismissal brightens the window.
        setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if(confirmed && RegionPickerPopup.this.listener != null) {
                    RegionPickerPopup.this.listener.onRegionSelected(province, RegionPickerPopup.this.provinceId, city,
                            RegionPickerPopup.this.cityId, district, RegionPickerPopup.this.districtId);
                } else {
                    // The callers undim their window only in the listener.
                    UiUtils.brightenWindow(context);
                }
                confirmed = false;
                dismiss();
            }});

    }

    /**
     * Wheel adapter over a RegionBean list. It keeps the list object it was given, so clearing
     * that same list changes its item count, while reassigning the popup's field does not.
     */
    private class RegionWheelAdapter extends AbstractWheelAdapter {

        ArrayList<RegionBean> items;

        protected RegionWheelAdapter(Context context, ArrayList<RegionBean> items, int currentItem, int textSize,
                                   int unSelectedTextSize) {
            // Items are inflated from the item_birth_year layout, and their text goes into the
            // tempValue view; the current index and both text sizes are passed to the base
            // adapter.
            super(context, R.layout.item_birth_year, 0, currentItem, textSize, unSelectedTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            return super.getItemView(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Read live from the list, so the wheel's count follows any clear() done on that list.
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // a null CharSequence.
            return items.get(index).getArea_name() + "";
        }

    }

    /**
     * Compares each item view's text with the given name. The match gets the selected size and the
     * base_title_bg colour; every other view gets the unselected size and text_gray. Every view
     * returned by getItemViews is cast to TextView.
     */
    public void highlightItems(String currentText, RegionWheelAdapter adapter) {
        ArrayList<View> itemsToHighlight = adapter.getItemViews();
        int size = itemsToHighlight.size();
        for (int i = 0; i < size; i++) {
            TextView tv = (TextView) itemsToHighlight.get(i);
            String text = tv.getText().toString();
            if (currentText.equals(text)) {
                tv.setTextSize(selectedTextSize);
                tv.setTextColor(context.getResources().getColor(R.color.base_title_bg));
            } else {
                tv.setTextSize(unselectedTextSize);
                tv.setTextColor(context.getResources().getColor(R.color.text_gray));
            }
        }
    }

    /**
     * Replacing the listener before dismissal changes who receives the confirmed selection.
     */
    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * All four registered views simply dismiss; only the sure button has the selection reported.
     */
    @Override
    public void onClick(View v) {
        // Set before dismiss() so that the dismiss listener, which reads this flag, reports the
        // selection.
        if (v == sureButton) {
            confirmed = true;
        }
        dismiss();

    }

    /**
     * Reads the whole asset line by line into one string and parses it as a JSON array. On any
     * failure the stack trace is printed and cityData keeps its empty initial array.
     */
    private void loadCityJson(){
        StringBuffer sb=new StringBuffer();
        try {
            InputStreamReader ir = new InputStreamReader(context.getResources().getAssets().open("city.json"));
            BufferedReader br = new BufferedReader(ir);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which keeps the JSON valid because line
                // breaks are only whitespace there.
                sb.append(line);
            }
            cityData = new JSONArray(sb.toString());
            br.close();
            ir.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * For each array entry, stores the value found under the key named by the entry's own id as
     * that province's city JSON, and adds a province RegionBean built from id, area_name, lid and
     * pid. A JSONException from any entry ends the loop, so that entry and all later ones are left
     * out. areaIds is rebuilt on each call, while provinces only grows.
     */
    public void parseCityData() {
        try {
            areaIds = new HashMap<String, String>();
            for(int i = 0; i < cityData.length(); i ++) {
                if (cityData.getJSONObject(i).optString(cityData.getJSONObject(i).optString("id")) != null) {
                    areaIds.put(cityData.getJSONObject(i).getString("area_name"), cityData.getJSONObject(i).getString(cityData.getJSONObject(i).getString("id")));
                } else {
                    areaIds.put(cityData.getJSONObject(i).getString("area_name"), "暂无");
                }
                provinces.add(new RegionBean(cityData.getJSONObject(i).getInt("id"), cityData.getJSONObject(i).getString("area_name"),
                        cityData.getJSONObject(i).getString("lid"), "", cityData.getJSONObject(i).getString("pid")));
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a province's city JSON into cities. A null, empty or "暂无" string gives a one-entry
     * placeholder list instead. Afterwards, when the check on city fails, city and cityId take the
     * first city's name and id.
     */
    public void loadCities(String cityArray) {
        if(cityArray == null || StringUtils.isEmpty((CharSequence) cityArray) || cityArray.equals("暂无")) {
            cities.clear();
            cities.add(new RegionBean(0, "暂无", "暂无", "暂无", "暂无"));
        } else {
            cities.clear();
            // A new list replaces the field, so any adapter still holding the old list sees it
            // empty after the clear() above.
            cities = new ArrayList<>(GsonHelper.fromJsonArray(cityArray, RegionBean.class));
        }
        if(cities != null && cities.size() > 0) {
            if (!cities.contains(city)) {
                city = cities.get(0).getArea_name();
                cityId = cities.get(0).getId();
            }
        }
    }

    /**
     * Looks the named city up in cities and parses its data as the district list. A null or "暂无"
     * name leaves the one-entry placeholder, and a name with no match leaves an empty list. The
     * parameter shadows the district field, hence this.district below.
     */
    public void loadDistricts(String district) {
        districts.clear();
        districts.add(new RegionBean(0, "暂无", "暂无", "暂无", "暂无"));
        if(district != null && !district.equals("暂无")) {
            districts.clear();
            for(RegionBean cityBean : cities) {
                if(cityBean.getArea_name().equals(district)) {
                    // If several cities share the name, the last match wins because the loop does
                    // not stop at the first one.
                    districts = new ArrayList<>(GsonHelper.fromJsonArray(cityBean.getData().toString(), RegionBean.class));
                }
            }
        }
        // An empty list leaves district and districtId unchanged; otherwise both take the first
        // district, which the wheels show at index 0.
        if(districts != null && districts.size() > 0) {
            this.district = districts.get(0).getArea_name();
            districtId = districts.get(0).getId();
        }
    }

    /**
     * Only positive ids apply. Each name comes from the list loaded for its level, and the id
     * itself is kept as given. Example: a cityId of 130100 that is absent from cities sets city to
     * "石家庄市" and cityId to 130100.
     */
    public void selectRegionIds(int provinceId, int cityId, int districtId) {
        if(provinceId != 0 && provinceId > 0) {
            this.province = getProvinceName(provinceId);
            this.provinceId = provinceId;
        }
        if(cityId != 0 && cityId > 0) {
            this.city = getCityName(cityId);
            this.cityId = cityId;
        }
        if(districtId != 0 && districtId > 0) {
            this.district = getDistrictName(districtId);
            this.districtId = districtId;
        }
    }

    /**
     * Returns the position of the name in provinces. When the name is absent, province and
     * provinceId are reset to the defaults and the default name is searched for; 0 is returned if
     * that is missing too, so an empty list gives 0.
     */
    public int indexOfProvince(String province) {
        int index = 0;
        int size = provinces.size();
        for(int i = 0; i < size; i ++) {
            if(province.equals(provinces.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        this.province = "河北省";
        this.provinceId = 130000;
        index = 0;
        for(int i = 0; i < size; i ++) {
            if(this.province.equals(provinces.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * Same two-pass search over cities, resetting city and cityId to their defaults on a miss.
     */
    public int indexOfCity(String city) {
        int index = 0;
        int size = cities.size();
        for(int i = 0; i < size; i ++) {
            if(city.equals(cities.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        this.city = "石家庄市";
        this.cityId = 130100;
        index = 0;
        for(int i = 0; i < size; i ++) {
            if(this.city.equals(cities.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * Same two-pass search over districts. A miss overwrites district and districtId with the
     * fallback pair even when that pair is not in the list, and the method then returns 0.
     */
    public int indexOfDistrict(String district) {
        int index = 0;
        int size = districts.size();
        for(int i = 0; i < size; i ++) {
            if(district.equals(districts.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        this.district = "新华区";
        this.districtId = 130105;
        index = 0;
        for(int i = 0; i < size; i ++) {
            if(this.district.equals(districts.get(i).getArea_name())) {
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * Returns the id of the first province with this name. An unknown name yields the fixed
     * fallback id rather than an error, so a caller cannot tell a miss from a real match.
     */
    public int getProvinceId(String province_name) {
        for(RegionBean province : provinces) {
            if(province.getArea_name().equals(province_name)) {
                return province.getId();
            }
        }
        return 130000;
    }

    /**
     * Searches only the current province's cities, so it must run after loadCities for that
     * province.
     */
    public int getCityId(String city_name) {
        for(RegionBean city : cities) {
            if(city.getArea_name().equals(city_name)) {
                return city.getId();
            }
        }
        return 130100;
    }

    /**
     * Searches only the current districts list, which follows the selected city.
     */
    public int getDistrictId(String district_name) {
        for(RegionBean district : districts) {
            if(district.getArea_name().equals(district_name)) {
                return district.getId();
            }
        }
        return 130105;
    }

    /**
     * Returns the name of the first province whose id equals the argument; any id with no match
     * gives the fallback name.
     */
    public String getProvinceName(int provinceId) {
        for(RegionBean province : provinces) {
            if(province.getId() == provinceId) {
                return province.getArea_name();
            }
        }
        return "河北省";
    }

    /**
     * Searches the cities currently loaded; the constructors rely on this by loading them for the
     * province first.
     */
    public String getCityName(int cityId) {
        for(RegionBean city : cities) {
            if(city.getId() == cityId) {
                return city.getArea_name();
            }
        }
        return "石家庄市";
    }

    /**
     * Searches the current districts list; its fallback name is the same one used by
     * indexOfDistrict.
     */
    public String getDistrictName(int districtId) {
        for(RegionBean district : districts) {
            if(district.getId() == districtId) {
                return district.getArea_name();
            }
        }
        return "新华区";
    }
}
