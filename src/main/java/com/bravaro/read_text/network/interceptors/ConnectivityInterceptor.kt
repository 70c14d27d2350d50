package com.bravaro.read_text.network.interceptors

import android.content.Context
import com.bravaro.read_text.network.common.Connectivity
import com.bravaro.read_text.network.exceptions.NoNetworkException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to include in the [OkHttpClient]
 * to make sure requests are only executed when there is network connectivity.
 */
class ConnectivityInterceptor @Inject constructor(
    private val context: Context
) : Interceptor {

    /**
     * Read again on every request, so each call sees the current connection state.
     */
    private val isConnected: Boolean
        get() = Connectivity.isInternetAvailable(context)


    @Throws(NoNetworkException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Thrown before proceed, so nothing is sent; being an IOException, callers handle it like
        // other network I/O failures.
        if (!isConnected)
            throw NoNetworkException("No internet connection.")
        return chain.proceed(request)
    }
}
