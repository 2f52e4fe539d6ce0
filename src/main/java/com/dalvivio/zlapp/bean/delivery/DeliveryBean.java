/*
 * Plain mutable holder for a delivery record: an int id, a nested JobBoxBean and an int is_view,
 * read and written only through getters and setters; unlike the other beans here it is not
 * Serializable.
 */
package com.dalvivio.zlapp.bean.delivery;

import com.dalvivio.zlapp.bean.JobBoxBean;

public class DeliveryBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public JobBoxBean getJob_box() {
        return job_box;
    }

    public void setJob_box(JobBoxBean job_box) {
        this.job_box = job_box;
    }

    private JobBoxBean job_box;

    public int getIs_view() {
        return is_view;
    }

    public void setIs_view(int is_view) {
        this.is_view = is_view;
    }

    private  int is_view;
}
