package com.garlenia.chncpa.ui.mine.viewmodel

/** 空实现的回调 */
private val NoOpCallback: () -> Unit = {}
