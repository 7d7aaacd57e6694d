package com.daldemex.module.listener;

/**
 * 自定义 异步回调 监听器
 */
public interface OnCallBackListener {
	
	/**
	 * Delivers a result type with an untyped payload.
	 */
	void onCallBack(int resultType, Object data);

}
