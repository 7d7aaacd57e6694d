/*
 * A lambda that returns the AppDataRepository supplied by AppInjection each time it is invoked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

val vipZoneListViewModelHomeRepository: () -> AppDataRepository = {
    AppInjection.provideAppDataRepository()
}
