/*
 * Serializable holder for version-check data: a version string, an update flag, a download URL,
 * change notes, the version of new content, a login state and an integer package version code.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

/**
 * Only plain getters and setters; nothing checks is_up or is_login, so any int that is set is kept
 * as given.
 */
public class AppvarBean implements Serializable {

    private String ver;//版本号
    private int is_up;//是否有新版本1是了0否
    private String url;//下载地址
    private String ver_info;//更新内容
    private String content_ver;//新内容的版本
    private int is_login;//登录状态
    private int vcode;//软件安装包版本号

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer_info() {
        return ver_info;
    }

    public void setVer_info(String ver_info) {
        this.ver_info = ver_info;
    }

    public String getContent_ver() {
        return content_ver;
    }

    public void setContent_ver(String content_ver) {
        this.content_ver = content_ver;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }
}
