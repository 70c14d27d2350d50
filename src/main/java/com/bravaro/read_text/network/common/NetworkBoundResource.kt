/*
 * Turns one Retrofit call into a Resource in two steps. fetch wraps the raw response or thrown
 * exception as an HttpResult, and getAsync maps that to Success through mapToPOJO or to Error with
 * a Cause. Subclasses supply only the call and the mapping, while launchIn runs the same path in a
 * coroutine and publishes the states on liveData.
 */
package com.bravaro.read_text.network.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravaro.read_text.network.exceptions.NoNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Runs one API call and publishes it as Loading, then Success (mapped to the POJO) or Error.
 * Values are set on the main thread, so observers get each of them in order.
 */
abstract class NetworkBoundResource<TResourceData, TNetworkData> : IBoundResource<TResourceData> {

    private val result = MutableLiveData<Resource<TResourceData>>()
    override val liveData: LiveData<Resource<TResourceData>> = result

    protected abstract suspend fun getApiCallAsync(): Response<TNetworkData>

    protected abstract suspend fun mapToPOJO(data: TNetworkData): TResourceData

    fun launchIn(scope: CoroutineScope): IBoundResource<TResourceData> = apply {
        scope.launch(Dispatchers.Main) {
            result.value = Resource.Loading(true)
            val resource = getAsync()
            result.value = Resource.Loading(false)
            result.value = resource
        }
    }

    /**
     * Can be called without launchIn, as the tests do, to get the Resource directly. mapToPOJO
     * runs outside fetch's try, so an exception it throws leaves getAsync instead of becoming an
     * Error.
     */
    override suspend fun getAsync(): Resource<TResourceData> =
        when (val httpResult = fetch()) {
            is HttpResult.Success -> Resource.Success(mapToPOJO(httpResult.data))
            is HttpResult.Empty -> Resource.Error(Cause.UNEXPECTED)
            is HttpResult.Error -> Resource.Error(
                when (httpResult.httpStatusCode) {
                    // Only 401 and 403 become NOT_AUTHENTICATED; every other failing status, such
                    // as 500, is UNEXPECTED.
                    HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> Cause.NOT_AUTHENTICATED
                    else -> Cause.UNEXPECTED
                }
            )
            is HttpResult.Exception -> Resource.Error(
                if (httpResult.exception is NoNetworkException) Cause.NO_INTERNET_CONNECTION else Cause.UNEXPECTED
            )
        }

    private suspend fun fetch(): HttpResult<TNetworkData> =
        try {
            val response = getApiCallAsync()
            val body = response.body()
            when {
                // Checked before the body, because a failed response carries its body in errorBody
                // and body() is null. A successful response with a null body, such as a 204,
                // becomes Empty.
                !response.isSuccessful -> HttpResult.Error.parse(response)
                body == null -> HttpResult.Empty
                else -> HttpResult.Success(body)
            }
        } catch (e: Exception) {
            // Any exception from the call, such as NoNetworkException, becomes an HttpResult
            // instead of leaving fetch.
            HttpResult.Exception(e)
        }
}
