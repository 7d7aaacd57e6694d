/*
 * Rx extensions, usable only within this class's scope, that run upstream work on the io scheduler
 * and pick which thread delivers results.
 */
package com.km.kmbaselib.expand

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Observable的扩展函数
 * */
class ObservableExpand {

    /**
     * desc:主线程调度器
     */
    fun <T> Observable<T>.schedulersMainTransformer(): Observable<T> {
        // Observers receive results on the Android main thread.
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * desc:Io线程调度器
     */
    fun <T> Observable<T>.schedulersIoTransformer(): Observable<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }
}
