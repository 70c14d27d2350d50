package naver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Stand-in for Naver's short-URL API (the real one can't be reached here): a small server on a
 * loopback port that really shortens. Each URL gets a hash, the same URL the same hash, and
 * `GET /{hash}` leads back to it. A request without the given client id and secret gets 401.
 */
class NaverShortUrlServer(
    private val clientId: String,
    private val clientSecret: String
) : AutoCloseable {

    /**
     * Port 0 takes a free loopback port. Short links therefore point back at this server, while
     * Naver serves its short links from a separate domain.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val hashByUrl = LinkedHashMap<String, String>()
    private val urlByHash = HashMap<String, String>()
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    /** Short-URL requests that reached this server. */
    @Volatile
    var requestCount = 0
        private set

    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/v1/util/shorturl", ::shorten)
        server.createContext("/", ::redirect)
        server.start()
    }

    private fun shorten(exchange: HttpExchange) {
        requestCount++
        val headers = exchange.requestHeaders
        if (headers.getFirst("X-Naver-Client-Id") != clientId || headers.getFirst("X-Naver-Client-Secret") != clientSecret)
            return exchange.answer(401, mapOf("errorMessage" to "Authentication failed", "errorCode" to "024"))

        // Only the query string is read, so a url sent in a POST body counts as missing and gets
        // 400, though Naver also accepts POST.
        val url = exchange.requestURI.rawQuery.orEmpty().split('&')
            .firstOrNull { it.startsWith("url=") }
            ?.let { URLDecoder.decode(it.removePrefix("url="), Charsets.UTF_8) }
        if (url.isNullOrEmpty())
            return exchange.answer(400, mapOf("errorMessage" to "url is required", "errorCode" to "400"))

        val hash = synchronized(this) {
            hashByUrl.getOrPut(url) {
                // Hashes count up in base 36: the first URL gets "1", the 35th "z", the 36th "10".
                // They restart with each new server.
                Integer.toString(hashByUrl.size + 1, 36).also { urlByHash[it] = url }
            }
        }
        exchange.answer(200, mapOf(
            "result" to mapOf("url" to baseUrl + hash, "hash" to hash, "orgUrl" to url),
            "message" to "ok",
            "code" to "200"
        ))
    }

    private fun redirect(exchange: HttpExchange) {
        val url = synchronized(this) { urlByHash[exchange.requestURI.path.removePrefix("/")] }
            ?: return exchange.answer(404, mapOf("errorMessage" to "not found", "errorCode" to "404"))
        // Headers are ASCII: the URL goes out percent-encoded.
        exchange.responseHeaders.add("Location", url.toHttpUrl().toString())
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    private fun HttpExchange.answer(status: Int, body: Map<String, Any>) {
        val bytes = json.toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
