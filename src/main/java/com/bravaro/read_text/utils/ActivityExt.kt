/*
 * Activity and fragment helpers that read string resources which may be absent, and that share
 * plain text.
 */
package com.bravaro.read_text.utils

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * A null resource id gives an empty string instead of an exception.
 */
fun Activity.getStringSafe(@StringRes res: Int?): String = res?.let { getString(it) } ?: ""

/**
 * Reads the message's messageRes, so a null messageRes gives an empty string.
 */
fun Activity.getStringSafe(message: Message): String = getStringSafe(message.messageRes)

fun Fragment.getStringSafe(@StringRes res: Int?): String = res?.let { getString(it) } ?: ""

/**
 * Opens the system share sheet with the text.
 */
fun Activity.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // A null chooser title leaves the system's default title.
    startActivity(Intent.createChooser(intent, null))
}
