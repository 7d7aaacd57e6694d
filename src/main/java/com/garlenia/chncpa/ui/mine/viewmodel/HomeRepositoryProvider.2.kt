package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * Asks AppInjection for the repository on each call, not when the file loads.
 */
private val HomeRepositoryProvider: () -> AppDataRepository =
    { AppInjection.provideAppDataRepository() }
