/*
 * Binds message templates (HiListBean1) to rows that each have an "in use" checkbox, an
 * edit-selection checkbox, an edit button and a title. Each row is inflated anew, and all row
 * state is read from and written back to the beans. Checking "in use" on one row sets is_select to
 * 0 on every bean in data and 1 on this one, then redraws the list so only that row stays checked.
 * Edit-checkbox changes and edit-button taps go to the two listeners without a null check, so both
 * must be set before the user can touch a row.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.bean.message.hi.HiListBean1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonMsgAdapter extends BaseListAdapter<HiListBean1> {
    private OnSelectChangeListener selectListener;
    private int         lastPosition;
    private OnEditClickListener editListener;
    /**
     * Maps row position to its "in use" checked state, rebuilt from scratch whenever a row is
     * checked.
     */
    public  HashMap<Integer, Boolean> checkedStates;
    private List<HiListBean1> items = new ArrayList<>();

    public CommonMsgAdapter(Context context, List<HiListBean1> dataList) {
        super(context, dataList);
    }

    public void setSelectListener(OnSelectChangeListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 编辑监听
     */
    public void setEditListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    /**
     * 初始化控制容器
     */
    private void initCheckedStates() {
        // Every position is reset to false. The map size follows data at the time of the call.
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, List<HiListBean1> dataList, LayoutInflater inflater) {
        // convertView is never reused, so every call pays a full inflate and lookups.
        convertView = inflater.inflate(R.layout.item_of_commonmsg, null, false);
        String listText = dataList.get(position).getTitle();
        final HiListBean1 hiListBean = dataList.get(position);
        final CheckBox checkUse = (CheckBox) convertView.findViewById(R.id.cb_onuse);
        final CheckBox cb_edit = (CheckBox) convertView.findViewById(R.id.cb_edit);
        // Default rows never show the edit checkbox, here or in the block below.
        if (hiListBean.getIs_default() == 1) {
            cb_edit.setVisibility(View.GONE);
            cb_edit.setChecked(false);
        } else {
            if (hiListBean.getIsshow() == 1) {
                cb_edit.setVisibility(View.VISIBLE);
            } else {
                cb_edit.setVisibility(View.GONE);
            }
            // isselect carries the edit-checkbox state across redraws. It is applied before any
            // listener is attached, so restoring it does not report a change.
            if (hiListBean.getIsselect() == 1) {
                cb_edit.setChecked(true);
            } else {
                cb_edit.setChecked(false);
            }
        }


        // This pass overrides the visibility chosen above. For example, is_default 0, isshow 1 and
        // is_select 1 first makes cb_edit visible, then hides it here because the row is in use.
        if (hiListBean.getIs_select() == 1) {
            cb_edit.setVisibility(View.GONE);
            checkUse.setChecked(true);
        } else {
            if (hiListBean.getIsshow() == 1 && hiListBean.getIs_default() != 1) {
                cb_edit.setVisibility(View.VISIBLE);
            } else {
                cb_edit.setVisibility(View.GONE);
            }
            checkUse.setChecked(false);
        }

        // Reports 1 when checked and 0 when unchecked, together with the bound position, after
        // mirroring the value into the bean.
        cb_edit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hiListBean.setIsselect(1);
                    selectListener.onSelectChanged(1, position);

                } else {
                    hiListBean.setIsselect(0);
                    selectListener.onSelectChanged(0, position);
                }
            }
        });

        //找到修改按钮并绑定Tag
        LinearLayout iv_edit = (LinearLayout) convertView.findViewById(R.id.iv_edit);
        // The tags carry the row position into the click handlers, which read it back with an int
        // cast.
        checkUse.setTag(position);
        iv_edit.setTag(position);


        if (hiListBean.getIs_default() == 1) {
            iv_edit.setVisibility(View.GONE);
        } else {
            iv_edit.setVisibility(View.VISIBLE);
        }

        //为栏目配置显示的文本
        TextView textView = (TextView) convertView.findViewById(R.id.tv_msg);
        textView.setText(listText);
        //实现修改按钮监听
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.onEditClick((int) v.getTag());
            }
        });

        checkUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does not change the map; only a check clears the map and marks this
                // row, and makes its bean the only one in use, so every row redraws to match.
                if (isChecked) {
                    initCheckedStates();
                    checkedStates.put((int) checkUse.getTag(), true);
                    for (HiListBean1 bean : data) {
                        bean.setIs_select(0);
                    }
                    hiListBean.setIs_select(1);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the position stored in the edit button's tag.
     */
    public interface OnEditClickListener {
        /**
         * 修改点击
         */
        void onEditClick(int position);


    }

    /**
     * select is 1 when the edit checkbox became checked and 0 when it was cleared.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged(int select, int position);
    }
}
