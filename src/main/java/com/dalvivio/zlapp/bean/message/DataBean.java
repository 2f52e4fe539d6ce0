/*
 * Carries the data payload of MessageBeans: five int counters, three long values, a job id, a
 * last_gonggao_num int and a nested GonggaoBean. Primitive fields read 0 until set and gonggao
 * reads null, so callers must check it before use. Because the class is Serializable, serializing
 * a bean whose gonggao is non-null succeeds only if that object is Serializable as well.
 */
package com.dalvivio.zlapp.bean.message;

import java.io.Serializable;

public class DataBean implements Serializable {
    private int gbook_count;
    private int is_fav_count;
    private int fav_no_click;
    private int is_view_count;
    private int view_no_click;
    /**
     * These three are long rather than int, so they hold values past the int range without
     * truncation.
     */
    private long last_g_time;
    private long last_fav_time;
    private long last_view_time;

    public int getLast_gonggao_num() {
        return last_gonggao_num;
    }

    public void setLast_gonggao_num(int last_gonggao_num) {
        this.last_gonggao_num = last_gonggao_num;
    }

    /**
     * Declared after its accessors rather than with the other fields, but it behaves like them and
     * reads 0 until set.
     */
    private  int last_gonggao_num;




    public GonggaoBean getGonggao() {
        return gonggao;
    }

    public void setGonggao(GonggaoBean gonggao) {
        this.gonggao = gonggao;
    }

    /**
     * The only reference field here, so the only one that can be null.
     */
    private GonggaoBean gonggao;

    public int getNow_job_id() {
        return now_job_id;
    }

    public void setNow_job_id(int now_job_id) {
        this.now_job_id = now_job_id;
    }

    private int now_job_id;
    public long getLast_g_time() {
        return last_g_time;
    }

    public long getLast_fav_time() {
        return last_fav_time;
    }

    public long getLast_view_time() {
        return last_view_time;
    }

    public void setLast_g_time(long last_g_time) {
        this.last_g_time = last_g_time;
    }

    public void setLast_fav_time(long last_fav_time) {
        this.last_fav_time = last_fav_time;
    }

    public void setLast_view_time(long last_view_time) {
        this.last_view_time = last_view_time;
    }

    public int getGbook_count() {
        return gbook_count;
    }

    public void setGbook_count(int gbook_count) {
        this.gbook_count = gbook_count;
    }

    public int getIs_fav_count() {
        return is_fav_count;
    }

    public void setIs_fav_count(int is_fav_count) {
        this.is_fav_count = is_fav_count;
    }

    public int getFav_no_click() {
        return fav_no_click;
    }

    public void setFav_no_click(int fav_no_click) {
        this.fav_no_click = fav_no_click;
    }

    public int getIs_view_count() {
        return is_view_count;
    }

    public void setIs_view_count(int is_view_count) {
        this.is_view_count = is_view_count;
    }

    public int getView_no_click() {
        return view_no_click;
    }

    public void setView_no_click(int view_no_click) {
        this.view_no_click = view_no_click;
    }
}
