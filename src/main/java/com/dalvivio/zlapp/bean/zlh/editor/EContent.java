package com.dalvivio.zlapp.bean.zlh.editor;

import java.io.Serializable;

/**
 * What the editor is about to insert: "img", "video" or "txt".
 */
public class EContent implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
