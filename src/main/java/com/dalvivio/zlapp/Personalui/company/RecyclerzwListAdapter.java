package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.company.JobListBean;
import com.dalvivio.zlapp.untils.AppNavigator;

import java.util.List;

/**
 * The company's open positions on its detail page: name, pay range, area, years and education;
 * a tap opens the position's detail.
 */
public class RecyclerzwListAdapter extends RecyclerView.Adapter<RecyclerzwListAdapter.ViewHolder> {
    private final Context context;
    private final List<JobListBean> jobs;

    /**
     * type is the company screen's "type" extra; every type lists the same way.
     */
    public RecyclerzwListAdapter(Context context, List<JobListBean> jobs, int type) {
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_of_companydetail_job, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JobListBean job = jobs.get(position);
        holder.name.setText(job.getJob_name());
        holder.pay.setText(job.getPaylow() + "-" + job.getPayhight());
        holder.location.setText(job.getDiqu());
        holder.exp.setText(job.getNianxian());
        holder.edu.setText(job.getXueli());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", job.getId());
                AppNavigator.openJobDetail(context, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobs == null ? 0 : jobs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView pay;
        final TextView location;
        final TextView exp;
        final TextView edu;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name_of_job_resume);
            pay = (TextView) itemView.findViewById(R.id.tv_arrange_of_pay_resume);
            location = (TextView) itemView.findViewById(R.id.tv_location_resume);
            exp = (TextView) itemView.findViewById(R.id.tv_exp_resume);
            edu = (TextView) itemView.findViewById(R.id.tv_edu_resume);
        }
    }
}
