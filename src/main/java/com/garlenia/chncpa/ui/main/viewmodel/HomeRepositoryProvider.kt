/*
 * Private lambda that asks AppInjection for the app data repository each time it is invoked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection

private val HomeRepositoryProvider = { AppInjection.provideAppDataRepository() }
