/*
 * Holds a mutable set of values: int counters and flags, a background image string, a nested
 * company record, a UInfoBean, a list of DaojuListBean and a list of KongjianPicBean entries.
 * Every member is a plain getter or setter over one field, so the class does no checking or
 * conversion, and values come out exactly as they were set. Field names are lower-case and
 * underscore-separated with no mapping annotations, so a name-based JSON mapper binds each field
 * to the key spelled the same way.
 */
package com.dalvivio.zlapp.bean.mine;

import com.dalvivio.zlapp.bean.prop.DaojuListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, unlike its two nested types, so only those nested objects, not
 * a whole MIneBean, can go through Java serialization.
 */
public class MIneBean {
	/**
	 * Has no initializer but, being an int, still starts at 0, like the fields below that set 0
	 * explicitly.
	 */
	private int view_count;
	/**
	 * Null until setCompany_info is called, so callers must check it before reading company
	 * fields.
	 */
	private CompanyInfoBean company_info;
	private int vip = 0;
	private int sh_status = 0;
	private int yaoqing_jifen = 0;
	/**
	 * Starts as an empty string, so getBackground_img returns non-null unless null is explicitly
	 * set.
	 */
	private String background_img = "";
	private int is_show = 0;
	private UInfoBean u_info;
	private int yaoqing = 0;
	private int shoucang  = 0;
	private int toudi  = 0;
	private int jiaoliu  = 0;
	private int daoju  = 0;
	/**
	 * Both lists start null, not empty, so a caller iterating them needs a null check. The setters
	 * keep the passed reference, so later changes to that list show through the getter.
	 */
	private List<DaojuListBean> daoju_list;
	private List<KongjianPicBean> kongjian_pic;

	public CompanyInfoBean getCompany_info() {
		return company_info;
	}

	public void setCompany_info(CompanyInfoBean company_info) {
		this.company_info = company_info;
	}

	public int getView_count() {
		return view_count;
	}

	public void setView_count(int view_count) {
		this.view_count = view_count;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getSh_status() {
		return sh_status;
	}

	public void setSh_status(int sh_status) {
		this.sh_status = sh_status;
	}

    public int getYaoqing_jifen() {
        return yaoqing_jifen;
    }

    public void setYaoqing_jifen(int yaoqing_jifen) {
        this.yaoqing_jifen = yaoqing_jifen;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public UInfoBean getU_info() {
        return u_info;
    }

    public void setU_info(UInfoBean u_info) {
        this.u_info = u_info;
    }

    public int getYaoqing() {
        return yaoqing;
    }

    public void setYaoqing(int yaoqing) {
        this.yaoqing = yaoqing;
    }

    public int getShoucang() {
        return shoucang;
    }

    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }

    public int getToudi() {
        return toudi;
    }

    public void setToudi(int toudi) {
        this.toudi = toudi;
    }

    public int getJiaoliu() {
        return jiaoliu;
    }

    public void setJiaoliu(int jiaoliu) {
        this.jiaoliu = jiaoliu;
    }

    public int getDaoju() {
        return daoju;
    }

    public void setDaoju(int daoju) {
        this.daoju = daoju;
    }

    public List<DaojuListBean> getDaoju_list() {
        return daoju_list;
    }

    public void setDaoju_list(List<DaojuListBean> daoju_list) {
        this.daoju_list = daoju_list;
    }

    public List<KongjianPicBean> getKongjian_pic() {
        return kongjian_pic;
    }

    public void setKongjian_pic(List<KongjianPicBean> kongjian_pic) {
        this.kongjian_pic = kongjian_pic;
    }

    /**
     * Static nested, so it holds no reference to an enclosing MIneBean and can be built or
     * serialized on its own.
     */
    public static class CompanyInfoBean implements Serializable{

        private int id;
        private String c_name;
        private String c_add;
        private int add_p;
        private int add_c;
        private int add_q;
        /**
         * Coordinates are kept as strings, so turning them into numbers needs parsing.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on an
         * empty string.
         */
        private String bd_lat;
        private String bd_lng;
        private int sh;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_add() {
            return c_add;
        }

        public void setC_add(String c_add) {
            this.c_add = c_add;
        }

        public int getAdd_p() {
            return add_p;
        }

        public void setAdd_p(int add_p) {
            this.add_p = add_p;
        }

        public int getAdd_c() {
            return add_c;
        }

        public void setAdd_c(int add_c) {
            this.add_c = add_c;
        }

        public int getAdd_q() {
            return add_q;
        }

        public void setAdd_q(int add_q) {
            this.add_q = add_q;
        }

        public String getBd_lat() {
            return bd_lat;
        }

        public void setBd_lat(String bd_lat) {
            this.bd_lat = bd_lat;
        }

        public String getBd_lng() {
            return bd_lng;
        }

        public void setBd_lng(String bd_lng) {
            this.bd_lng = bd_lng;
        }

        public int getSh() {
            return sh;
        }

        public void setSh(int sh) {
            this.sh = sh;
        }
    }
    /**
     * Like CompanyInfoBean, it is static and Serializable with no serialVersionUID. Java therefore
     * computes the ID from the class shape, and adding or removing a field makes copies serialized
     * earlier unreadable.
     */
    public static class KongjianPicBean implements Serializable {

        private int id;
        private String thumb;
        private String url;
        private String img_path;
        private int is_avatar;
        /**
         * Width and height are ints that default to 0 when unset. A ratio such as img_width /
         * img_height is integer division (300 / 200 gives 1) and throws ArithmeticException when
         * the height is 0.
         */
        private int img_width;
        private int img_height;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public int getIs_avatar() {
            return is_avatar;
        }

        public void setIs_avatar(int is_avatar) {
            this.is_avatar = is_avatar;
        }

        public int getImg_width() {
            return img_width;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public int getImg_height() {
            return img_height;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }
    }
}
