/*
 * Supplies the HTTP stack for the API. It provides a disk cache under the app cache directory, a
 * logging and a connectivity interceptor, one OkHttp client that uses them, a Moshi instance for
 * Kotlin classes, and the Retrofit instance built from the client, Moshi and the base URL.
 * Singleton-scoped providers are built once per component, and the others are built each time they
 * are asked for.
 */
package com.bravaro.read_text.di

import android.content.Context
import com.bravaro.read_text.network.interceptors.ConnectivityInterceptor
import com.bravaro.read_text.utils.Memory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
class NetworkModule {

    companion object {
        // The system property points the app at another host, such as the stand-in on this machine.
        const val BASE_URL_PROPERTY = "naver.api.base-url"
        /**
         * Retrofit rejects a base URL whose path does not end in a slash, so an override in the
         * system property needs the trailing slash too.
         */
        private const val NAVER_API_BASE_URL = "https://openapi.naver.com/"
        private const val CACHE_DIR_NAME = "http_cache"
        /**
         * Passed to Memory.calculateCacheSize, whose result becomes the cache's maximum size in
         * bytes.
         */
        private const val CACHE_MEMORY_SHARE = 0.1f
    }

    @Provides
    @BaseUrl
    fun provideBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY, NAVER_API_BASE_URL)

    @Provides
    fun provideCacheDir(@ApplicationContext context: Context): File = File(context.cacheDir, CACHE_DIR_NAME)

    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context, file: File): Cache =
        Cache(file, Memory.calculateCacheSize(context, CACHE_MEMORY_SHARE))

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    fun provideConnectivityInterceptor(@ApplicationContext context: Context): ConnectivityInterceptor =
        ConnectivityInterceptor(context)

    /**
     * Application interceptors run in the order added, so the connectivity interceptor sees each
     * call first. If it throws, neither the logging interceptor nor the network sees that call.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        connectivityInterceptor: ConnectivityInterceptor,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(connectivityInterceptor)
        .addInterceptor(loggingInterceptor)
        .cache(cache)
        .build()

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideRetrofit(httpClient: OkHttpClient, moshi: Moshi, @BaseUrl baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
