package com.dalvivio.zlapp.bean.job;

import java.io.Serializable;
import java.util.List;

/**
 * People who looked at a job or a resume.
 */
public class JobLookBean implements Serializable {
    private int result_status;
    private String result_str;
    private List<DataBean> data;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int uid;
        private String realname;
        private String avatar;
        private int now_job_id;
        private String ytx_id;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getNow_job_id() {
            return now_job_id;
        }

        public void setNow_job_id(int now_job_id) {
            this.now_job_id = now_job_id;
        }

        public String getYtx_id() {
            return ytx_id;
        }

        public void setYtx_id(String ytx_id) {
            this.ytx_id = ytx_id;
        }
    }
}
