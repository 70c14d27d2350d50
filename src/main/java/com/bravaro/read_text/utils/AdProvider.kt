/*
 * Loads banner ads into a given view.
 */
package com.bravaro.read_text.utils

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AdProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun loadBannerAd(adView: AdView) {
        // Each call starts a new load with a plain request that has no extras.
        adView.loadAd(AdRequest.Builder().build())
    }
}
