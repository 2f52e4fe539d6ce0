/*
 * Holds one flat set of settings values as a Serializable bean with a getter and setter for each
 * field and no other logic. Most values are kept as String, while six are int. Nothing here
 * parses, validates or links fields: each setter overwrites one field and each getter returns it
 * as stored. No serialVersionUID is declared, so the JVM computes one from the class shape, and
 * adding, removing or retyping a field makes copies serialized before the change fail to read
 * back.
 */
package com.dalvivio.zlapp.bean.varsetting;

import java.io.Serializable;

public class SetingAllBean implements Serializable {



    /**
     * alert_title and alert_message start as empty strings, not null, so a fresh instance can be
     * read and shown without a null check until a setter passes null. These two and alert_type
     * have no access modifier, so other classes in this package can read and write them directly
     * as well as through the accessors.
     */
    String alert_title="";
    String alert_message="";
    // 弹框类型
    int alert_type;



    /**
     * Returns 0 when never set, since the int field has no initializer; this class gives no
     * meaning to any particular value.
     */
    public int getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(int alert_type) {
        this.alert_type = alert_type;
    }

    public String getAlert_title() {
        return alert_title;
    }

    public void setAlert_title(String alert_title) {
        this.alert_title = alert_title;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public void setAlert_message(String alert_message) {
        this.alert_message = alert_message;
    }

    /**
     * Plain int with default 0 and no bound check, so a negative or very large value is stored
     * exactly as given.
     */
    private int ad_chongzhi_min;

    public int getAd_chongzhi_min() {
        return ad_chongzhi_min;
    }

    public void setAd_chongzhi_min(int ad_chongzhi_min) {
        this.ad_chongzhi_min = ad_chongzhi_min;
    }


    /**
     * 是否开放快速简历
     */
    private int fast_resume;

    /**
     * Held as an int rather than a boolean, so any number can be stored; the reader decides how to
     * test it, for example against 0.
     */
    public int getFast_resume() {
        return fast_resume;
    }

    public void setFast_resume(int fast_resume) {
        this.fast_resume = fast_resume;
    }

    /**
     * From here on every String field has no initializer and reads null until set, unlike the two
     * alert strings above, so callers must check for null.
     */
    private String zlb_to_jifen_num;
    private String content_ver;
    /**
     * Kept as text, not a number; a caller that needs an int has to parse it itself and handle
     * null or non-numeric text, since no parsing happens here.
     */
    private String page_size;
    private String location_time;
    private String timer_b;
    private String sms_section_time;
    private String yixiang_count;
    private String img_count_num;
    private String zan_count_num;
    private String kongjian_img_count;
    private String kongjian_txt_max;
    private String pinglun_txt_max;
    /**
     * The low and high values are two separate strings; nothing checks that one is below the other
     * or that either is numeric.
     */
    private String hongbao_low;
    private String hongbao_high;
    private String dashang_low;
    private String dashang_high;
    private String xueli_str_c;
    private String nianxian_str_c;
    private String xueli_str;
    private String nianxian_str;
    private String hangye_str;
    private String guimo_str;
    private String company_info_max;
    private String so_pay_str;
    private String mianshi_sms_zld_num;
    private String jubao_class;
    /**
     * These three are int, unlike the strings around them, so they read 0 rather than null when
     * unset, and an unset value cannot be told apart from an explicit 0.
     */
    private int vip_xingxiang_num;
    private int vip_product_num;
    private int dazhaohu_num;
    private String rongzi_status;

    /**
     * Each getter returns the stored reference as is; String is immutable, so a caller cannot
     * change the stored value through what it gets back.
     */
    public String getZlb_to_jifen_num() {
        return zlb_to_jifen_num;
    }

    /**
     * Each setter stores its argument as given, including null or empty text, and replaces the
     * earlier value without any check or notification.
     */
    public void setZlb_to_jifen_num(String zlb_to_jifen_num) {
        this.zlb_to_jifen_num = zlb_to_jifen_num;
    }

    public String getContent_ver() {
        return content_ver;
    }

    public void setContent_ver(String content_ver) {
        this.content_ver = content_ver;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getLocation_time() {
        return location_time;
    }

    public void setLocation_time(String location_time) {
        this.location_time = location_time;
    }

    public String getTimer_b() {
        return timer_b;
    }

    public void setTimer_b(String timer_b) {
        this.timer_b = timer_b;
    }

    public String getSms_section_time() {
        return sms_section_time;
    }

    public void setSms_section_time(String sms_section_time) {
        this.sms_section_time = sms_section_time;
    }

    public String getYixiang_count() {
        return yixiang_count;
    }

    public void setYixiang_count(String yixiang_count) {
        this.yixiang_count = yixiang_count;
    }

    public String getImg_count_num() {
        return img_count_num;
    }

    public void setImg_count_num(String img_count_num) {
        this.img_count_num = img_count_num;
    }

    public String getZan_count_num() {
        return zan_count_num;
    }

    public void setZan_count_num(String zan_count_num) {
        this.zan_count_num = zan_count_num;
    }

    public String getKongjian_img_count() {
        return kongjian_img_count;
    }

    public void setKongjian_img_count(String kongjian_img_count) {
        this.kongjian_img_count = kongjian_img_count;
    }

    public String getKongjian_txt_max() {
        return kongjian_txt_max;
    }

    public void setKongjian_txt_max(String kongjian_txt_max) {
        this.kongjian_txt_max = kongjian_txt_max;
    }

    public String getPinglun_txt_max() {
        return pinglun_txt_max;
    }

    public void setPinglun_txt_max(String pinglun_txt_max) {
        this.pinglun_txt_max = pinglun_txt_max;
    }

    public String getHongbao_low() {
        return hongbao_low;
    }

    public void setHongbao_low(String hongbao_low) {
        this.hongbao_low = hongbao_low;
    }

    public String getHongbao_high() {
        return hongbao_high;
    }

    public void setHongbao_high(String hongbao_high) {
        this.hongbao_high = hongbao_high;
    }

    public String getDashang_low() {
        return dashang_low;
    }

    public void setDashang_low(String dashang_low) {
        this.dashang_low = dashang_low;
    }

    public String getDashang_high() {
        return dashang_high;
    }

    public void setDashang_high(String dashang_high) {
        this.dashang_high = dashang_high;
    }

    public String getXueli_str_c() {
        return xueli_str_c;
    }

    public void setXueli_str_c(String xueli_str_c) {
        this.xueli_str_c = xueli_str_c;
    }

    public String getNianxian_str_c() {
        return nianxian_str_c;
    }

    public void setNianxian_str_c(String nianxian_str_c) {
        this.nianxian_str_c = nianxian_str_c;
    }

    public String getXueli_str() {
        return xueli_str;
    }

    public void setXueli_str(String xueli_str) {
        this.xueli_str = xueli_str;
    }

    public String getNianxian_str() {
        return nianxian_str;
    }

    public void setNianxian_str(String nianxian_str) {
        this.nianxian_str = nianxian_str;
    }

    public String getHangye_str() {
        return hangye_str;
    }

    public void setHangye_str(String hangye_str) {
        this.hangye_str = hangye_str;
    }

    public String getGuimo_str() {
        return guimo_str;
    }

    public void setGuimo_str(String guimo_str) {
        this.guimo_str = guimo_str;
    }

    public String getCompany_info_max() {
        return company_info_max;
    }

    public void setCompany_info_max(String company_info_max) {
        this.company_info_max = company_info_max;
    }

    public String getSo_pay_str() {
        return so_pay_str;
    }

    public void setSo_pay_str(String so_pay_str) {
        this.so_pay_str = so_pay_str;
    }

    public String getMianshi_sms_zld_num() {
        return mianshi_sms_zld_num;
    }

    public void setMianshi_sms_zld_num(String mianshi_sms_zld_num) {
        this.mianshi_sms_zld_num = mianshi_sms_zld_num;
    }

    public String getJubao_class() {
        return jubao_class;
    }

    public void setJubao_class(String jubao_class) {
        this.jubao_class = jubao_class;
    }

    public int getVip_xingxiang_num() {
        return vip_xingxiang_num;
    }

    public void setVip_xingxiang_num(int vip_xingxiang_num) {
        this.vip_xingxiang_num = vip_xingxiang_num;
    }

    public int getVip_product_num() {
        return vip_product_num;
    }

    public void setVip_product_num(int vip_product_num) {
        this.vip_product_num = vip_product_num;
    }

    public int getDazhaohu_num() {
        return dazhaohu_num;
    }

    public void setDazhaohu_num(int dazhaohu_num) {
        this.dazhaohu_num = dazhaohu_num;
    }

    public String getRongzi_status() {
        return rongzi_status;
    }

    public void setRongzi_status(String rongzi_status) {
        this.rongzi_status = rongzi_status;
    }



}
