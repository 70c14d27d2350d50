/*
 * Maps numeric HTTP statuses to the few named cases the error handling tells apart.
 */
package com.bravaro.read_text.network.common

/**
 * HTTP status codes the app tells apart; any other code is Unknown.
 */
enum class HttpStatusCode(val code: Int, val description: String) {
    Unknown(-1, "Unknown"),
    BadRequest(400, "Bad Request"),
    Unauthorized(401, "Unauthorized"),
    Forbidden(403, "Forbidden"),
    NotFound(404, "Not Found"),
    TooManyRequests(429, "Too Many Requests"),
    InternalServerError(500, "Internal Server Error"),
    ServiceUnavailable(503, "Service Unavailable");

    companion object {
        /**
         * A linear search over the values: a code with no entry, such as 418, gives Unknown.
         */
        fun getByCode(code: Int): HttpStatusCode = values().firstOrNull { it.code == code } ?: Unknown
    }
}
