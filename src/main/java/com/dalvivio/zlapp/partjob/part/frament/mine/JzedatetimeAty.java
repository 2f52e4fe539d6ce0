/*
 * Lets the user edit the job-time schedule kept in two static fields of FaeditwpartAty:
 * jobTimeType, set by two radio-style rows, and jobTimes, a list of Long[2] pairs. With type 1 the
 * list and add button are shown. The add button and every list row open a CalendarPopupWindow; on
 * confirm, the picked days are parsed into epoch milliseconds, folded into runs of days that are a
 * day apart, appended to jobTimes, and the adapter is refreshed. Deleting a row removes it from
 * jobTimes. initViews sets all of this up and needs ButterKnife.bind to have run before any view
 * is touched.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.calendar.CalendarPopupWindow;
import com.dalvivio.zlapp.custom.calendar.SelectedDate;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * * 兼职时间
 */
public class JzedatetimeAty extends BaseAty1 implements PartJobView {
    @BindView(R.id.tv_title_right_blue)
    TextView tvTitleRightBlue;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.llt_left)
    LinearLayout lltLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.llt_right)
    LinearLayout lltRight;
    @BindView(R.id.cusetlist)
    CustomListview cusetlist;
    @BindView(R.id.next_add)
    TextView nextAdd;

    /**
     * Set in initViews to pattern yyyy.MM.dd, which parses each picked day's year.month.day string
     * to a Date at midnight in the default time zone.
     */
    SimpleDateFormat dateFormat;
    /**
     * Days passed to each new CalendarPopupWindow; starts empty and is swapped for a new empty
     * list after every confirm with a non-null result.
     */
    List<SelectedDate> dates = new ArrayList<>();
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.llttitle_right_blue)
    LinearLayout llttitleRightBlue;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is built through newPresenter, so a subclass can supply its own
        // PartJobPresenter.
        return newPresenter();
    }

    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_jztimeaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(llBackBlue);
        tvTitleBlue.setText("兼职时间");
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        tvTitleRightBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries no data; the choices already sit in FaeditwpartAty.jobTimes
                // and jobTimeType, which this screen writes directly.
                setResult(RESULT_OK);
                finish();
            }
        });
        final DatetimelongAdp adapter = new DatetimelongAdp(this);
        // The adapter receives the static FaeditwpartAty.jobTimes list; each change below is made
        // to that list and then announced with notifyDataSetChanged.
        adapter.setDates(FaeditwpartAty.jobTimes);
        cusetlist.setAdapter(adapter);
        adapter.setDeleteListener(new DatetimelongAdp.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removal happens on the static list, so it persists after this screen closes.
                FaeditwpartAty.jobTimes.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // The root view of this screen's layout, taken from the content frame; it is the anchor
        // both popups are shown against.
        final View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        nextAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //步骤2：  创建一个-CalendarPopupWindow
                CalendarPopupWindow calendarPopupWindow = new CalendarPopupWindow(JzedatetimeAty.this, dates, new CalendarPopupWindow.OnDatesConfirmedListener() {
                    @Override
                    public void onDatesConfirmed(List<SelectedDate> dates) {
                        // Called on every confirm, even with a null result, matching the
                        // brightenWindowSlightly call made just after the popup appeared.
                        brightenWindow();
                        // The parameter dates hides the field with that name, hence
                        // JzedatetimeAty.this.dates for the field. With a null result no pair is
                        // added, yet the list is still refreshed.
                        if (dates != null) {
                            // The confirmed days are added to jobTimes below, so the next popup
                            // opens with no days marked.
                            JzedatetimeAty.this.dates = new ArrayList<>();
                            // Millisecond timestamps of the picked days in the popup's order; the
                            // grouping compares each with the one before it.
                            List<Long> dates1 = new ArrayList<>();

                            for (int i = 0; i < dates.size(); i++) {
                                try {
                                    // A day whose rebuilt year.month.day string does not parse is
                                    // logged and skipped, so dates1 can be shorter than dates.
                                    dates1.add(dateFormat.parse(dates.get(i).getYear() + "." + dates.get(i).getMonth() + "." + dates.get(i).getDay()).getTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // listnum marks where the current run starts in dates1; each added
                            // pair has that first day in slot 0 and the run's last day in slot 1,
                            // or null when the run is a single day.
                            int listnum = 0;
                            // Example with days 10, 11 and 14: i = 0 and i = 1 see one-day gaps
                            // and add nothing; at i = 2 the gap is three days and listnum 0
                            // differs from i - 1, so [day 10, day 11] is added, and as 2 is the
                            // last index [day 14, null] follows.
                            for (int i = 0; i < dates1.size(); i++) {
                                Long[] longs = new Long[2];
                                longs[0] = dates1.get(listnum);
                                // First day: added alone when it is the only day or when the next
                                // one is more than 86400000 ms (one day) later; listnum then moves
                                // to 1 so the next run starts there.
                                if (i == 0) {
                                    if (dates1.size() > 1) {
                                        if (dates1.get(i + 1) - dates1.get(i) > 86400000) {
                                            FaeditwpartAty.jobTimes.add(longs);
                                            listnum = i + 1;
                                        }
                                    } else
                                        FaeditwpartAty.jobTimes.add(longs);


                                } else if (listnum < i) {
                                    // A gap longer than one day ends the run begun at listnum; a
                                    // run longer than one day gets dates1[i - 1] as its end in
                                    // slot 1.
                                    if (dates1.get(i) - dates1.get(i - 1) > 86400000) {
                                        if (listnum != i - 1)
                                            longs[1] = dates1.get(i - 1);

                                        // If this gap is at the last index, the finished run is
                                        // added now and a new one-day pair for dates1[i] takes its
                                        // place, since the loop ends after this step.
                                        if (i == dates1.size() - 1) {
                                            FaeditwpartAty.jobTimes.add(longs);
                                            longs = new Long[2];
                                            longs[0] = dates1.get(i);

                                        }

                                        // Adds the finished run or the final lone day, then
                                        // listnum begins a new run at i.
                                        FaeditwpartAty.jobTimes.add(longs);
                                        listnum = i;
                                    } else {
                                        // Within a run nothing is added until the last index,
                                        // where dates1[i] becomes the end and the pair is added.
                                        if (i == dates1.size() - 1) {
                                            longs[1] = dates1.get(i);
                                            FaeditwpartAty.jobTimes.add(longs);
                                        }
                                    }
                                } else {
                                    // listnum can equal i only at i = 1, after the first day stood
                                    // alone; e.g. days 5, 8 give [day 5, null] then [day 8, null]
                                    // here, while days 5, 8, 9 give [day 5, null] and later [day
                                    // 8, day 9].
                                    if (listnum == i && i == dates1.size() - 1)
                                        FaeditwpartAty.jobTimes.add(longs);//位置一样，及最后一个数添加

                                }


                            }


                        }
                        // Refreshes after every confirm, whether or not anything was added.
                        adapter.notifyDataSetChanged();
                    }
                });
                //步骤3： 显示-CalendarPopupWindow
                calendarPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                //步骤4：设置背景
                brightenWindowSlightly();
            }
        });
        // Left option: jobTimeType becomes 0 and the list and add button are hidden, while
        // jobTimes keeps its pairs.
        lltLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusetlist.setVisibility(View.GONE);
                nextAdd.setVisibility(View.GONE);
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
                tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
                FaeditwpartAty.jobTimeType = 0;
            }
        });
        // Right option: jobTimeType becomes 1 and the list and add button show again.
        lltRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cusetlist.setVisibility(View.VISIBLE);
                nextAdd.setVisibility(View.VISIBLE);
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
                tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
                FaeditwpartAty.jobTimeType = 1;
            }
        });

        // A stored type of 0 is shown by marking the left option and hiding the list; other values
        // keep the layout's default visibility and icons.
        if (FaeditwpartAty.jobTimeType == 0) {
            cusetlist.setVisibility(View.GONE);
            nextAdd.setVisibility(View.GONE);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
        }
        // Any row tap opens the same calendar popup as the add button; the tapped position is
        // ignored, and confirming appends pairs to jobTimes as the add button does rather than
        // replacing that row.
        cusetlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CalendarPopupWindow calendarPopupWindow = new CalendarPopupWindow(JzedatetimeAty.this, dates, new CalendarPopupWindow.OnDatesConfirmedListener() {
                    @Override
                    public void onDatesConfirmed(List<SelectedDate> dates) {
                        brightenWindow();
                        brightenWindow();
                        if (dates != null) {
                            JzedatetimeAty.this.dates = new ArrayList<>();
                            List<Long> dates1 = new ArrayList<>();

                            for (int i = 0; i < dates.size(); i++) {
                                try {
                                    dates1.add(dateFormat.parse(dates.get(i).getYear() + "." + dates.get(i).getMonth() + "." + dates.get(i).getDay()).getTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Identical grouping to the add button's listener: days one day apart
                            // merge into a [first, last] pair, and an isolated day becomes [day,
                            // null].
                            int listnum = 0;
                            for (int i = 0; i < dates1.size(); i++) {
                                Long[] longs = new Long[2];
                                longs[0] = dates1.get(listnum);
                                if (i == 0) {
                                    if (dates1.size() > 1) {
                                        if (dates1.get(i + 1) - dates1.get(i) > 86400000) {
                                            FaeditwpartAty.jobTimes.add(longs);
                                            listnum = i + 1;
                                        }
                                    } else
                                        FaeditwpartAty.jobTimes.add(longs);


                                } else if (listnum < i) {
                                    if (dates1.get(i) - dates1.get(i - 1) > 86400000) {
                                        if (listnum != i - 1)
                                            longs[1] = dates1.get(i - 1);

                                        if (i == dates1.size() - 1) {
                                            FaeditwpartAty.jobTimes.add(longs);
                                            longs = new Long[2];
                                            longs[0] = dates1.get(i);

                                        }

                                        FaeditwpartAty.jobTimes.add(longs);
                                        listnum = i;
                                    } else {
                                        if (i == dates1.size() - 1) {
                                            longs[1] = dates1.get(i);
                                            FaeditwpartAty.jobTimes.add(longs);
                                        }
                                    }
                                } else {
                                    if (listnum == i && i == dates1.size() - 1)
                                        FaeditwpartAty.jobTimes.add(longs);//位置一样，及最后一个数添加

                                }


                            }


                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                //步骤3： 显示-CalendarPopupWindow
                calendarPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                brightenWindowSlightly();
            }
        });

    }


    /**
     * The click and PartJobView callbacks from here on are empty; no presenter call is made here,
     * so only the listeners from initViews drive the screen.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void initData() {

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
    public void showFavoriteJobs(String result) {

    }

    @Override
    public void showRedPacket(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {

    }

    @Override
    public void showFavoriteRemoved(String result) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showChatResult(String result) {

    }

    @Override
    public void showResult(String result) {

    }
}
