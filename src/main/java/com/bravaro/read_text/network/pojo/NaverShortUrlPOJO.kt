package com.bravaro.read_text.network.pojo

/**
 * The short link the app copies or shares.
 */
data class NaverShortUrlPOJO(val url: String)
