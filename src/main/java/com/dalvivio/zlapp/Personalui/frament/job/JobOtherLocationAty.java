/*
 * Screen for picking a sub-area within a city. The area list arrives as a JSON string in the
 * launching intent's extras, and each entry becomes an id/text pair shown in a ListView. Tapping a
 * row saves the chosen id and a location type through `SpUtils`. It then finishes
 * `JobAllLocationAty` and the activities registered with `Zlapp` as "other" activities. The
 * JobView callbacks are left empty, so no presenter result changes this screen.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.untils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends `BaseAty1`, which obtains the layout through `getLayoutId` and sets up the screen
 * through `initViews`.
 */
public class JobOtherLocationAty extends BaseAty1 implements JobView {
  @BindView(R.id.base_top_left_btn)
  LinearLayout baseTopLeftBtn;
  @BindView(R.id.base_top_text1)
  TextView baseTopText1;
  @BindView(R.id.otherlist_loaction)
  ListView otherlistLoaction;

  @BindView(R.id.otherlist_text)
  TextView otherlistText;
  /**
   * Holds the same objects the adapter displays, so a clicked row position indexes straight into
   * this list.
   */
  List<Stringbean> locations;
  BaseListAdapter2 adapter;
  /**
   * Raw JSON array of areas passed in under the "other" extra; each element must have "id" and
   * "area_name" string fields.
   */
  String otherJson;
  /**
   * Label from the "othertext" extra. It fills the header text and replaces the name of the
   * whole-city entry.
   */
  String otherText;

  /**
   * The presenter comes from newPresenter, which here only creates a JobPresenter.
   */
  @Override protected WeakReferenceHolder createPresenter() {
      return  newPresenter();
  }

  protected JobPresenter newPresenter() {
    return new JobPresenter();
  }

  @Override public void initViews() {
    ButterKnife.bind(this);
    // Registers this screen with the application so the later `finishOtherActivities` call in the
    // click handler can close it along with the others.
    Zlapp.getInstance().addOtherActivity(this);
    otherJson =  getIntent().getExtras().getString("other","");
    otherText =  getIntent().getExtras().getString("othertext","");
    otherlistText.setText(otherText);
    topBack(baseTopLeftBtn);
    baseTopText1.setText("选择地区");
    locations = new ArrayList<>();
    // Parsing stops at the first malformed element. The exception is only printed, so the list
    // keeps the entries built up to that point and may end up empty.
    try {
      JSONArray array = new JSONArray(otherJson);
      for (int i = 0;i<array.length();i++){
        // The entry named "全市" is shown under `otherText` rather than its own name, but keeps its
        // id. For example, [{id "5", area_name "全市"}, {id "6", area_name "A"}] with otherText "B"
        // gives rows ("5","B") and ("6","A").
        if("全市".equals(array.getJSONObject(i).getString("area_name"))){
          Stringbean string = new Stringbean(array.getJSONObject(i).getString("id"),otherText);
          locations.add(string);
        }else{
          Stringbean string = new Stringbean(array.getJSONObject(i).getString("id"),
                  array.getJSONObject(i).getString("area_name"));
          locations.add(string);
        }

      }

    } catch (JSONException e) {
      e.printStackTrace();
    }

    adapter = new BaseListAdapter2(JobOtherLocationAty.this, locations) {
      // Uses the view-holder pattern: a fresh row is inflated only when no recycled view is
      // supplied, and its holder is kept in the view's tag for reuse.
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2;
        if (convertView == null) {
          convertView = LayoutInflater.from(context).inflate(R.layout.item_of_presearch, null, false);
          viewHolder2 = new ViewHolder2(convertView);
          convertView.setTag(viewHolder2);
        } else {
          viewHolder2 = (ViewHolder2) convertView.getTag();
        }

        // The secondary text view is hidden on every bind, so only the title shows for any row.
        viewHolder2.info.setVisibility(View.GONE);
        Stringbean item = (Stringbean) items.get(position);
        // A null item leaves the title untouched, so a recycled row would keep the text it had
        // before.
        if (item != null) {
          viewHolder2.title.setText(item.getText());
        }
        return convertView;
      }

      class ViewHolder2 {
        TextView info, title;

        public ViewHolder2(View view) {
          title = (TextView) view.findViewById(R.id.tv_title);
          info = (TextView) view.findViewById(R.id.tv_info);
        }
      }
    };
    otherlistLoaction.setAdapter(adapter);
    otherlistLoaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the location type "1" and the chosen area id under the "locationtqid" key. Each
        // entry is passed as a three-element string array to `SpUtils.put`.
        String[] values = new String[]{null, "locationtype", "1"};
        SpUtils.put(values);
        String[] cityId = new String[]{null, "locationtqid", locations.get(position).getId()};
        SpUtils.put(cityId);
        // Closes the all-locations screen and then the registered other activities. This screen
        // was added to that registry in `initViews`.
        Zlapp.getInstance().finishActivityOfClass(JobAllLocationAty.class);
        Zlapp.getInstance().finishOtherActivities();
      }
    });
  }

  /**
   * Nothing to load: all data comes from the intent, so this and the JobView callbacks below do
   * nothing.
   */
  @Override public void initData() {
  }

  @Override public void onRefresh() {

  }

  @Override public void onLoad() {

  }

  @Override public void showResult(String message) {

  }

  @Override public void showMessage(String message) {

  }

  @Override public void showDetail(String message) {

  }

  @Override public void onMessage(String message) {

  }

  @Override public void onReset() {

  }

  @Override public void showHistory(String message) {

  }

  @Override public void showJobTypes(String message) {

  }

  @Override public void showStatus(String message) {

  }

  /**
   * The layout must contain the four ids bound by the generated ViewBinding class.
   */
  @Override
  public int getLayoutId() {
    return R.layout.activity_jobotherlocation;
  }

  @Override
  public void onClick(View v) {

  }
}
