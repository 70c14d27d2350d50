/*
 * Checks the network rules without a server: which transport Connectivity reports, how
 * NetworkBoundResource maps responses and exceptions to Resources, and how HttpResult.Error.parse
 * reads a failed response. Responses are built with Retrofit's Response.success and
 * Response.error, and connectivity is set through Robolectric's shadow ConnectivityManager.
 */
package com.bravaro.read_text

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bravaro.read_text.network.common.Cause
import com.bravaro.read_text.network.common.Connectivity
import com.bravaro.read_text.network.common.ConnectivityState
import com.bravaro.read_text.network.common.HttpResult
import com.bravaro.read_text.network.common.HttpStatusCode
import com.bravaro.read_text.network.common.NetworkBoundResource
import com.bravaro.read_text.network.common.Resource
import com.bravaro.read_text.network.common.UnsplashError
import com.bravaro.read_text.network.exceptions.NoNetworkException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @Test
    fun connectivityPrefersCellularThenWifiThenVpn() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with exactly the given transports, then asks
        // Connectivity for the state.
        fun stateWith(vararg transports: Int): ConnectivityState {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            transports.forEach { shadowOf(capabilities).addTransportType(it) }
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            return Connectivity.getNetworkState(context)
        }
        // When several transports are present, cellular wins over Wi-Fi and Wi-Fi wins over VPN;
        // Ethernet alone counts as NONE.
        assertEquals(ConnectivityState.CELLULAR,
            stateWith(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(ConnectivityState.WIFI,
            stateWith(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals(ConnectivityState.VPN, stateWith(NetworkCapabilities.TRANSPORT_VPN))
        assertEquals(ConnectivityState.NONE, stateWith(NetworkCapabilities.TRANSPORT_ETHERNET))

        // With no active network info, isInternetAvailable reports false.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(false, Connectivity.isInternetAvailable(context))
    }

    /**
     * Calls getAsync directly under runBlocking, so no LiveData or main dispatcher is involved.
     * The data maps to its length, so hello gives 5.
     */
    private fun resourceOf(call: () -> Response<String>) = runBlocking {
        object : NetworkBoundResource<Int, String>() {
            override suspend fun getApiCallAsync() = call()
            override suspend fun mapToPOJO(data: String) = data.length
        }.getAsync()
    }

    /**
     * An error response with the given status and a raw body, empty by default.
     */
    private fun errorOf(code: Int, body: String = "") = Response.error<String>(code, body.toResponseBody())

    @Test
    fun responsesMapToResourcesAndCauses() {
        assertEquals(Resource.Success(5), resourceOf { Response.success("hello") })
        // A successful response with a null body is Empty, which maps to UNEXPECTED.
        assertEquals(Resource.Error(Cause.UNEXPECTED), resourceOf { Response.success(null) })
        assertEquals(Resource.Error(Cause.NOT_AUTHENTICATED), resourceOf { errorOf(401) })
        assertEquals(Resource.Error(Cause.NOT_AUTHENTICATED), resourceOf { errorOf(403) })
        assertEquals(Resource.Error(Cause.UNEXPECTED), resourceOf { errorOf(500) })
        // Thrown exceptions become causes: NoNetworkException means no connection, and anything
        // else is unexpected.
        assertEquals(Resource.Error(Cause.NO_INTERNET_CONNECTION), resourceOf { throw NoNetworkException("offline") })
        assertEquals(Resource.Error(Cause.UNEXPECTED), resourceOf { throw IllegalStateException("broken") })
    }

    @Test
    fun errorParseReadsTheStatusAndTheErrorBody() {
        // A JSON body fills UnsplashError, and its messages are joined with a comma and a space.
        assertEquals(
            HttpResult.Error(HttpStatusCode.BadRequest, UnsplashError(listOf("a", "b")), "a, b"),
            HttpResult.Error.parse(errorOf(400, """{"errors":["a","b"]}"""))
        )
        // An unlisted status gives Unknown. A body that is not JSON gives no error object, and the
        // message falls back to the status description.
        assertEquals(
            HttpResult.Error(HttpStatusCode.Unknown, null, "Unknown"),
            HttpResult.Error.parse(errorOf(418, "not json"))
        )
    }
}
