/*
 * Holds the payload of an order check: an order id, the double values jine and user_jine, an int
 * status and resume_sl. Gson @SerializedName maps each key to a field.
 */
package com.dalvivio.zlapp.bean.payorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单校验信息
 */
public class OrderInfoBean implements Serializable {
    @SerializedName("order_id")
    private String orderId;
    /**
     * Stored as a binary double, so values with fractions are not exact; 0.1 + 0.2 gives
     * 0.30000000000000004. Round the value before showing or comparing it.
     */
    @SerializedName("jine")
    private double jine;
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("user_jine")
    private double userJine;

    /**
     * The only field that keeps its snake_case name in Java. Its annotation matches the field
     * name, so the binding is the same as without the annotation.
     */
    @SerializedName("resume_sl")
    private int resume_sl;

    public int getResume_sl() {
        return resume_sl;
    }

    public void setResume_sl(int resume_sl) {
        this.resume_sl = resume_sl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getUserJine() {
        return userJine;
    }

    public void setUserJine(double userJine) {
        this.userJine = userJine;
    }

    @Override
    public String toString() {
        // Leaves out resume_sl, so log lines built from this string never show that field.
        return "OrderInfoBean{" +
                "orderId='" + orderId + '\'' +
                ", jine=" + jine +
                ", orderStatus=" + orderStatus +
                ", userJine=" + userJine +
                '}';
    }
}
