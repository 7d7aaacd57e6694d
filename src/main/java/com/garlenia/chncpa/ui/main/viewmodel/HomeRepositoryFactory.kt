/*
 * Supplies an AppDataRepository through a no-argument function object that asks AppInjection for
 * one on every call.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection


private object HomeRepositoryFactory : Function0<AppDataRepository> {

    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }

}
