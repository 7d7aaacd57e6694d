package com.garlenia.chncpa.ui.mine.viewmodel

import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.business.network.mode.NewResponseModel

//Gson解析用的响应类型
class NewRefreshTokenType: TypeToken<NewResponseModel<Void>>()
