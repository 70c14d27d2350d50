/*
 * Wraps the short-URL API call in a NetworkBoundResource. The anonymous subclass supplies the
 * Retrofit call and the DTO-to-POJO mapping. It is then passed to launchIn with the caller's
 * scope, and that result is returned as an IBoundResource.
 */
package com.bravaro.read_text.ui.main

import com.bravaro.read_text.api.NaverApi
import com.bravaro.read_text.network.common.IBoundResource
import com.bravaro.read_text.network.common.Mapper
import com.bravaro.read_text.network.common.NetworkBoundResource
import com.bravaro.read_text.network.dto.NaverShortUrl
import com.bravaro.read_text.network.pojo.NaverShortUrlPOJO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import timber.log.Timber

/** Communicates with the network API.*/
class MainRepository @Inject constructor(
     val api: NaverApi
) {

    /**
     * A new resource object is built on every call, so each url gets its own request, bound to the
     * scope the caller passes.
     */
    fun getShortUrl(url: String, scope: CoroutineScope): IBoundResource<NaverShortUrlPOJO> = object :
            NetworkBoundResource<NaverShortUrlPOJO, NaverShortUrl>() {

        override suspend fun getApiCallAsync(): Response<NaverShortUrl> {
            // Logs the url being shortened before the request is made.
            Timber.d("""
                    ===========================================
                    [URL]
                    $url
                """.trimIndent())
           return api.getShortUrl(url)
        }

        // Converts the NaverShortUrl body into the POJO type through Mapper.map.
        override suspend fun mapToPOJO(data: NaverShortUrl): NaverShortUrlPOJO =
            Mapper.map(data)

    }.launchIn(scope)

}
