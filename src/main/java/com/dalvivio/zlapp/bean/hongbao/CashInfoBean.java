/*
 * Gson maps a JSON object with the keys num, hash_str, hb_type and hb_jine onto four camel-case
 * fields through @SerializedName. The class is Serializable so that RedbagBean, which nests it in
 * its data field, can be serialized as a whole.
 */
package com.dalvivio.zlapp.bean.hongbao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashInfoBean implements Serializable {
	
	@SerializedName("num")
	private int num;
	@SerializedName("hash_str")
	private String hashStr;
	@SerializedName("hb_type")
	private int hbType;
	/**
	 * Held as a double, so an amount such as 0.1 is stored as the nearest binary fraction, and a
	 * missing key or JSON null leaves 0.0.
	 */
	@SerializedName("hb_jine")
	private double hbJine;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getHashStr() {
		return hashStr;
	}

	public void setHashStr(String hashStr) {
		this.hashStr = hashStr;
	}

	public int getHbType() {
		return hbType;
	}

	public void setHbType(int hbType) {
		this.hbType = hbType;
	}

	public double getHbJine() {
		return hbJine;
	}

	public void setHbJine(double hbJine) {
		this.hbJine = hbJine;
	}

	@Override
	public String toString() {
		return "CashInfoBean{" +
				"num=" + num +
				", hashStr='" + hashStr + '\'' +
				", hbType=" + hbType +
				", hbJine=" + hbJine +
				'}';
	}
}
