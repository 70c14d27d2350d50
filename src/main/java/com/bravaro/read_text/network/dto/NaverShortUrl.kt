/*
 * Holds a short-URL API response: the result plus message and code.
 */
package com.bravaro.read_text.network.dto

data class NaverShortUrl(
    val result: NaverShortUrlResult,
    val message: String,
    val code: String
)
