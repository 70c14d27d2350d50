/*
 * Test helper that repeatedly drains the main looper until a condition holds or ten seconds pass.
 */
package com.bravaro.read_text

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until the condition holds, for work that comes back from other threads. */
fun awaitMain(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // A short pause lets work on other threads post back before the next drain.
        Thread.sleep(10)
    }
}
