/*
 * Drives the main screen under Robolectric: typing and the character counter, the listen, pause,
 * resume, stop and delete buttons, and the toasts for bad input. Playback goes to Robolectric's
 * shadow media player, whose data sources are registered with addMediaInfo or addException before
 * a player uses them.
 */
package com.bravaro.read_text

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.ui.main.MainViewModel.Companion.MEDIA_BASE_URL
import java.io.IOException
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()
    private val input get() = activity.findViewById<EditText>(R.id.et_input)
    private val counter get() = activity.findViewById<TextView>(R.id.tv_count_text).text.toString()
    private var player: ShadowMediaPlayer? = null

    @Before
    fun recordPlayers() {
        // Keeps the shadow of the latest player, so after a second listen it points at the new
        // one.
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> player = Shadow.extract(mediaPlayer) }
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The URL the test expects the app to build: MEDIA_BASE_URL plus the URL-encoded text. For
     * example, Tom & Jerry becomes Tom+%26+Jerry.
     */
    private fun source(text: String) = DataSource.toDataSource(MEDIA_BASE_URL + URLEncoder.encode(text, "UTF-8"))

    /**
     * Registers media 1500 ms long that prepares with no delay.
     */
    private fun playable(text: String) = ShadowMediaPlayer.addMediaInfo(source(text), MediaInfo(1500, 0))

    private fun assertToast(res: Int) = assertEquals(activity.getString(res), ShadowToast.getTextOfLatestToast())

    @Test
    fun typingCountsRefusesPastTheLimitAndDeleteEmpties() {
        playable("안녕하세요")
        input.setText("안녕하세요")
        assertEquals("5/5000", counter)

        // 5001 characters is one over the limit, so the text is refused with a toast and the
        // earlier text and count stay.
        input.setText("a".repeat(5001))
        assertToast(R.string.text_too_long)
        assertEquals("5/5000", counter)
        // Listening afterwards plays the earlier text, which shows the input was not replaced.
        click(R.id.btn_listen)
        assertEquals(source("안녕하세요"), player!!.dataSource)

        click(R.id.btn_delete)
        assertEquals("", input.text.toString())
        assertEquals("0/5000", counter)
    }

    @Test
    fun listenPauseResumeStopAndLeavingClearsThePlayer() {
        playable("Tom & Jerry")
        input.setText("Tom & Jerry")
        click(R.id.btn_listen)
        assertEquals(DataSource.toDataSource(MEDIA_BASE_URL + "Tom+%26+Jerry"), player!!.dataSource)
        val first = player!!
        // A second listen releases the first player, leaving it in END, and starts a new one.
        click(R.id.btn_listen)
        assertEquals(State.END, first.state)
        assertEquals(State.STARTED, player!!.state)
        click(R.id.btn_pause)
        assertEquals(State.PAUSED, player!!.state)
        click(R.id.btn_resume)
        assertEquals(State.STARTED, player!!.state)
        click(R.id.btn_stop)
        assertEquals(State.STOPPED, player!!.state)

        // Leaving the screen releases the current player.
        controller.pause().stop()
        assertEquals(State.END, player!!.state)
    }

    @Test
    fun listenWithoutTextOrUnreadableTextToastsOnce() {
        click(R.id.btn_listen)
        assertToast(R.string.empty_text)

        // The shadow player throws this IOException for the source, which the app reports as
        // unreadable text.
        ShadowMediaPlayer.addException(source("???"), IOException("unreadable"))
        input.setText("???")
        click(R.id.btn_listen)
        assertToast(R.string.unreadable_text)

        // No toast appears after recreation, so the error event is not delivered again to the new
        // activity.
        ShadowToast.reset()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())
    }
}
