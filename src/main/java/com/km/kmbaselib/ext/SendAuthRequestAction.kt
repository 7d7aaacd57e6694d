/*
 * Holds the callbacks for one request that returns a BaseAuthResponse: the suspend call, start and
 * end hooks, and handlers for success, failure and network errors. Each setter only stores its
 * lambda in the matching field. A caller must run the setters before the fields are read, so an
 * instance is configured first and then used.
 */
package com.km.kmbaselib.ext

import com.km.kmbaselib.http.BaseAuthResponse

open class SendAuthRequestAction<ResultType>(var isNeedLogin: Boolean = true) {
    /**
     * Reading any lateinit callback before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startNetworkRequest: () -> Unit
    lateinit var endNetworkRequest: () -> Unit
    lateinit var sendRequestApi: suspend () -> BaseAuthResponse<ResultType>
    lateinit var loadSuccess: (data: ResultType, Msg: String) -> Unit
    lateinit var loadFailure: (data: ResultType?, code: Int?, msg: String?) -> Unit
    /**
     * This handler is nullable and starts as null, so unlike the lateinit fields it may be left
     * unset.
     */
    var netErrorFailure: ((data: ResultType?, code: Int, msg: String) -> Unit)? = null

    fun sendRequestApi(block: suspend () -> BaseAuthResponse<ResultType>) {
        this.sendRequestApi = block
    }

    fun loadDataSuccess(block: (data: ResultType, Msg: String) -> Unit) {
        this.loadSuccess = block
    }

    fun loadDataFailure(block: (data: ResultType?, code: Int?, msg: String?) -> Unit) {
        this.loadFailure = block
    }

    fun loadNetErrorFailure(block: (data: ResultType?, code: Int, msg: String) -> Unit) {
        this.netErrorFailure = block
    }


    fun startNetworkRequest(block: () -> Unit) {
        this.startNetworkRequest = block
    }

    fun endNetworkRequest(block: () -> Unit) {
        this.endNetworkRequest = block
    }
}
