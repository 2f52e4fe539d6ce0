/*
 * Models a response envelope: result_status and result_str sit beside a DataBean, which pairs one
 * job's JobInfoBean with a paged PinglunPageListBean. The nested static classes only hold values
 * through plain accessors. The one method with logic, getCurUserFavortId, scans JobInfoBean's
 * zan_list for a given user id. Callers reach job fields through getData().getJob_info(). Each
 * step of that chain returns null when its part was never set, so the chain needs null checks.
 */
package com.dalvivio.zlapp.bean.job.de;

import android.text.TextUtils;

import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.io.Serializable;
import java.util.List;

public class PinglindeBean implements Serializable {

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

	public static class DataBean implements Serializable{

		private JobInfoBean job_info;

		private PinglunPageListBean pinglun_page_list;

		public JobInfoBean getJob_info() {
			return job_info;
		}

		public void setJob_info(JobInfoBean job_info) {
			this.job_info = job_info;
		}

		public PinglunPageListBean getPinglun_page_list() {
			return pinglun_page_list;
		}

		public void setPinglun_page_list(PinglunPageListBean pinglun_page_list) {
			this.pinglun_page_list = pinglun_page_list;
		}

		/**
		 * Groups a page of PinglunListBean entries with its total_count, page_size and eid
		 * counters. The int fields read 0 until set, and the list reads null until set, not empty.
		 */
		public static class PinglunPageListBean {
			private int eid;
			private int page_size;
			private List<PinglunListBean> pinglun_data;
			private int total_count;

			// the pinglun_data field is exposed as "pinglun_list"
			public List<PinglunListBean> getPinglun_list() {
				return pinglun_data;
			}

			public void setPinglun_list(List<PinglunListBean> pinglun_data) {
				this.pinglun_data = pinglun_data;
			}

			public int getTotal_count() {
				return total_count;
			}

			public void setTotal_count(int total_count) {
				this.total_count = total_count;
			}

			public int getPage_size() {
				return page_size;
			}

			public void setPage_size(int page_size) {
				this.page_size = page_size;
			}

			public int getEid() {
				return eid;
			}

			public void setEid(int eid) {
				this.eid = eid;
			}
		}

		/**
		 * Holds one job row with poster details, counters and the zan_list and shang_list lists.
		 * Its fields are scattered through the class body, but each one has a plain getter and
		 * setter pair.
		 */
		public static class JobInfoBean implements Serializable {
			private int id;
			private String job_name;
			private int paylow;
			private int payhight;
			private String nianxian;
			private String xueli;
			private String diqu;
			private int is_del;
			private int is_stop;
			private int cid;
			private String c_diqu;
			private String guimo;
			private int uid;
			private String realname;
			private String avatar;
			private int usex;
			private String zhiwei;
			private String hx_id;

			public double getShang() {
				return shang;
			}

			public void setShang(double shang) {
				this.shang = shang;
			}

			public int getPl() {
				return pl;
			}

			public void setPl(int pl) {
				this.pl = pl;
			}

			public int getZan() {
				return zan;
			}

			public void setZan(int zan) {
				this.zan = zan;
			}

			/**
			 * shang is a double while pl and zan are ints, so only shang can carry a fractional
			 * value.
			 */
			private double shang;

			public List<ZanListBean> getZan_list() {
				return zan_list;
			}

			public void setZan_list(List<ZanListBean> zan_list) {
				this.zan_list = zan_list;
			}

			private int pl;
			private int zan;
			private List<ZanListBean> zan_list;
			private List<ShangListBean> shang_list;

			public List<ShangListBean> getShang_list() {
				return shang_list;
			}
			/**
			 * Looks for userId among the uids in zan_list and returns the match as text, or ""
			 * when there is none. For example, with userId "42" and zan_list uids 7 then 42: the
			 * first entry gives "7", which does not match. The second gives "42", which matches,
			 * so "42" is returned. Since a match always equals userId itself, callers only need to
			 * test whether the result is empty.
			 */
			public String getCurUserFavortId(String userId){
				// TextUtils.isEmpty treats both null and "" as empty, so either one returns ""
				// before the list is read.
				if (TextUtils.isEmpty(userId)) {
					return "";
				}
				List<ZanListBean> praiseList = zan_list;
				// A never-set zan_list is null rather than empty, and returning here keeps the
				// for-each loop from throwing.
				if (praiseList == null)
					return "";
				for (ZanListBean praiseItem : praiseList) {
					// The comparison is between strings: each uid is turned into text with "" +
					// uid. A userId of "007" therefore does not match uid 7, whose text is "7".
					if (userId
							.equals("" + praiseItem.getUid())) {
						return "" + praiseItem.getUid();
					}
				}
				return "";
			}
			public void setShang_list(List<ShangListBean> shang_list) {
				this.shang_list = shang_list;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getJob_name() {
				return job_name;
			}

			public void setJob_name(String job_name) {
				this.job_name = job_name;
			}

			public int getPaylow() {
				return paylow;
			}

			public void setPaylow(int paylow) {
				this.paylow = paylow;
			}

			public int getPayhight() {
				return payhight;
			}

			public void setPayhight(int payhight) {
				this.payhight = payhight;
			}

			public String getNianxian() {
				return nianxian;
			}

			public void setNianxian(String nianxian) {
				this.nianxian = nianxian;
			}

			public String getXueli() {
				return xueli;
			}

			public void setXueli(String xueli) {
				this.xueli = xueli;
			}

			public String getDiqu() {
				return diqu;
			}

			public void setDiqu(String diqu) {
				this.diqu = diqu;
			}

			public int getIs_del() {
				return is_del;
			}

			public void setIs_del(int is_del) {
				this.is_del = is_del;
			}

			public int getIs_stop() {
				return is_stop;
			}

			public void setIs_stop(int is_stop) {
				this.is_stop = is_stop;
			}

			public int getCid() {
				return cid;
			}

			public void setCid(int cid) {
				this.cid = cid;
			}

			public String getNick_name() {
				return nick_name;
			}

			public void setNick_name(String nick_name) {
				this.nick_name = nick_name;
			}

			public String getC_diqu() {
				return c_diqu;
			}

			public void setC_diqu(String c_diqu) {
				this.c_diqu = c_diqu;
			}

			public String getGuimo() {
				return guimo;
			}

			public void setGuimo(String guimo) {
				this.guimo = guimo;
			}

			public int getUid() {
				return uid;
			}

			public void setUid(int uid) {
				this.uid = uid;
			}

			public String getRealname() {
				return realname;
			}

			public void setRealname(String realname) {
				this.realname = realname;
			}

			public String getAvatar() {
				return avatar;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public int getUsex() {
				return usex;
			}

			public void setUsex(int usex) {
				this.usex = usex;
			}

			public String getZhiwei() {
				return zhiwei;
			}

			public void setZhiwei(String zhiwei) {
				this.zhiwei = zhiwei;
			}

			public String getHx_id() {
				return hx_id;
			}

			public void setHx_id(String hx_id) {
				this.hx_id = hx_id;
			}

			public int getFav_status() {
				return fav_status;
			}

			public void setFav_status(int fav_status) {
				this.fav_status = fav_status;
			}

			public int getToudi_status() {
				return toudi_status;
			}

			public void setToudi_status(int toudi_status) {
				this.toudi_status = toudi_status;
			}

			private String nick_name;
			private int fav_status;
			private int toudi_status;
			/**
			 * lat and lng are kept as strings while distance is an int. Nothing in this class
			 * converts between them or derives distance from them.
			 */
			private String lat;

			public String getLat() {
				return lat;
			}

			public void setLat(String lat) {
				this.lat = lat;
			}

			public String getLng() {
				return lng;
			}

			public void setLng(String lng) {
				this.lng = lng;
			}

			private String lng;

			public int getDistance() {
				return distance;
			}

			public void setDistance(int distance) {
				this.distance = distance;
			}

			private int distance;
			/**
			 * uptime is stored as raw text, and no parsing happens in this class.
			 */
			private String uptime;

			public String getUptime() {
				return uptime;
			}

			public void setUptime(String uptime) {
				this.uptime = uptime;
			}
		}
	}
}
