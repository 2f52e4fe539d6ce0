/*
 * Holds a single private double, bd_lat, with no accessors yet.
 */
package com.dalvivio.zlapp.bean.area;

public class AreaBean {

    private double bd_lat;


}
