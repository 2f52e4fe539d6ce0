/*
 * Pairs an int id with a skill_str text, both held as given, with 0 and null before any setter
 * runs.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.skill;

import java.io.Serializable;

public class DataBean implements Serializable {
    private int id;
    private String skill_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkill_str() {
        return skill_str;
    }

    public void setSkill_str(String skill_str) {
        this.skill_str = skill_str;
    }
}
