/*
 * Stores how many times the app was opened in a private preferences file.
 */
package com.bravaro.read_text.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps the count of app opens in the app's shared preferences.
 */
class SharedPreferenceProvider @Inject constructor(
    @ApplicationContext context: Context
) {
    companion object {
        private const val PREFERENCES_NAME = "read_text"
        private const val KEY_APP_OPEN_COUNT = "app_open_count"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Reads 0 until appOpened has run once.
     */
    val appOpenCount: Int
        get() = preferences.getInt(KEY_APP_OPEN_COUNT, 0)

    fun appOpened() {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // reading appOpenCount right after already gives the new number.
        preferences.edit().putInt(KEY_APP_OPEN_COUNT, appOpenCount + 1).apply()
    }
}
