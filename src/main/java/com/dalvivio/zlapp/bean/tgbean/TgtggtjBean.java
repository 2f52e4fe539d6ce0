/*
 * Models a statistics response whose data holds a date string and a TongjiBeanX. The TongjiBeanX
 * carries maximum, minimum and summed prices, a summed count and an ArrayList of per-row
 * TongjiBean records. TongjiBeanX is also the type of TgDetailBean's ad_tongji field, so its
 * fields shape both responses. The aggregate fields are read as sent and no method here recomputes
 * them from the rows, so nothing keeps sum_count equal to the rows' counts added up.
 */
package com.dalvivio.zlapp.bean.tgbean;

import java.io.Serializable;
import java.util.ArrayList;

public class TgtggtjBean implements Serializable {

    private int result_status;
    private String result_str;
    private DataBean data;

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_str() {
        return result_str;
    }

    public void setResult_str(String result_str) {
        this.result_str = result_str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A date text stored as sent; nothing here parses it, so its format is whatever the
         * response uses.
         */
        private String tongji_date;
        /**
         * This field tongji is a TongjiBeanX, which itself holds a list also named tongji, so
         * getTongji().getTongji() reaches the rows.
         */
        private TongjiBeanX tongji;

        public String getTongji_date() {
            return tongji_date;
        }

        public void setTongji_date(String tongji_date) {
            this.tongji_date = tongji_date;
        }

        public TongjiBeanX getTongji() {
            return tongji;
        }

        public void setTongji(TongjiBeanX tongji) {
            this.tongji = tongji;
        }

        /**
         * This file and TgDetailBean both use this type, so adding, renaming or retyping a field
         * changes the JSON that both responses accept.
         */
        public static class TongjiBeanX implements Serializable {

            /**
             * max_price and min_price are stored, not computed from the rows. An absent key leaves
             * 0.0, so a minimum of 0.0 may stand for a missing value.
             */
            private double max_price;
            private double min_price;
            private int sum_count;
            private double sum_price;
            /**
             * Declared as ArrayList rather than List, so setTongji accepts only an ArrayList, and
             * Gson builds that concrete type directly.
             */
            private ArrayList<TongjiBean> tongji;

            public double getMax_price() {
                return max_price;
            }

            public void setMax_price(double max_price) {
                this.max_price = max_price;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public int getSum_count() {
                return sum_count;
            }

            public void setSum_count(int sum_count) {
                this.sum_count = sum_count;
            }

            public double getSum_price() {
                return sum_price;
            }

            public void setSum_price(double sum_price) {
                this.sum_price = sum_price;
            }

            public ArrayList<TongjiBean> getTongji() {
                return tongji;
            }

            public void setTongji(ArrayList<TongjiBean> tongji) {
                this.tongji = tongji;
            }

            /**
             * Serializable, so a TongjiBeanX with a non-empty list can be serialized.
             */
            public static class TongjiBean implements Serializable {

                /**
                 * wz_id has the same name and int type as TgDetailBean.DataBean.wz_id, so a row
                 * and a detail can be compared by that value.
                 */
                private int id;
                private int wz_id;
                private String time_str;
                /**
                 * The per-row sum_count and sum_price share their names with the TongjiBeanX
                 * totals but are separate fields. For example, with two rows counting 3 and 5, the
                 * outer sum_count shows whatever the JSON sent, not a computed 8.
                 */
                private int sum_count;
                private double sum_price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getWz_id() {
                    return wz_id;
                }

                public void setWz_id(int wz_id) {
                    this.wz_id = wz_id;
                }

                public String getTime_str() {
                    return time_str;
                }

                public void setTime_str(String time_str) {
                    this.time_str = time_str;
                }

                public int getSum_count() {
                    return sum_count;
                }

                public void setSum_count(int sum_count) {
                    this.sum_count = sum_count;
                }

                public double getSum_price() {
                    return sum_price;
                }

                public void setSum_price(double sum_price) {
                    this.sum_price = sum_price;
                }
            }
        }
    }
}
