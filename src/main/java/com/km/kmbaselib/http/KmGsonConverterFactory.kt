/*
 * Supplies Retrofit with Gson-based converters. For each service method's return type or body
 * type, it asks the held Gson for a TypeAdapter and wraps it in KmGsonResponseBodyConverter or
 * KmGsonRequestBodyConverter. The constructor is private, so instances come only from the
 * companion's create functions. The no-argument create builds its Gson through buildGson, so
 * numeric and collection types go through the project's own adapters.
 */
package com.km.kmbaselib.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.http.gsonutils.DoubleDefault0Adapter
import com.km.kmbaselib.http.gsonutils.IntegerDefault0Adapter
import com.km.kmbaselib.http.gsonutils.KmCollectionTypeAdapterFactory
import com.km.kmbaselib.http.gsonutils.LongDefault0Adapter
import java.lang.reflect.Type
import java.util.Objects
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 自定义Gson转换器
 */
class KmGsonConverterFactory private constructor(gson: Gson) : Converter.Factory() {
    private val gson: Gson

    /**
     * 根据返回值例如BaseResponse<String>类型，获取typeAdapter
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // TypeToken.get keeps generic arguments, so a return type such as BaseResponse<List<X>>
        // resolves to an adapter for that full type rather than the raw class.
        val adapter: TypeAdapter<*> = gson.getAdapter((TypeToken.get(type)))
        return KmGsonResponseBodyConverter(gson, adapter)
    }

    /**
     * 根据接口方法的入参类型，获取TypeAdapter
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return KmGsonRequestBodyConverter(gson, adapter)
    }

    companion object {
        fun create(): KmGsonConverterFactory {
            return create(buildGson())
        }

        /**
         * Create an instance using `gson` for conversion.
         */
        fun create(gson: Gson?): KmGsonConverterFactory {
            // A null gson fails here with IllegalArgumentException carrying the message "gson ==
            // null", before any factory exists.
            return KmGsonConverterFactory(requireNotNull(gson) { "gson == null" })
        }

        // 使用GsonBuilder构建，注册默认值为0的数值适配器以及集合适配器工厂
        fun buildGson(): Gson {
            // Each numeric adapter is registered twice because Gson treats the primitive class
            // (int) and the boxed class (java.lang.Integer) as separate types, and nullable or
            // generic fields resolve to the boxed one.
            return GsonBuilder()
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                .registerTypeAdapterFactory(KmCollectionTypeAdapterFactory())
                .create()
        }
    }

    init {
        this.gson = gson
    }
}
