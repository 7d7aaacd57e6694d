/*
 * Holds one process-wide Retrofit instance and hands out service implementations from it. The
 * singleton's init builds an OkHttpClient with a header interceptor, optional body logging,
 * timeouts, a connection pool and a custom SSL socket factory, and passes its builder through
 * RetrofitUrlManager. It then builds Retrofit on that client with the Gson converter factory and
 * the RxJava2 call adapter. Because create is an instance method, init has always set the
 * companion's lateinit client and retrofit before create can use them.
 */
package com.km.kmbaselib.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.km.kmbaselib.http.gsonutils.DoubleDefault0Adapter
import com.km.kmbaselib.http.gsonutils.IntegerDefault0Adapter
import com.km.kmbaselib.http.gsonutils.KmCollectionTypeAdapterFactory
import com.km.kmbaselib.http.gsonutils.LongDefault0Adapter
import com.km.kmbaselib.http.interceptor.NewBaseInterceptor
import com.km.kmbaselib.utils.ConstantUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 功能描述: 网络请求工具类
 */

@NBSInstrumented
class RetrofitClient private constructor() {

    /**
     * Same registrations as KmGsonConverterFactory.buildGson, kept as a separate builder here;
     * changing one does not change the other.
     */
    fun buildGson(): Gson {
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


    companion object {
        private lateinit var okHttpClient: OkHttpClient
        private lateinit var retrofit: Retrofit
        private const val DEFAULT_TIMEOUT = 20

        /**
         * 获取单例
         */
        val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE
    }

    /**
     * The Kotlin object initializes on first access to INSTANCE, so the client is built lazily and
     * once, under JVM class-initialization locking.
     */
    object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    init {
        //手动创建一个OkHttpClient并设置超时时间等设置
        val builder = OkHttpClient.Builder().addInterceptor(NewBaseInterceptor())
        var logInterceptor = HttpLoggingInterceptor()
        // isHttpLog decides whether whole request and response bodies are written to the log or
        // nothing is.
        if (ConstantUtils.isHttpLog) {
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

       // Connect and write time out after 20 seconds; the pool keeps up to 8 idle connections,
       // each for at most 15 seconds.
       var mBuilder = builder.addInterceptor(logInterceptor)
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(
                ConnectionPool(
                    8, 15L,
                    TimeUnit.SECONDS
                )
            )
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
        RetrofitClient.okHttpClient = RetrofitUrlManager.getInstance().with(mBuilder).build()


        //创建Retrofit
        retrofit = Retrofit.Builder()
            .client(RetrofitClient.okHttpClient)
            .addConverterFactory(KmGsonConverterFactory.create(buildGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ConstantUtils.BASE_URL_DEFULT)
            .build()
    }


    fun <T> create(service: Class<T>?): T {
        if (service == null) {
            // A null class is rejected with RuntimeException rather than passed to Retrofit.
            throw  RuntimeException("Api service is null!")
        }
        return retrofit!!.create(service)
    }


}
