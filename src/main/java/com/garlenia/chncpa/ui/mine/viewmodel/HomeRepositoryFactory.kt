/*
 * A singleton function object that returns AppInjection's app data repository each time it is
 * invoked, as a factory.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

internal object HomeRepositoryFactory : () -> AppDataRepository {
  override fun invoke(): AppDataRepository {
    return AppInjection.provideAppDataRepository()
  }
}
