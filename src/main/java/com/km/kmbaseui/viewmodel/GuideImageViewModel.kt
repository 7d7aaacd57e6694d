package com.km.kmbaseui.viewmodel

import android.app.Application
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 引导页单页的 ViewModel
 */
class GuideImageViewModel(application: Application) : KmBaseViewModel(application)
