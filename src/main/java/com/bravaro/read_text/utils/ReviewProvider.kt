/*
 * Decides from the stored app-open count whether to ask for an in-app review and, when due,
 * requests and launches the Play review flow.
 */
package com.bravaro.read_text.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import timber.log.Timber

/**
 * Asks for an in-app review every [ASK_EVERY_APP_OPENS] app opens.
 */
class ReviewProvider @Inject constructor(
    private val prefProvider: SharedPreferenceProvider
) {
    companion object {
        const val ASK_EVERY_APP_OPENS = 5
    }

    fun ask(activity: Activity) {
        val count = prefProvider.appOpenCount
        // Only reads the count, never changes it. Counts 5 and 10 go on, 4 and 6 return here, and
        // a count of 0 would also pass.
        if (count % ASK_EVERY_APP_OPENS != 0) return

        val manager = ReviewManagerFactory.create(activity)
        // Without the Play Store the flow fails, and the app goes on as it was.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful)
                // Launched with the review info the successful request returned.
                manager.launchReviewFlow(activity, task.result)
            else
                Timber.w(task.exception, "In-app review unavailable")
        }
    }
}
