/*
 * Retrofit converter that serializes a value with the given Gson adapter into a UTF-8 JSON request
 * body.
 */
package com.km.kmbaselib.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

/**
 * 请求体以 JSON 写出
 */
class KmGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer into the buffer; if the buffer were read before this, the
        // body could be empty or cut short.
        jsonWriter.close()
        // readByteString drains the buffer into an immutable byte string.
        return buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
