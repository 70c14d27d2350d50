/*
 * Retrofit interface for a short-URL endpoint that passes the long URL as a query parameter and
 * sends the fixed content-type and client credential headers from the companion on every call.
 */
package com.bravaro.read_text.api

import com.bravaro.read_text.network.dto.NaverShortUrl
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NaverApi {
    @GET("/v1/util/shorturl")
    @Headers(
        HEADER_CONTENT_TYPE,
        HEADER_CLIENT_ID,
        HEADER_CLIENT_SECRET
    )
    /**
     * Returns the raw Response so callers can check the status code, for example with
     * HttpResult.Error.parse.
     */
    suspend fun getShortUrl(@Query("url") url:String): Response<NaverShortUrl>

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type: application/x-www-form-urlencoded; charset=UTF-8"
        private const val HEADER_CLIENT_ID ="X-Naver-Client-Id: YOUR_CLIENT_ID"
        private const val HEADER_CLIENT_SECRET="X-Naver-Client-Secret: YOUR_CLIENT_SECRET"
    }
}
