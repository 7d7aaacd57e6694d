/*
 * Holds a private lambda that does nothing when invoked.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

private val NoOpAction: () -> Unit = {}
