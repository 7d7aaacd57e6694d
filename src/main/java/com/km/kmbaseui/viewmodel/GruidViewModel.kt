package com.km.kmbaseui.viewmodel

import android.app.Application
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 引导页的 ViewModel
 */
class GruidViewModel(application: Application) : KmBaseViewModel(application)
