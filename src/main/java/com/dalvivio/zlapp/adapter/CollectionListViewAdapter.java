package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.JobBoxBean;
import com.dalvivio.zlapp.bean.collection.JobInfoBean1;

import java.util.List;

/**
 * The user's saved jobs. An entry whose cheeck is 1 shows its check box, checked when its
 * ischeeck is 2; ticking or clearing it tells the OnJobCheckedChangeListener (1 for ticked, 0 for
 * cleared). A tap on a row goes to the OnItemClickListener.
 */
public class CollectionListViewAdapter extends RecyclerView.Adapter<CollectionListViewAdapter.Holder> {

    public interface OnJobCheckedChangeListener {
        void onJobCheckedChanged(int position, JobInfoBean1 entity);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object object, int position);
    }

    private final Context context;
    private final List<JobInfoBean1> jobs;
    private OnJobCheckedChangeListener checkListener;
    private OnItemClickListener itemClickListener;

    public CollectionListViewAdapter(Context context, List<JobInfoBean1> jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    public void setOnJobCheckListener(OnJobCheckedChangeListener listener) {
        this.checkListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.core_item_collection_job, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final JobInfoBean1 entity = jobs.get(position);
        JobBoxBean job = entity.getJobBox();
        holder.name.setText(job == null ? "" : job.getJobName());
        holder.info.setText(job == null ? "" : job.getNickName() + "  " + job.getDiqu());
        holder.pay.setText(job == null ? "" : job.getPaylow() + "k-" + job.getPayhight() + "k");
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(entity.getCheeck() == 1 ? View.VISIBLE : View.GONE);
        holder.check.setChecked(entity.getIscheeck() == 2);
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                entity.setIscheeck(isChecked ? 2 : 0);
                if (checkListener != null) {
                    checkListener.onJobCheckedChanged(isChecked ? 1 : 0, entity);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, entity, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobs == null ? 0 : jobs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView info;
        final TextView pay;

        Holder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.core_cb_collection);
            name = (TextView) view.findViewById(R.id.core_tv_job_name);
            info = (TextView) view.findViewById(R.id.core_tv_job_info);
            pay = (TextView) view.findViewById(R.id.core_tv_job_pay);
        }
    }
}
