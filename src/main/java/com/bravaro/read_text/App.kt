/*
 * Application class that, on creation, plants a debug Timber tree and then starts MobileAds
 * initialization, ignoring its completion callback.
 */
package com.bravaro.read_text

import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        initTimberLog()
        initAdmob()
    }

    private fun initAdmob() {
        MobileAds.initialize(this) { }
    }

    private fun initTimberLog() {
        Timber.plant(Timber.DebugTree())
    }

}
