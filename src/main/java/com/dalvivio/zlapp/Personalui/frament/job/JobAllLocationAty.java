/*
 * Lets the user pick a city from an indexed list topped by a current-area header and a
 * popular-cities header, then passes the choice on to JobOtherLocationAty. initViews builds the
 * RecyclerView stack: a MeituanAdapter for cities wrapped in a header adapter, a sticky-title
 * decoration, a divider and a side IndexBar, with the decoration and IndexBar both reading
 * indexItems, which holds the two header groups followed by the cities. initData must run after
 * initViews, since it loads the city list from a JSON asset, feeds it into those same objects and
 * fills the header groups. Choosing a city from either a header or the list saves its id and name
 * through SpUtils and starts the next screen with its name and p_list.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.diqu.City;
import com.dalvivio.zlapp.custom.diqu.CityGroup;
import com.dalvivio.zlapp.custom.diqu.CommonAdapter;
import com.dalvivio.zlapp.custom.diqu.DividerItemDecoration;
import com.dalvivio.zlapp.custom.diqu.HeaderRecyclerAndFooterWrapperAdapter;
import com.dalvivio.zlapp.custom.diqu.IndexBar.model.IndexItem;
import com.dalvivio.zlapp.custom.diqu.IndexBar.widget.IndexBar;
import com.dalvivio.zlapp.custom.diqu.MeituanAdapter;
import com.dalvivio.zlapp.custom.diqu.OnItemClickListener;
import com.dalvivio.zlapp.custom.diqu.ViewHolder;
import com.dalvivio.zlapp.custom.diqu.suspension.SuspensionDecoration;
import com.dalvivio.zlapp.untils.SpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JobAllLocationAty extends BaseAty1 implements JobView {


    private Context context;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;

    /**
     * Index entries shared by the IndexBar and the sticky-title decoration: the header groups
     * first, then every parsed city, the same order in which headers and cities are shown.
     */
    private List<IndexItem> indexItems;
    private List<CityGroup> headerGroups;//用于存储头部文本分组信息
    private MeituanAdapter cityAdapter;//城市列表adapter
    private HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;

    private SuspensionDecoration suspensionDecoration;// 置顶悬停Decoration

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    /**
     * Null until initData parses the asset; the city adapter is created with this null value and
     * receives the real list later through setData.
     */
    private List<City> cities;
    /**
     * Filled from the diqu intent extra and shown as the only entry of the current-area header.
     */
    String district = "";
    /**
     * Starts as an empty array, so a failed read or parse leaves zero cities instead of a null
     * array.
     */
    private JSONArray cityArray = new JSONArray();

    @Override
    public int getLayoutId() {
        return R.layout.activity_joballlocation;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        context = this;
        Zlapp.getInstance().addOtherActivity(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择地区");

        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(layoutManager = new LinearLayoutManager(this));


        indexItems = new ArrayList<>();
        headerGroups = new ArrayList<>();

        // Both header groups start with empty name lists; initData fills them once the data is
        // loaded.
        List<String> headerBoolean1 = new ArrayList<>();
        CityGroup tyjs1 = new CityGroup(headerBoolean1, "当前地区", "当");
        headerGroups.add(tyjs1);

        List<String> headerBoolean2 = new ArrayList<>();

        CityGroup tyjs2 = new CityGroup(headerBoolean2, "热门城市", "热");
        headerGroups.add(tyjs2);

        // The header groups go into indexItems before any city, so the index and sticky titles
        // list them first.
        indexItems.addAll(headerGroups);

        cityAdapter = new MeituanAdapter(this, R.layout.meituan_item_select_city, cities);

        wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(cityAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object o) {

                // Only rows inflated from meituan_item_header get the nested grid of city names;
                // other view types are not touched here.
                if (viewType == R.layout.meituan_item_header) {
                    CityGroup cityGroup = (CityGroup) o;
                    RecyclerView rv = (RecyclerView) holder.getView(R.id.rvCity);
                    rv.setAdapter(new CommonAdapter<String>(context, R.layout.meituan_item_header_item, cityGroup.getCityNames()) {
                        @Override
                        public void bindItem(ViewHolder holder, final String cityName) {
                            holder.setText(R.id.tvName,cityName);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A tapped header name is matched to the first city whose area
                                    // name contains it, so a name that is a substring of several
                                    // area names picks whichever comes first in cities; if nothing
                                    // matches, the tap does nothing.
                                    for (City city : cities) {
                                        if (city.getAreaName().contains(cityName)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("othertext", city.getAreaName());
                                            bundle.putString("other", city.getPList());


                                            // Saves the chosen city's id and name under
                                            // locationcid and locationstr before leaving, the same
                                            // keys the list click below writes.
                                            SpUtils.save(new String[]{null, "locationcid", city.getCityId()});
                                            SpUtils.save(new String[]{null, "locationstr", city.getAreaName()});


                                            startActivityWithExtras(JobOtherLocationAty.class, bundle);
                                            break;
                                        }
                                    }

                                }
                            });

                        }
                    });
                    // Header city names are laid out three per row.
                    rv.setLayoutManager(new GridLayoutManager(context, 3));
                }
            }
        };

        // Header 0 shows the current-area group and header 1 the popular cities; the group object
        // is what onBindHeaderHolder receives as o.
        wrapperAdapter.setHeaderView(0, R.layout.meituan_item_header, headerGroups.get(0));
        wrapperAdapter.setHeaderView(1, R.layout.meituan_item_header, headerGroups.get(1));


        rv.setAdapter(wrapperAdapter);

        //置顶悬停Decoration
        suspensionDecoration = new SuspensionDecoration(this, indexItems)
                .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                        getResources().getDisplayMetrics())) //设置头部的高度 这里不能用px dp转px
                .setTitleBgColor(0xFFEFEFEF)
                .setTitleTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        16, getResources().getDisplayMetrics()))//设置字体大小 这里不能 用px  sp转px


                .setTitleTextColor(context.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(wrapperAdapter.getHeaderViewCount() - headerGroups.size());

        // Title height is 35dp and text size 16sp converted to pixels, e.g. at a density and font
        // scale of 3.0 that is 105px and 48px, with the int cast dropping any fraction. The header
        // offset is the wrapper's header count minus the two groups: if the wrapper counts the two
        // headers set above, that is 2 - 2 = 0, because the groups already sit in indexItems as
        // entries.
        rv.addItemDecoration(suspensionDecoration);

        //设置item分割线
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST);
        rv.addItemDecoration(dividerDecoration);
        // The IndexBar gets the same header offset as the decoration, so both count rows from the
        // same starting point.
        indexBar.setHintTextView(tvSideBarHint)  //HintTextView
                .setRealIndexEnabled(true)
                .setLayoutManager(layoutManager)//用于 右边indexbar  滑动到不同的地方 其他itemview在做相应的滑动 layoutmanager 来实现
                .setHeaderViewCount(wrapperAdapter.getHeaderViewCount() - headerGroups.size());


        // A list row hands over the City itself, so no name search is needed; the saved keys and
        // extras match the header click.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

                Bundle bundle = new Bundle();

                bundle.putString("othertext", ((City) o).getAreaName());
                bundle.putString("other", ((City) o).getPList());

                SpUtils.save(new String[]{null, "locationcid", ((City) o).getCityId()});
                SpUtils.save(new String[]{null, "locationstr", ((City) o).getAreaName()});

                startActivityWithExtras(JobOtherLocationAty.class, bundle);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {

                return false;
            }
        });

    }

    @Override
    public void initData() {
        // getStringExtra returns null when no diqu extra was passed.
        district = getIntent().getStringExtra("diqu");
        //获取地区名称；
        try {


            StringBuffer str = new StringBuffer();
            // The asset is read line by line and joined without separators, which is enough for
            // JSON because line breaks between tokens carry no meaning.
            InputStreamReader inputRead = new InputStreamReader(getResources().getAssets().open("city_szm_list.txt"));
            BufferedReader bufRead = new BufferedReader(inputRead);
            String read;

            while ((read = bufRead.readLine()) != null) {
                str.append(read);
            }
            // On an IOException or JSONException the stack trace is printed and cityArray keeps
            // its previous value, by default the empty array.
            cityArray = new JSONArray(str.toString());
            bufRead.close();
            inputRead.close();
        } catch (IOException e) {

            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each top-level object holds a city_list array, and every entry in it becomes one City
        // with area_name, p_list and id; e.g. two objects with 3 and 4 entries yield 7 cities in
        // file order.
        cities = new ArrayList<City>();
        try {
            for (int i = 0; i < cityArray.length(); i++) {

                for (int j = 0; j < cityArray.getJSONObject(i).getJSONArray("city_list").length(); j++) {
                    //实体类
                    City city = new City();
                    city.setAreaName(cityArray.getJSONObject(i).getJSONArray("city_list").getJSONObject(j).getString("area_name"));//城市名
                    city.setPList(cityArray.getJSONObject(i).getJSONArray("city_list").getJSONObject(j).getString("p_list"));
                    city.setCityId(cityArray.getJSONObject(i).getJSONArray("city_list").getJSONObject(j).getString("id"));//城市id
                    cities.add(city);

                }


            }

        } catch (JSONException e) {
            // A JSONException stops the whole loop, keeping only the cities added before the bad
            // entry.
            e.printStackTrace();
        }
        // The same cities list is handed to the IndexBar's data helper, the adapter and, below,
        // indexItems, so all three work on one set of entries.
        indexBar.getDataHelper().prepareData(cities);
        cityAdapter.setData(cities);
        wrapperAdapter.notifyDataSetChanged();

        // Appended after the two header groups added in initViews, keeping the order headers
        // first, then cities.
        indexItems.addAll(cities);
        indexBar.setSourceData(indexItems).invalidate();//刷新indexbar
        suspensionDecoration.setData(indexItems);//刷新titledecoration
        //动态改变头部文本分组数据
        CityGroup tyjs1 = headerGroups.get(0);
        // The current-area group is emptied and given just the district from the intent.
        tyjs1.getCityNames().clear();
        tyjs1.getCityNames().add(district);
        CityGroup tyjs2 = headerGroups.get(1);
        List<String> headerBoolean = new ArrayList<>();
        headerBoolean.add("石家庄");
        headerBoolean.add("保定");
        headerBoolean.add("邯郸");
        headerBoolean.add("邢台");
        headerBoolean.add("北京");
        headerBoolean.add("天津");
        // The popular-cities group gets a fixed list of six names in place of its empty list.
        tyjs2.setCityNames(headerBoolean);


        // Asks the wrapper to rebind positions 1 to 3 after the header data changed.
        wrapperAdapter.notifyItemRangeChanged(1, 3);//  更新头布局

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through newPresenter so a subclass can supply a different JobPresenter.
        return newPresenter();
    }

    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    /**
     * This and the JobView and listener callbacks below have empty bodies, so this screen takes no
     * action on presenter results or the refresh hooks.
     */
    @Override
    public void showResult(String data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDetail(String data) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String data) {

    }

    @Override
    public void showHistory(String data) {


    }

    @Override
    public void showJobTypes(String data) {

    }

    @Override
    public void showStatus(String data) {

    }
}
