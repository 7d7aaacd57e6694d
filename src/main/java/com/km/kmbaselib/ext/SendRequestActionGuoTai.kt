/*
 * Holds the callbacks for one request that returns a BaseResponseGuotai: the suspend call, start
 * and end hooks, and handlers for success, failure and network errors. Each setter stores its
 * lambda in the matching field, and every lateinit field must be set before it is read.
 */
package com.km.kmbaselib.ext

import com.km.kmbaselib.http.BaseResponseGuotai

open class SendRequestActionGuoTai<ResultType>(var isNeedLogin: Boolean = true) {
    lateinit var startNetworkRequest: () -> Unit
    lateinit var endNetworkRequest: () -> Unit
    lateinit var sendRequestApi: suspend () -> BaseResponseGuotai<ResultType>
    /**
     * The success data is nullable here, unlike in the other two request classes.
     */
    lateinit var loadSuccess: (data: ResultType?, Msg: String) -> Unit
    /**
     * The failure code is a String here, while netErrorFailure still takes an Int code.
     */
    lateinit var loadFailure: (data: ResultType?, code: String?, msg: String?) -> Unit
    var netErrorFailure: ((data: ResultType?, code: Int, msg: String) -> Unit)? = null

    /**
     * This setter fills sendRequestApi even though its own name differs from that field.
     */
    fun sendRequestApiGuoTai(block: suspend () -> BaseResponseGuotai<ResultType>) {
        this.sendRequestApi = block
    }

    fun loadDataSuccess(block: (data: ResultType?, Msg: String) -> Unit) {
        this.loadSuccess = block
    }
    fun loadNetErrorFailure(block: (data: ResultType?, code: Int, msg: String) -> Unit) {
        this.netErrorFailure = block
    }

    fun loadDataFailure(block: (data: ResultType?, code: String?, msg: String?) -> Unit) {
        this.loadFailure = block
    }

    fun startNetworkRequest(block: () -> Unit) {
        this.startNetworkRequest = block
    }

    fun endNetworkRequest(block: () -> Unit) {
        this.endNetworkRequest = block
    }
}
