package com.dalvivio.zlapp.bean.COMPANYBEAN.person.roclaim;

import com.dalvivio.zlapp.bean.company.JobListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of the claim list reply: one page of the company's positions left by unbound recruiters.
 */
public class DataBeanX implements Serializable {
    private List<JobListBean> data;

    public List<JobListBean> getData() {
        return data;
    }

    public void setData(List<JobListBean> data) {
        this.data = data;
    }
}
