/*
 * Extension helpers show short or long toasts from an activity or fragment, given either literal
 * text or a nullable string resource id passed through getStringSafe.
 */
package com.bravaro.read_text.utils

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Fragment variants take the fragment's context rather than an activity, so they need the fragment
 * attached when called.
 */
fun Fragment.toast(@StringRes res: Int?) = Toast.makeText(context, getStringSafe(res), Toast.LENGTH_SHORT).show()

fun Fragment.toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun Activity.longToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
fun Activity.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Activity.toast(@StringRes res: Int?) = Toast.makeText(this, getStringSafe(res), Toast.LENGTH_SHORT).show()

fun Fragment.longToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
fun Fragment.longToast(@StringRes res: Int?) = Toast.makeText(context, getStringSafe(res), Toast.LENGTH_LONG).show()
fun Activity.longToast(@StringRes res: Int?) = Toast.makeText(this, getStringSafe(res), Toast.LENGTH_LONG).show()
