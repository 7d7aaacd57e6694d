package com.garlenia.chncpa.ui.main.viewmodel

/**
 * 网络请求默认处理方法
 *
 *
 */
private val CollectionStatusIdleAction : () -> Unit = {

}
