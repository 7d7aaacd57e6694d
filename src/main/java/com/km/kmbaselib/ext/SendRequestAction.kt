/*
 * Holds the callbacks for one request that returns a BaseResponse: the suspend call, start and end
 * hooks, and handlers for success, failure and network errors. Each setter stores its lambda in
 * the matching field. The lateinit fields must be assigned through their setters before they are
 * read.
 */
package com.km.kmbaselib.ext

import com.km.kmbaselib.http.BaseResponse

/**
 * isNeedLogin defaults to false here, while both other request classes default it to true.
 */
open class SendRequestAction<ResultType>(var isNeedLogin: Boolean = false) {
    lateinit var startNetworkRequest: () -> Unit
    lateinit var endNetworkRequest: () -> Unit
    lateinit var sendRequestApi: suspend () -> BaseResponse<ResultType>
    lateinit var loadSuccess: (data: ResultType, Msg: String) -> Unit
    lateinit var loadFailure: (data: ResultType?, code: Int?, msg: String?) -> Unit
    /**
     * This handler is nullable with a null default, so it is the only callback that may stay
     * unset.
     */
    var netErrorFailure: ((data: ResultType?, code: Int, msg: String) -> Unit)? = null

    fun sendRequestApi(block: suspend () -> BaseResponse<ResultType>) {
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
