/*
 * Opens the main screen at once and finishes itself, so Back from the main screen does not return
 * here.
 */
package com.bravaro.read_text.ui.splash

import android.content.Intent
import android.os.Bundle
import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.utils.AdProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var adProvider: AdProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the injection before the activity starts the main screen.
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
