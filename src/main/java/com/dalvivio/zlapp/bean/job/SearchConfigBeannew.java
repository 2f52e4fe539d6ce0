/*
 * Holds one page of search results: the paging counts, an eid, a yixiang list and the job rows in
 * data. Gson's @SerializedName maps the camel-case fields to their underscore JSON keys. An
 * instance of this class sits in the data field of SearchJobBeannew. Every accessor only reads or
 * writes its field, with no checks.
 */
package com.dalvivio.zlapp.bean.job;

import com.google.gson.annotations.SerializedName;
import com.dalvivio.zlapp.bean.search.YixiangBean;

import java.io.Serializable;
import java.util.List;

public class SearchConfigBeannew implements Serializable {
	
	   @SerializedName("total_count")
	    private int totalCount;
	    @SerializedName("page_size")
	    private int pageSize;
	    @SerializedName("eid")
	    private int eid;
	    @SerializedName("yixiang")
	    private List<YixiangBean> yixiang;
	    @SerializedName("data")
	    private List<JoblistBean> data;
	    /**
	     * These two fields have no annotation, so under Gson's default naming their JSON keys are
	     * the field names as written. They are separate from the same-named fields in
	     * SearchJobBeannew, and nothing here copies values between the two classes.
	     */
	    private List<JoblistBean> top_info;
	    private String key_str;
	    
	    public int getTotalCount() {
			return totalCount;
		}
		public String getKey_str() {
			return key_str;
		}
		public void setKey_str(String key_str) {
			this.key_str = key_str;
		}
		public List<JoblistBean> getTop_info() {
			return top_info;
		}
		public void setTop_info(List<JoblistBean> top_info) {
			this.top_info = top_info;
		}
		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}
		public int getPageSize() {
			return pageSize;
		}
		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}
		public int getEid() {
			return eid;
		}
		public void setEid(int eid) {
			this.eid = eid;
		}
		public List<YixiangBean> getYixiang() {
			return yixiang;
		}
		public void setYixiang(List<YixiangBean> yixiang) {
			this.yixiang = yixiang;
		}
		public List<JoblistBean> getData() {
			return data;
		}
		public void setData(List<JoblistBean> data) {
			this.data = data;
		}
		
	    /**
	     * The text is labelled SearchConfigBean and omits top_info and key_str, so a logged
	     * instance does not show those two values.
	     */
	    @Override
		public String toString() {
			return "SearchConfigBean{" +
	                "totalCount=" + totalCount +
	                ", pageSize=" + pageSize +
	                ", eid=" + eid +
	                ", yixiang=" + yixiang +
	                ", data=" + data +
	                '}';
	    }
}
