package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * Each call goes to AppInjection.provideAppDataRepository. No instance is kept here.
 */
internal object HomeRepositoryProvider : kotlin.jvm.functions.Function0<AppDataRepository> {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
