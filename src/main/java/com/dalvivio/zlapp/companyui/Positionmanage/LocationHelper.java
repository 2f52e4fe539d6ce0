/*
 * Wraps a Baidu LocationClient. The constructor builds the client and applies a lazily built
 * default option, and callers register listeners to receive results before starting and stopping
 * location. setOption stops a running client before swapping options, so location must be started
 * again afterwards. startSafely and stopSafely check the client's state under a shared lock, so
 * repeated calls do not start or stop it twice.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

	private LocationClient client = null;

	private Object lock = new Object();
	private LocationClientOption option, defaultOption;

	public LocationHelper(Context context) {
		synchronized (lock) {
			if (client == null) {
				client = new LocationClient(context);
				// The default is what the client uses until setOption is called; getOption stays
				// null until then.
				client.setLocOption(getDefaultOption());
			}
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 *            监听器
	 * @return 是否成功
	 */
	public boolean registerListener(BDLocationListener listener) {
		// Null listeners are ignored and reported as false.
		boolean isSuccess = false;
		if (listener != null) {
			client.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 取消监听器
	 * 
	 * @param listener
	 *            监听器
	 */
	public void unregisterListener(BDLocationListener listener) {
		if (listener != null) {
			client.unRegisterLocationListener(listener);
		}
	}

	/**
	 * 设置option
	 * 
	 * @param option
	 *            定位参数
	 */
	public boolean setOption(LocationClientOption option) {
		boolean isSuccess = false;
		if (option != null) {
			// The client is stopped so the new option is not swapped in while it is running;
			// nothing restarts it here.
			if (client.isStarted()) {
				client.stop();
			}
			this.option = option;
			client.setLocOption(this.option);
		}
		return isSuccess;
	}

	/**
	 * 获取option
	 */
	public LocationClientOption getOption() {
		return option;
	}

	/**
	 * 获取默认option
	 */
	public LocationClientOption getDefaultOption() {
		// Built once and cached, so every call after the first returns the same instance.
		if (defaultOption == null) {
			defaultOption = new LocationClientOption();
			defaultOption
					.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			defaultOption.setCoorType("bd09ll");// 设置返回定位结果的坐标系
			defaultOption.setScanSpan(0);// 设置发起定位请求的间隔时间，单位ms
			defaultOption.setIsNeedAddress(true);// 设置定位结果包含地址信息
			defaultOption.setIsNeedLocationDescribe(true); // 设置定位结果包含位置描述信息
			defaultOption.setNeedDeviceDirect(true);// 设置定位结果包含手机机头方向
			defaultOption.setLocationNotify(false); // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
			defaultOption.setIgnoreKillProcess(true); // 定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
			defaultOption.setIsNeedLocationDescribe(true);// 设置是否需要位置描述信息
			defaultOption.setIsNeedLocationPoiList(true);// 设置是否需要地址列表
			defaultOption.SetIgnoreCacheException(false);
		}
		return defaultOption;
	}

	/**
	 * 启动定位
	 */
	public void start() {
		// Unlike startSafely, this calls start without checking whether the client is already
		// running.
		client.start();
	}

	/**
	 * 安全启动定位
	 */
	public void startSafely() {
		synchronized (lock) {
			if (client != null && !client.isStarted()) {
				client.start();
			}
		}
	}

	/**
	 * 安全停止定位定位
	 */
	public void stopSafely() {
		synchronized (lock) {
			if (client != null && client.isStarted()) {
				client.stop();
			}
		}
	}
}
