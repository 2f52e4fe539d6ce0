/*
 * Wraps a search response: an int result_status and result_str text beside the SearchConfigBeannew
 * page held in data. @SerializedName ties the camel-case fields to underscore JSON keys.
 */
package com.dalvivio.zlapp.bean.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchJobBeannew implements Serializable {
	
    @SerializedName("result_status")
    private int resultStatus;
    @SerializedName("result_str")
    private String resultStr;
    @SerializedName("data")
    private SearchConfigBeannew data;
    /**
     * top_info and key_str exist here and also inside data as separate fields. Setting them at one
     * level leaves the other level unchanged.
     */
    private List<JoblistBean> top_info;
    private String key_str;

    public int getResultStatus() {
        return resultStatus;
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

	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public SearchConfigBeannew getData() {
        return data;
    }

    public void setData(SearchConfigBeannew data) {
        this.data = data;
    }



    /**
     * Prints resultStr in single quotes and nests data's own toString, which is "null" when data
     * is unset. top_info and key_str are left out.
     */
    @Override
	public String toString() {
        return "SearchJobBean{" +
                "resultStatus=" + resultStatus +
                ", resultStr='" + resultStr + '\'' +
                ", data=" + data +
                '}';
    }
}
