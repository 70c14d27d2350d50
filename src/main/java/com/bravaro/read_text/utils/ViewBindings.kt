/*
 * Lets data-binding layouts switch a view between gone and visible through an isGone attribute.
 */
package com.bravaro.read_text.utils

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}
