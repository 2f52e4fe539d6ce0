/*
 * Builds a weekly structure: the constructor fills time_data with seven Tgxzsd entries, Monday
 * through Sunday in that order, each holding an empty List<Integer>. Index 0 is Monday and index 6
 * is Sunday until setTime_data replaces the list.
 */
package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TgxzsdBean implements Serializable  {
    private  List<Tgxzsd> time_data = new ArrayList<>();

    public TgxzsdBean() {
        time_data.add(new Tgxzsd("星期一"));
        time_data.add(new Tgxzsd("星期二"));
        time_data.add(new Tgxzsd("星期三"));
        time_data.add(new Tgxzsd("星期四"));
        time_data.add(new Tgxzsd("星期五"));
        time_data.add(new Tgxzsd("星期六"));
        time_data.add(new Tgxzsd("星期日"));
    }

    /**
     * A non-static inner class, so each Tgxzsd keeps a hidden reference to its TgxzsdBean and can
     * only be created through an instance, as the constructor does. Java serialization of one also
     * writes that outer bean.
     */
    public class Tgxzsd implements Serializable  {
        private  String  time_str = "";
        /**
         * Inside this class this time_data, a List<Integer>, hides the outer List<Tgxzsd> of the
         * same name.
         */
        private  List<Integer> time_data = new ArrayList<>();
        public Tgxzsd(String time_str) {
            this.time_str = time_str;
            this.time_data = new ArrayList<>();
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public List<Integer> getTime_data() {
            return time_data;
        }

        public void setTime_data(List<Integer> time_data) {
            this.time_data = time_data;
        }

    }

    public List<Tgxzsd> getTime_data() {
        return time_data;
    }

    public void setTime_data(List<Tgxzsd> time_data) {
        this.time_data = time_data;
    }
}
