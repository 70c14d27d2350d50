/*
 * Carries one short-URL result as url, hash and orgUrl strings.
 */
package com.bravaro.read_text.network.dto

data class NaverShortUrlResult(
    val url: String,
    val hash: String,
    val orgUrl: String
)
