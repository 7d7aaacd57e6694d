/*
 * Each field is read from the map once, at construction; a null map or a missing key leaves that
 * field null.
 */
package com.km.kmbaselib.business.bean

/**
 * 支付宝支付结果：由 PayTask.payV2 返回的键值取出 resultStatus、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String? = rawResult?.get("result")
    var memo: String? = rawResult?.get("memo")
}
