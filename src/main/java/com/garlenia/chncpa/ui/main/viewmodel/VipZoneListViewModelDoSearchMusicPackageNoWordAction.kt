/*
 * An empty action that takes no arguments; invoking it does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

val vipZoneListViewModelDoSearchMusicPackageNoWordAction: () -> Unit = {

}
