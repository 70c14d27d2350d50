package com.bravaro.read_text.ui.main

/**
 * Declares the seven user actions the main layout forwards to a handler.
 */
interface MainEventListener {
    fun listen()
    fun pause()
    fun resume()
    fun stop()
    fun copy()
    fun delete()
    fun share()
}
