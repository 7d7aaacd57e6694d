/*
 * A singleton function object that hands out the app data repository from AppInjection on each
 * call.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

object HomeRepositoryInitializer : () -> AppDataRepository {

    override fun invoke() = AppInjection.provideAppDataRepository()

}
