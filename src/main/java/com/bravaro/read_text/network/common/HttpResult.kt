/*
 * Wraps the outcome of a network call as empty, successful data, an HTTP error or a thrown
 * exception. Error.parse turns a failed Retrofit response into an Error. It maps the status code,
 * decodes the error body with a lazily built Moshi adapter and picks a message.
 */
package com.bravaro.read_text.network.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

sealed class HttpResult<out T> {
    object Empty : HttpResult<Nothing>()
    data class Success<out T>(val data: T) : HttpResult<T>()

    data class Error(
        val httpStatusCode: HttpStatusCode,
        val error: UnsplashError?,
        val message: String = ""
    ) : HttpResult<Nothing>() {
        companion object {
            /**
             * Built on first use, then reused by every parse call.
             */
            private val converter: JsonAdapter<UnsplashError> by lazy {
                Moshi
                    .Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(UnsplashError::class.java)
            }

            fun <T> parse(response: Response<T>): Error {
                val status = HttpStatusCode.getByCode(response.code())

                val unsplashError = response
                    .errorBody()
                    .toUnsplashError()

                // Joins the decoded errors with ", ", so ["a", "b"] becomes "a, b". The status
                // description is used only when decoding fails or the errors list is null, and an
                // empty list gives an empty message.
                val message = unsplashError
                    ?.errors
                    ?.joinToString { it }
                    ?: status.description

                Timber.e("Status code : $status. $message")

                return Error(
                    status,
                    unsplashError,
                    message
                )
            }

            private fun ResponseBody?.toUnsplashError(): UnsplashError? {
                // A null body gives null. Any decoding failure is logged and also gives null, so
                // parse still returns an Error.
                return try {
                    this?.source()?.let {
                        converter.fromJson(it)
                    }
                } catch (e: kotlin.Exception) {
                    Timber.e(e)
                    null
                }
            }
        }
    }
    data class Exception(val exception: Throwable) : HttpResult<Nothing>()
}
