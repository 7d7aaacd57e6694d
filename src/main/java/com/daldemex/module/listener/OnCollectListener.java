package com.daldemex.module.listener;

/**
 * 自定义 异步回调 监听器
 */
public interface OnCollectListener {
	
	/**
	 * Delivers a single int value to the caller.
	 */
	void onCallBack(int data);
}
