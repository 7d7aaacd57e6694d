/*
 * Each call of this lambda returns whatever AppInjection.provideAppDataRepository() gives.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

val AllMusicViewModelHomeRepository:() -> AppDataRepository = {
    AppInjection.provideAppDataRepository()
}
