package com.bravaro.read_text.network.common

/**
 * Error body of a failed response: the server's error messages.
 */
data class UnsplashError(val errors: List<String>)
