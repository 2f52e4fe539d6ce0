package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.WPART.mine.coll.CollBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the part-time jobs the seeker collected. The check box shows while a row's cheeck is 1
 * and is ticked while its ischeeck is 2; a tap reports 1 (ticked) or 0 with the row to the
 * CheckListener, which keeps the state.
 */
public class CollectionAdapterW extends SuperBaseAdapter<CollBean.DataBeanX.DataBean> {
    private CheckListener checkListener;

    public CollectionAdapterW(Context context, List<CollBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int position, CollBean.DataBeanX.DataBean item) {
        return R.layout.core_item_collection_job;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollBean.DataBeanX.DataBean item, int position) {
        CollBean.DataBeanX.DataBean.JobBean job = item.getJob();
        if (job != null && job.getJob_info() != null) {
            holder.setText(R.id.core_tv_job_name, job.getJob_info().getTitle());
            holder.setText(R.id.core_tv_job_info, job.getJob_info().getClass_name() + "  " + job.getJob_info().getAdd_str());
            holder.setText(R.id.core_tv_job_pay, job.getJob_info().getW_pay());
        }
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.core_cb_collection);
        checkBox.setVisibility(item.getCheeck() == 1 ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.getIscheeck() == 2);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onCheck(checkBox.isChecked() ? 1 : 0, item);
                }
            }
        });
    }

    public void setOnCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    public interface CheckListener {
        void onCheck(int checkCount, CollBean.DataBeanX.DataBean data);
    }
}
