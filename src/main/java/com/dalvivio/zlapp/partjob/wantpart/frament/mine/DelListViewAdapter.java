package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the seeker's part-time intentions with a check box each. A row is checked when its
 * ischeeck is 2; a tap reports 1 (checked) or 0 (unchecked) with the row to the listener, which
 * keeps the state.
 */
public class DelListViewAdapter extends SuperBaseAdapter<YxlistBean.DataBeanX.DataBean> {
    private OnCheckStateListener checkStateListener;

    public DelListViewAdapter(Context context, List<YxlistBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int position, YxlistBean.DataBeanX.DataBean item) {
        return R.layout.item_of_delpart;
    }

    @Override
    protected void convert(BaseViewHolder holder, final YxlistBean.DataBeanX.DataBean item, int position) {
        holder.setText(R.id.tv_delpart_title, item.getClass_name());
        holder.setText(R.id.tv_delpart_info, item.getAdd_str());
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_delpart);
        checkBox.setChecked(item.getIscheeck() == 2);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStateListener != null) {
                    checkStateListener.onCheckStateChanged(checkBox.isChecked() ? 1 : 0, item);
                }
            }
        });
    }

    public void setCheckStateListener(OnCheckStateListener listener) {
        checkStateListener = listener;
    }

    public interface OnCheckStateListener {
        void onCheckStateChanged(int position, YxlistBean.DataBeanX.DataBean checkInfo);
    }
}
