package com.daldemex.module.listener;

/**
 * 自定义 异步回调 监听器
 */
public interface OnItemDelListener {
	
	/**
	 * Gives the deleted item's bean and its list position.
	 */
	void onItemDelete(Object bean, int position);
}
