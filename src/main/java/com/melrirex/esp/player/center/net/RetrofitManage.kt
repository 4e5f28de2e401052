/*
 * Builds the app's single ApiService and the OkHttp client behind it. The lazy service property
 * builds Retrofit once. That build reads baseUrl through its Preference delegate, attaches the
 * client and registers Gson for bodies. The client pairs a 50 MiB disk cache with a logger that
 * only logs in debuggable builds. It also adds an interceptor that puts device fields, the stored
 * version and, when non-empty, the stored token on each request. Because service is created once,
 * baseUrl is read only at that first build. Token and version are read through their delegates on
 * every request.
 */
package com.melrirex.esp.player.center.net

import android.content.pm.ApplicationInfo
import android.os.Build
import com.melrirex.esp.player.center.base.BaseApplication
import com.melrirex.esp.player.center.net.api.ApiService
import com.melrirex.esp.player.center.net.api.UrlConstant
import com.melrirex.esp.player.center.tools.Preference
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitManage {

    /** api接口管理器 */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Runs once, on the first access of service and under a lock. It is the only reader of the
        // retrofit getter, which would otherwise build a new Retrofit and OkHttpClient on every
        // read.
        retrofit.create(ApiService::class.java)
    }

    /**
     * Read by the header interceptor on each request; while it is empty, no token header is sent.
     */
    private var token: String by Preference("token", "")

    private var version: String by Preference("version", "")

    /** Stored under the key "baseUrl"; UrlConstant.formal unless set otherwise before first use. */
    private val baseUrl: String by Preference("baseUrl", UrlConstant.formal)

    /**
     * 获取Retrofit
     */
    private val retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * 添加retrofit拦截器
     */
    private val okHttpClient: OkHttpClient
        get() {
            // Every read of okHttpClient creates a new Cache on <cacheDir>/cache; the lazy service
            // reads it only once.
            val cacheDirectory = File(BaseApplication.context.cacheDir, "cache")
            // 50 * 1024 * 1024 = 52,428,800 bytes, the most this cache may hold on disk.
            val cacheSize = 50 * 1024 * 1024L
            val cache = Cache(cacheDirectory, cacheSize)

            val loggingInterceptor = HttpLoggingInterceptor()
            // Masks the installed app's flags with FLAG_DEBUGGABLE: a nonzero result means a
            // debuggable build, and 0 means the flag is absent.
            val debuggable = (BaseApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // Any token header that passes through the logger is printed with its value hidden.
            loggingInterceptor.redactHeader("token")

            // Application interceptors run in the order they are added. The logger therefore sees
            // each request before the header interceptor adds its headers. Connect, read and write
            // timeouts are 60 seconds each.
            return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(addHeaderInterceptor())
                .cache(cache)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
        }

    /**
     * 添加请求头
     */
    private fun addHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // header() replaces any value already set under these names; the method and body pass
            // through unchanged.
            val headerBuilder = request.newBuilder()
                .header("platformType", "android")
                .header("brand", Build.BRAND)
                .header("model", Build.MODEL)
                .header("version", version)
                .method(request.method, request.body)

            if (token.isNotEmpty()) {
                // addHeader appends rather than replaces, so a token header already on the request
                // is kept and this one is added beside it.
                headerBuilder.addHeader("token", token)
            }

            chain.proceed(headerBuilder.build())
        }
    }


    /**
     * 统一添加Query参数
     */
    private fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val modifiedUrl = request.url.newBuilder()
                .addQueryParameter("Accept-Language", "zh")
                .build()
            val modifiedRequest = request.newBuilder().url(modifiedUrl).build()
            chain.proceed(modifiedRequest)
        }
    }

    /**
     * 获取请求头
     */
    private fun getHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            if (request.headers("token").isNotEmpty()) {
                val builder = StringBuffer()
                builder.append(request.headers("Set-Cookie")[0].split(";".toRegex()).toTypedArray()[0])
                builder.append(";")
                token = builder.toString()
            }
            chain.proceed(request)
        }
    }


}
