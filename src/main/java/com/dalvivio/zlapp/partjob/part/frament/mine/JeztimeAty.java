/*
 * Lets the user choose how working hours are set and edit a list of time ranges for them. Both
 * values live in static fields of FaeditwpartAty: workTimeType and workTimes, which is a list of
 * String arrays. initViews binds the views, shows workTimes through a DatetimeAdp and wires the
 * handlers. The left option sets the type to 0 and hides the list and the add button. The right
 * option sets it to 1 and shows them. The add button and row taps open a DatatimePupowindow, whose
 * callback writes a start/end pair into workTimes. Every edit changes the shared fields as it
 * happens, not when the screen closes.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements PartJobView, but none of the shown code here calls the presenter, so its result
 * callbacks do nothing.
 */
public class JeztimeAty extends BaseAty1 implements PartJobView {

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

    public void initData() {

    }


    @Override
    public void initViews() {
        // Binding must come first, because every line after it uses the bound fields.
        ButterKnife.bind(this);
        topBack(llBackBlue);
        tvTitleBlue.setText("上班时段");
        tvLeft.setText("工作后通知");
        tvRight.setText("选择时间段");

        // The result carries no Intent data. The caller has to read FaeditwpartAty.workTimes and
        // workTimeType, which the handlers below have already updated.
        tvTitleRightBlue.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        // The first child of the content frame is the anchor for the add popup.
        View anchor = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatetimeAdp adapter = new DatetimeAdp(this);
        // The adapter receives the shared list itself, so the delete, add and replace handlers
        // change that list and then call notifyDataSetChanged to redraw it.
        adapter.setItems(FaeditwpartAty.workTimes);
        cusetlist.setAdapter(adapter);
        // pos indexes workTimes directly, and removing an entry moves every later entry down by
        // one.
        adapter.setOnDeleteListener(pos -> {
            FaeditwpartAty.workTimes.remove(pos);
            adapter.notifyDataSetChanged();
        });

        nextAdd.setOnClickListener(v1 -> {
            DatatimePupowindow window = new DatatimePupowindow(this, "", "", time -> {
                // brightenWindow is called first in each picker callback, which pairs it with the
                // brightenWindowSlightly call made after the popup is shown.
                brightenWindow();
                try {
                    // The time text is split on '-'. For example, "09:00-18:00" gives {"09:00",
                    // "18:00"}. Text with no '-' has no index 1, so the exception is swallowed and
                    // nothing is added. For "a-b-c", only "a" and "b" are kept.
                    String[] strs = {time.split("-")[0], time.split("-")[1]};
                    FaeditwpartAty.workTimes.add(strs);
                    adapter.notifyDataSetChanged();
                } catch (Exception ignore) {
                }

            });
            // The popup is placed at the bottom centre of the window, with zero offsets.
            window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            brightenWindowSlightly();
        });

        // Mode 0: the list and the add button are hidden and the radio drawables are swapped.
        // Entries already in workTimes are kept.
        lltLeft.setOnClickListener(v1 -> {
            cusetlist.setVisibility(View.GONE);
            nextAdd.setVisibility(View.GONE);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
            FaeditwpartAty.workTimeType = 0;
        });

        // Mode 1 shows the list and the add button and marks the right option as the selected one.
        lltRight.setOnClickListener(v1 -> {
            cusetlist.setVisibility(View.VISIBLE);
            nextAdd.setVisibility(View.VISIBLE);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
            FaeditwpartAty.workTimeType = 1;

        });

        // Only mode 0 is restyled on entry. For any other value, the visibility and drawables set
        // in the layout stay as they are.
        if (FaeditwpartAty.workTimeType == 0) {
            cusetlist.setVisibility(View.GONE);
            nextAdd.setVisibility(View.GONE);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio1), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_radio0), null, null, null);
        }

        // Taps on rows whose array has fewer than two entries are ignored. Otherwise the picker
        // result replaces the entry at this position, using the same split as when adding.
        cusetlist.setOnItemClickListener((parent, view1, position, id) -> {
            if (FaeditwpartAty.workTimes.get(position).length > 1) {
                DatatimePupowindow window = new DatatimePupowindow(this, "", "", time -> {
                    brightenWindow();
                    try {
                        String[] strs = {time.split("-")[0], time.split("-")[1]};
                        FaeditwpartAty.workTimes.set(position, strs);
                        adapter.notifyDataSetChanged();
                    } catch (Exception ignore) {

                    }
                });
                // Here the ListView parent is the anchor, rather than the content child used by
                // the add button.
                window.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Creation goes through newPresenter, so a subclass can supply a different PartJobPresenter by
     * overriding that method alone.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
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
    public void showResult(String message) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showJobClassList(String succResult) {

    }

    @Override
    public void showJobDetail(String succResult) {

    }

    @Override
    public void showFavoriteJobs(String succResult) {

    }

    @Override
    public void showFavoriteRemoved(String succResult) {

    }

    @Override
    public void showSubmitResult(String succResult) {

    }

    @Override
    public void showChatResult(String succResult) {

    }

    @Override
    public void showApplicationList(String succResult) {

    }

    @Override
    public void showRedPacket(String succResult) {

    }
    public void onRefresh2() {

    }
}
