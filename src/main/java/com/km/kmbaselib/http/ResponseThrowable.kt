/*
 * Carries a numeric error code with either a wrapped cause or a message; msg is assigned only by
 * the (code, msg) constructor.
 */
package com.km.kmbaselib.http

class ResponseThrowable : Exception {
    var code: Int  = 0
   lateinit var msg: String

    constructor(throwable: Throwable, code: Int) : super(throwable) {
        this.code = code
    }

    constructor(code: Int, msg: String) {
        this.code = code
        this.msg = msg
    }


}
