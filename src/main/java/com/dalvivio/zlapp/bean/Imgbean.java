/*
 * Public-field holder for one image: an id, a thumbnail and a full URL, and an is_avatar flag kept
 * as a string.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class Imgbean implements Serializable {

    public String id;
    public String thumb;
    public String url;
    public String is_avatar;

    public Imgbean(String id, String thumb, String url, String is_avatar) {
        this.id = id;
        this.thumb = thumb;
        this.url = url;
        this.is_avatar = is_avatar;
    }
}
