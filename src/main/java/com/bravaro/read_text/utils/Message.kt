/*
 * Wraps a nullable string resource id in its own type for user-facing messages.
 */
package com.bravaro.read_text.utils

import androidx.annotation.StringRes

@JvmInline
value class Message(@StringRes val messageRes: Int?)
