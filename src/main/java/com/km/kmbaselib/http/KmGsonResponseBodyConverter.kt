/*
 * Turns a Retrofit response body into the target type with one Gson TypeAdapter, logging the raw
 * text first. When reading or parsing throws, it parses a fixed error JSON instead, so callers
 * receive an object rather than that exception.
 */
package com.km.kmbaselib.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.km.kmbaselib.utils.MyLogger
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class KmGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        try {
            val jsonString = value.string()
            MyLogger.e("--原始body:-->$jsonString")
            return adapter.fromJson(jsonString)
        } catch (e: Exception) {
            e.printStackTrace()

            // 解析失败时返回统一的错误结构
            val json = JSONObject()
            json.put("code", "1001")
            // org.json's put removes the key when the value is null, so the fallback text carries
            // only code and msg.
            json.put("data", null)
            json.put("msg", "解析错误")

            val jsonString = json.toString()
            return adapter.fromJson(jsonString)
        } finally {
            value.close()
        }
    }


}
