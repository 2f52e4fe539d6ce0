/*
 * Serializable holder for one person record: numeric ids and flags, a set of text fields, a list
 * of strings and a list of nested KongjianPicBean image entries, each reached through a plain
 * getter and setter. Every String field declared directly in this class starts as the empty
 * string, so its getter returns "" rather than null unless a setter is given null. The two lists
 * and the int fields get Java's defaults of null and 0. Nothing is validated, and setters keep
 * whatever reference they receive.
 */
package com.dalvivio.zlapp.bean.chatperson;

import java.io.Serializable;
import java.util.List;

public class ChatperDBean implements Serializable {

    /**
     * None of the int fields has an initialiser, so an instance built without setters reports 0
     * for each.
     */
    private int job_id;
    private int is_guanzhu;
    private int is_show;
    /**
     * The empty-string initialisers here and on the following String fields let callers use length
     * or equals on the getters' results without a null check, as long as no setter has been passed
     * null.
     */
    private String all_tag = "";
    private String avatar="";
    private String beizhu="";
    private String beizhu_desc="";
    private String hx_id = "";
    private int is_friend;
    private int is_hmd;
    private String job_list_str = "";
    private String laiyuan = "";
    private String qianming = "";
    private String realname = "";
    private String tag_list = "";
    private String tel_list = "";
    private int uid;
    private int usex;
    private String xiangguan = "";
    private String yixiang_list_str = "";
    /**
     * No initialiser, so getDiqu returns null, not an empty list, until setDiqu is called.
     */
    private List<String> diqu;
    /**
     * Serialising this object writes the list and each KongjianPicBean in it, so both the list
     * implementation and the element type must be Serializable.
     */
    private List<KongjianPicBean> kongjian_pic;

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getAll_tag() {
        return all_tag;
    }

    public void setAll_tag(String all_tag) {
        this.all_tag = all_tag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBeizhu_desc() {
        return beizhu_desc;
    }

    public void setBeizhu_desc(String beizhu_desc) {
        this.beizhu_desc = beizhu_desc;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_hmd() {
        return is_hmd;
    }

    public void setIs_hmd(int is_hmd) {
        this.is_hmd = is_hmd;
    }

    public String getJob_list_str() {
        return job_list_str;
    }

    public void setJob_list_str(String job_list_str) {
        this.job_list_str = job_list_str;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTag_list() {
        return tag_list;
    }

    public void setTag_list(String tag_list) {
        this.tag_list = tag_list;
    }

    public String getTel_list() {
        return tel_list;
    }

    public void setTel_list(String tel_list) {
        this.tel_list = tel_list;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public String getXiangguan() {
        return xiangguan;
    }

    public void setXiangguan(String xiangguan) {
        this.xiangguan = xiangguan;
    }

    public String getYixiang_list_str() {
        return yixiang_list_str;
    }

    public void setYixiang_list_str(String yixiang_list_str) {
        this.yixiang_list_str = yixiang_list_str;
    }

    public List<String> getDiqu() {
        return diqu;
    }

    /**
     * Stores the caller's list by reference with no copy, so later changes to that list show
     * through getDiqu.
     */
    public void setDiqu(List<String> diqu) {
        this.diqu = diqu;
    }

    public List<KongjianPicBean> getKongjian_pic() {
        return kongjian_pic;
    }

    /**
     * Like setDiqu, this keeps the given list as is and accepts null.
     */
    public void setKongjian_pic(List<KongjianPicBean> kongjian_pic) {
        this.kongjian_pic = kongjian_pic;
    }

    /**
     * Static nested, so it can be created and serialised without an outer ChatperDBean instance.
     * Its String fields start as null, unlike the outer class's.
     */
    public static class KongjianPicBean implements Serializable{

        private int id;
        private int is_avatar;
        private String img_path;
        private String thumb;
        private String  url;
        /**
         * Width and height are plain ints that default to 0, so code that sizes an image from them
         * must handle 0 when they were never set.
         */
        private int img_width;
        private int img_height;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImg_height() {
            return img_height;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public int getImg_width() {
            return img_width;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public int getIs_avatar() {
            return is_avatar;
        }

        public void setIs_avatar(int is_avatar) {
            this.is_avatar = is_avatar;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
