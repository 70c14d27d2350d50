/*
 * Computes a byte budget as a fraction of the per-app heap limit the system reports, using the
 * large-heap limit when the manifest requests a large heap.
 */
package com.bravaro.read_text.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bravaro.read_text.network.extensions.getActivityManager

object Memory {
    @JvmStatic
    fun calculateCacheSize(
        context: Context,
        size: Float = 0f
    ): Long {
        val activityManager = context.getActivityManager()
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        val memoryClass = if (largeHeap) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        val memoryClassBytes = memoryClass * 1024L * 1024L
        // The default size of 0 gives 0; for example, memoryClass 256 with size 0.25 gives
        // 268435456 × 0.25 = 67108864 bytes.
        return (memoryClassBytes * size).toLong()
    }

}
