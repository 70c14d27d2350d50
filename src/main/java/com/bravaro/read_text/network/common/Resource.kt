/*
 * Loading and Error carry no data and extend Resource<Nothing>, so with out variance they fit any
 * Resource<T>.
 */
package com.bravaro.read_text.network.common

/**
 * What a bound resource hands to its observers: the data, the loading state, or why it failed.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Loading(val isLoading: Boolean) : Resource<Nothing>()
    data class Error(val cause: Cause) : Resource<Nothing>()
}
