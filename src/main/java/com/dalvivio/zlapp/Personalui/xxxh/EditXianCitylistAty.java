/*
 * Activity for editing the shared city list held in XianCitylistAty.cityList. It copies that list
 * into its own cityList, where rows can be deleted with a per-row icon or reordered by dragging.
 * Only the top-right button writes the edited copy back to the shared list, then returns RESULT_OK
 * and closes. The other path, topBack, does not touch the shared list in the code shown. The
 * DraglistView reports moves through its change listener, which swaps entries in the working copy
 * and redraws.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;
import com.dalvivio.zlapp.custom.draggrid.DraglistView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditXianCitylistAty extends BaseAty1 implements SucaiView{
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.listview)
    DraglistView listview;

    /**
     * Working copy filled from XianCitylistAty.cityList in initViews. Deletes and swaps change
     * only this list until the right button copies it back.
     */
    public List<JosnStrBean> cityList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String szResult) {

    }

    @Override
    public void onPicResult(String szResult) {

    }

    @Override
    public void onVouchResult(String szResult) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // Replaces the shared list's contents with the working copy in place, so holders of the
        // shared list see the edit, then reports RESULT_OK.
        baseTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XianCitylistAty.cityList.clear();
                XianCitylistAty.cityList.addAll(cityList);
                setResult(RESULT_OK);
                finish();
            }
        });
        // Copies the entries, not the list, so edits stay local until confirmed.
        cityList.addAll(XianCitylistAty.cityList);

        com.dalvivio.zlapp.adapter.BaseListAdapter2 adapter = new com.dalvivio.zlapp.adapter.BaseListAdapter2(currentActivity, cityList) {


            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                ViewHolder holder;

                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_xiancitylistedit, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The listener is set again on every bind because position is captured per call. A
                // recycled row keeping an older listener would delete the wrong index.
                holder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                JosnStrBean bean = (JosnStrBean) items.get(position);
                holder.tvCity.setText(bean.getArea_name());
                holder.tvSheng.setText(bean.getP_name());
                // A long press on the move handle enables moving and starts the drag. Returning
                // false leaves the long click unconsumed.
                holder.ivMove.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        listview.setIscanMove(true);
                        listview.startDrag();
                        return false;
                    }
                });
                return convertView;
            }


        };
        listview.setAdapter(adapter);

        listview.setOnChangeListener(new DraglistView.OnChangeListener() {
            @Override
            public void onItemMoved(int from, int to) {

                // Negative or equal indices are ignored. Otherwise the two entries are swapped,
                // not shifted: a move from 2 to 0 exchanges elements 0 and 2 and leaves element 1
                // in place.
                if(from < 0 || to<0 || from == to){

                }else{
                    try {
                        Collections.swap(cityList,from,to);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onDragFinished() {
                // Moving is turned off again after each drag, so the next drag needs another long
                // press on a handle.
                listview.setIscanMove(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiancitylistedit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMessage(String szMsg) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the delete icon, city and province texts, and move handle of one row, bound by id in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_sheng)
        TextView tvSheng;
        @BindView(R.id.iv_move)
        ImageView ivMove;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
