/*
 * Converts the network short-URL DTO into the app's POJO, keeping only the nested result URL.
 */
package com.bravaro.read_text.network.common

import com.bravaro.read_text.network.dto.NaverShortUrl
import com.bravaro.read_text.network.pojo.NaverShortUrlPOJO

object Mapper {
    fun map(naverShortUrl: NaverShortUrl) = NaverShortUrlPOJO(
        naverShortUrl.result.url
    )
}
