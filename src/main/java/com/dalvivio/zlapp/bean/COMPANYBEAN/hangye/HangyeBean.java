/*
 * Models a two-level list reply: a status code and message, plus a list of DataBean entries. Each
 * entry has an id, a hangye label and a list of SmallClassBean children. The children carry the
 * same id and label but have no children of their own, so the tree is at most two levels deep. The
 * fields have no annotations, so a name-based JSON mapper must see keys spelled exactly as the
 * fields, such as result_status and small_class.
 */
package com.dalvivio.zlapp.bean.COMPANYBEAN.hangye;

import java.io.Serializable;
import java.util.List;

public class HangyeBean implements Serializable {

    /**
     * The explicit 0 equals the int default, so the status reads 0 until a setter or a
     * deserializer writes it.
     */
    private int result_status = 0;
    private String result_str;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so it needs no enclosing HangyeBean to be created or serialized. Despite
     * the shared simple name, it is a different type from interview.DataBean.
     */
    public static class DataBean implements Serializable {

        private int hangye_id;
        private String hangye;
        private List<SmallClassBean> small_class;

        public int getHangye_id() {
            return hangye_id;
        }

        public void setHangye_id(int hangye_id) {
            this.hangye_id = hangye_id;
        }

        public String getHangye() {
            return hangye;
        }

        public void setHangye(String hangye) {
            this.hangye = hangye;
        }

        public List<SmallClassBean> getSmall_class() {
            return small_class;
        }

        public void setSmall_class(List<SmallClassBean> small_class) {
            this.small_class = small_class;
        }

        public static class SmallClassBean implements Serializable {

            private int hangye_id;
            private String hangye;

            public int getHangye_id() {
                return hangye_id;
            }

            public void setHangye_id(int hangye_id) {
                this.hangye_id = hangye_id;
            }

            public String getHangye() {
                return hangye;
            }

            public void setHangye(String hangye) {
                this.hangye = hangye;
            }
        }
    }
}
