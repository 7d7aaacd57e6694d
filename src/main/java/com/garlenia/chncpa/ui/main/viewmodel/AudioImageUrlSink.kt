/*
 * Private file-level callback that takes a string and does nothing with it.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private val AudioImageUrlSink: (String) -> Unit = { }
