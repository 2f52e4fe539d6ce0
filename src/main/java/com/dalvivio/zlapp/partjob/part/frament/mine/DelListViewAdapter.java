package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.FPART.mine.MListBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the employer's published part-time jobs with a check box each. A row is checked when its
 * ischeeck is 2; a tap reports 1 (checked) or 0 (unchecked) with the row to the listener, which
 * keeps the state.
 */
public class DelListViewAdapter extends SuperBaseAdapter<MListBean.DataBeanX.DataBean> {
    private DataChangeListener dataChangeListener;

    public DelListViewAdapter(Context context, List<MListBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int position, MListBean.DataBeanX.DataBean item) {
        return R.layout.item_of_delpart;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MListBean.DataBeanX.DataBean item, int position) {
        holder.setText(R.id.tv_delpart_title, item.getTitle());
        holder.setText(R.id.tv_delpart_info, item.getClass_name() + "  " + item.getPay_num());
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_delpart);
        checkBox.setChecked(item.getIscheeck() == 2);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataChangeListener != null) {
                    dataChangeListener.onDataChanged(checkBox.isChecked() ? 1 : 0, item);
                }
            }
        });
    }

    public void setDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    public interface DataChangeListener {
        void onDataChanged(int isChoose, MListBean.DataBeanX.DataBean data);
    }
}
