package com.bravaro.read_text.network.exceptions

import java.io.IOException

/**
 * Exception to be thrown when no network connection is available.
 */
class NoNetworkException(message: String) : IOException(message)
