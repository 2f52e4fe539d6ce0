/*
 * Screen for choosing work hours. The left option sets workTimeType 0 and hides the time list; the
 * right option sets 1 and lets the user add, edit or delete time ranges. Every choice is written
 * straight into FawpartAty's static workTimes list and workTimeType field, so the values outlive
 * this screen. initViews binds the views first and then wires all listeners. The title-right
 * button returns RESULT_OK with no Intent data.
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
import com.dalvivio.zlapp.custom.wheel.DatatimePupowindow;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;

public class JztimeAty extends BaseAty1 implements PartJobView {

    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.tv_title_right_blue)
    TextView tvTitleRightBlue;
    @BindView(R.id.llttitle_right_blue)
    LinearLayout llttitleRightBlue;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_jztimeaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different PartJobPresenter by
        // overriding that method.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding has to come first: every view field used below is null until this call.
        ButterKnife.bind(this);

        topBack(llBackBlue);
        tvTitleBlue.setText("上班时段");
        tvLeft.setText("工作后通知");
        tvRight.setText("选择时间段");
        tvTitleRightBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached, because the chosen hours are already stored in
                // FawpartAty's static fields.
                setResult(RESULT_OK);
                finish();
            }
        });
        // First child of the content frame. It is used as the anchor view when the time picker
        // pops up from the bottom after the add button is tapped.
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final DatetimeAdp adapter = new DatetimeAdp(this);
        // The adapter is given FawpartAty.workTimes. The handlers below change that static list
        // and then call notifyDataSetChanged so the rows follow it.
        adapter.setItems(FawpartAty.workTimes);
        cusetlist.setAdapter(adapter);
        adapter.setOnDeleteListener(new DatetimeAdp.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by row position, so a row's position must equal its index in workTimes.
                FawpartAty.workTimes.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        nextAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatatimePupowindow dw = new DatatimePupowindow(JztimeAty.this, "", "", new DatatimePupowindow.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String selectedTime) {
                        // Called on every selection. It pairs with brightenWindowSlightly, which
                        // was called when the picker opened.
                        brightenWindow();
                        try {
                            // Splits the picked text on '-'. For "09:00-18:00" this gives
                            // {"09:00", "18:00"}; any parts after the second are dropped. Text
                            // without '-' throws on index 1, the empty catch below swallows it,
                            // and the list stays unchanged.
                            String s[] = {selectedTime.split("-")[0], selectedTime.split("-")[1]};

                            //时间范围
                            FawpartAty.workTimes.add(s);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }

                    }
                });
                dw.showAtLocation(parentView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });
        lltLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left option: hides the list and the add button, shows the left radio icon as
                // checked and records type 0. The stored ranges themselves are kept.
                cusetlist.setVisibility(View.GONE);
                nextAdd.setVisibility(View.GONE);
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
                tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
                FawpartAty.workTimeType = 0;
            }
        });
        lltRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right option: the mirror of the left handler. It shows the list and add button
                // again and records type 1.
                cusetlist.setVisibility(View.VISIBLE);
                nextAdd.setVisibility(View.VISIBLE);
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
                tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
                FawpartAty.workTimeType = 1;
            }
        });
        // Restores the left-option look when the screen opens with type 0. For any other value,
        // the layout's own visibility and icons stay as they are.
        if (FawpartAty.workTimeType == 0) {
            cusetlist.setVisibility(View.GONE);
            nextAdd.setVisibility(View.GONE);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
        }
        cusetlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only entries with at least two parts open the picker; a tap on a shorter entry
                // does nothing.
                if (FawpartAty.workTimes.get(position).length > 1) {
                    DatatimePupowindow dw = new DatatimePupowindow(JztimeAty.this, "", "", new DatatimePupowindow.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String selectedTime) {
                            brightenWindow();
                            try {
                                String s[] = {selectedTime.split("-")[0], selectedTime.split("-")[1]};

                                //时间范围
                                FawpartAty.workTimes.set(position, s);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }

                        }
                    });
                    // Anchored to the list itself, unlike the add button, which anchors to
                    // parentView.
                    dw.showAtLocation(parent,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    brightenWindowSlightly();
                }
            }
        });
    }

    /**
     * Empty: every click on this screen goes through the listeners set in initViews.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * initViews and initData make no presenter call, and these PartJobView and refresh callbacks
     * do nothing here.
     */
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
    public void initData() {

    }

    @Override
    public void onMessage(String json) {

    }

    /**
     * Creates a new PartJobPresenter on each call.
     */
    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }


    @Override
    public void showJobClassList(String json) {

    }

    @Override
    public void showJobDetail(String json) {

    }

    @Override
    public void showFavoriteJobs(String json) {

    }

    @Override
    public void showFavoriteRemoved(String json) {

    }

    @Override
    public void showSubmitResult(String json) {

    }

    @Override
    public void showChatResult(String json) {

    }

    @Override
    public void showApplicationList(String json) {

    }

    @Override
    public void showRedPacket(String json) {

    }

    @Override
    public void showResult(String json) {

    }
}
