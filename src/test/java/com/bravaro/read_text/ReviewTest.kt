/*
 * Starts MainActivity repeatedly under Robolectric to check that each start adds an app open and
 * that the review is requested exactly when the count reaches ASK_EVERY_APP_OPENS.
 */
package com.bravaro.read_text

import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.utils.ReviewProvider
import com.bravaro.read_text.utils.SharedPreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    /**
     * Timber's DebugTree tags each log with the calling class name, so the warning from
     * ReviewProvider appears under that tag.
     */
    private fun reviewRequests() =
        ShadowLog.getLogsForTag("ReviewProvider").filter { it.msg.startsWith("In-app review unavailable") }

    @Before
    fun oneLogTree() {
        // Timber's trees are static: each earlier test's App planted one more in this JVM.
        Timber.uprootAll()
        Timber.plant(Timber.DebugTree())
    }

    private fun startMainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun eachStartCountsAnOpenAndTheReviewIsAskedAtTheSetCount() {
        // Four starts give a count of 4, which is not a multiple of 5, so no request is made.
        repeat(ReviewProvider.ASK_EVERY_APP_OPENS - 1) { startMainActivity() }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ReviewProvider.ASK_EVERY_APP_OPENS - 1, SharedPreferenceProvider(app).appOpenCount)
        // Without the Play Store (as under Robolectric) the request fails at once and its failure is
        // logged on the main looper.
        ShadowLooper.idleMainLooper()
        assertEquals(0, reviewRequests().size)

        startMainActivity()
        assertEquals(ReviewProvider.ASK_EVERY_APP_OPENS, SharedPreferenceProvider(app).appOpenCount)
        // The fifth start makes the count 5, and the outcome comes back from another thread, so
        // the test polls.
        awaitMain { reviewRequests().isNotEmpty() }
        // Exactly one warning, which holds only because @Before left a single tree planted.
        assertEquals(1, reviewRequests().size)
    }
}
