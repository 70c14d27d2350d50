/*
 * Drives MainActivity under Robolectric against a loopback NaverShortUrlServer: each test types
 * text, clicks copy or share, then checks the toast, the clipboard or the chooser intent, and the
 * progress bar. JUnit makes a new instance per test, so each test gets a new server, and the app
 * is pointed at it through the NetworkModule.BASE_URL_PROPERTY system property. The server must
 * therefore start before the activity is built. A rotation after a result checks that the result
 * is not delivered again to the recreated activity.
 */
package com.bravaro.read_text

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bravaro.read_text.di.NetworkModule
import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.ui.main.MainViewModel
import com.bravaro.read_text.ui.main.MainViewModel.Companion.MEDIA_BASE_URL
import java.net.HttpURLConnection
import java.net.URL
import naver.NaverShortUrlServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortUrlTest {

    private val servers = mutableListOf<NaverShortUrlServer>()
    /**
     * Initializers run in declaration order, so servers exists before startServer adds to it. The
     * copy test expects success, so the app must send exactly this id and secret.
     */
    private val server = startServer("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
    /**
     * Lazy, so the activity is built on first use, after the server has set the property.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity get() = controller.get()

    private fun startServer(clientId: String, clientSecret: String) =
        NaverShortUrlServer(clientId, clientSecret).also {
            servers += it
            // The last server started wins, which is how the HTTP error test swaps in a server
            // that rejects the app's credentials.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, it.baseUrl)
        }

    @After
    fun stopServers() {
        // Cleared so that later tests do not reach a port that close has shut.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        servers.forEach { it.close() }
    }

    private fun request(text: String, button: Int) {
        activity.findViewById<EditText>(R.id.et_input).setText(text)
        activity.findViewById<View>(button).performClick()
    }

    private fun rotate() {
        controller.recreate()
        // Runs the recreated activity's pending main-thread work, so anything replayed to it shows
        // before the assertions.
        ShadowLooper.idleMainLooper()
    }

    private fun awaitToast(res: Int) {
        // This waits only for some toast, so a toast left over from earlier would end the wait at
        // once; the tests therefore call ShadowToast.reset between checks.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(res), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsTheShortLinkOnTheClipboardWhileTheProgressShows() {
        // A click with the input still empty should send nothing and only show the empty_text
        // toast.
        activity.findViewById<View>(R.id.btn_copy).performClick()
        awaitToast(R.string.empty_text)
        ShadowToast.reset()

        val progress = activity.findViewById<View>(R.id.pb_loading)
        val shown = mutableListOf<Int>()
        // Visibility is recorded on each loading change. The expected [VISIBLE, GONE] means the
        // bar showed once and hid once, and no value was delivered when the observer registered.
        ViewModelProvider(activity)[MainViewModel::class.java].loading.observeForever { shown += progress.visibility }
        // The newline, the Hangul, "&" and "%" test encoding on the way to the server and back
        // through the redirect.
        request("안녕\n하세요 & 50%", R.id.btn_copy)
        awaitToast(R.string.copied_media_content_paste_others)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link.startsWith(server.baseUrl))
        val connection = URL(link).openConnection() as HttpURLConnection
        // Stops at the 302, so its Location can be read instead of fetching MEDIA_BASE_URL.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val location = connection.getHeaderField("Location")
        assertTrue(location.startsWith(MEDIA_BASE_URL))
        // The newline arrives as a space, while "&" and "%" survive, so both were percent-encoded
        // rather than read as query syntax.
        assertEquals("안녕 하세요 & 50%", location.toHttpUrl().queryParameter("message"))

        ShadowToast.reset()
        rotate()
        // No toast after recreation: the copied result is not replayed.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun shareOpensTheShareSheetWithTheShortLink() {
        request("hello", R.id.btn_share)
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured as soon as it
        // appears.
        awaitMain { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(server.baseUrl))

        rotate()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun noNetworkSendsNothingAndSaysSo() {
        // With a null active network, the app must treat the device as offline.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)
        request("hello", R.id.btn_copy)
        awaitToast(R.string.message_error_no_internet)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun httpErrorSaysTheServerAnsweredUnexpectedly() {
        val refusing = startServer("other-id", "other-secret")
        request("hello", R.id.btn_copy)
        awaitToast(R.string.error_message_unexpected_server_response)
        // Exactly one request, so the 401 is reported without a retry.
        assertEquals(1, refusing.requestCount)
    }
}
