/*
 * Carries a response status, its result_str and a flat list of JoblistBean rows, each behind a
 * plain getter and setter.
 */
package com.dalvivio.zlapp.bean.jobotherlist;

import com.dalvivio.zlapp.bean.job.JoblistBean;

import java.io.Serializable;
import java.util.List;

public class OtherBeans implements Serializable {


	/**
	 * Starts at 0, the same as the int default, and stays 0 unless setResult_status is called.
	 * data stays null, not empty, until set.
	 */
	private int result_status = 0;

	private String result_str;

	private List<JoblistBean> data;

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

	public List<JoblistBean> getData() {
		return data;
	}

	public void setData(List<JoblistBean> data) {
		this.data = data;
	}

	
}
