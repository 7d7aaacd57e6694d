package com.km.kmbaselib.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** 在 io 线程订阅，在主线程接收 */
fun <T> Observable<T>.kmSchedulersMainTransformer(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
