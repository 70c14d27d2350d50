/*
 * The commands the media player can be given, from PLAY to CLEAR.
 */
package com.bravaro.read_text.ui.main.enums

enum class MediaPlayerAction { PLAY, PAUSE, RESUME, STOP, CLEAR }
