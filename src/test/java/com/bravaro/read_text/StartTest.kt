/*
 * Checks the launch path in one pass. SplashActivity holds an adProvider, finishes, and starts
 * MainActivity. MainActivity, built from that intent, shows the counter at "0/5000", all seven
 * control buttons and the banner.
 */
package com.bravaro.read_text

import android.widget.Button
import android.widget.TextView
import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.ui.splash.SplashActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainScreenWithCounterButtonsAndBanner() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.adProvider)
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("0/5000", main.findViewById<TextView>(R.id.tv_count_text).text.toString())
        val buttons = listOf(R.id.btn_listen, R.id.btn_pause, R.id.btn_resume, R.id.btn_stop,
            R.id.btn_copy, R.id.btn_delete, R.id.btn_share)
        // isShown needs every ancestor visible too, so a hidden container fails this check.
        assertTrue(buttons.all { main.findViewById<Button>(it).isShown })
        // "Test Ad" is the text AdView sets in loadAd, so this proves the banner's loadAd was
        // called.
        assertEquals("Test Ad", main.findViewById<AdView>(R.id.ad_banner).text.toString())
    }
}
