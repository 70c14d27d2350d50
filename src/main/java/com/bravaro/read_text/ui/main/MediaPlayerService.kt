/*
 * Streams the audio for a text through a single MediaPlayer that each play replaces. play builds,
 * prepares and starts a new player; resume, stop and pause act on the current one; clear releases
 * it, and later calls do nothing until the next play.
 */
package com.bravaro.read_text.ui.main

import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import timber.log.Timber

class MediaPlayerService @Inject constructor() {

    private var mediaPlayer: MediaPlayer? = null

    private val musicAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    /**
     * 텍스트를 재생한다.
     * @param text
     * @throws IOException
     */
    @Throws(IOException::class)
    fun play(text: String)  {
        Timber.d("url : ${MainViewModel.MEDIA_BASE_URL}$text")

        // A second play releases the first player, which would otherwise keep playing out of reach.
        clear()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(musicAttributes)
            try {
                // Text is encoded here as given, without the newline replacement used for short
                // URLs.
                setDataSource("${MainViewModel.MEDIA_BASE_URL}${URLEncoder.encode(text, "UTF-8")}")
                // prepare blocks until the stream is ready; on IOException the half-built player
                // is released and rethrown, and because apply never returns, mediaPlayer stays
                // null.
                prepare()
            } catch (e: IOException) {
                release()
                throw e
            }
            start()
        }

    }

    /**
     * 현재 위치부터 텍스트를 다시 재생한다.
     */
    fun resume() {
        val position = mediaPlayer?.currentPosition
        Timber.d("resume mediaPlayer : ${mediaPlayer == null} / $mediaPlayer")
        Timber.d("resume position : $position")
        if (position != null) {
            // Seeks to the position the player already holds, then restarts; with no player,
            // resume does nothing.
            mediaPlayer?.seekTo(position)
            mediaPlayer?.start()
        }
    }


    /**
     * 텍스트 재생을 멈춘다.
     */
    fun stop() {
        mediaPlayer?.stop()
    }

    /**
     * 텍스트 재생을 일시정지한다.
     */
    fun pause() {
        mediaPlayer?.pause()
        val position = mediaPlayer?.currentPosition
        Timber.d("pause mediaPlayer : ${mediaPlayer == null} / $mediaPlayer")
        Timber.d("pause position : $position")
    }

    /**
     * 재생 데이터를 초기화한다.
     */
    fun clear() {
        mediaPlayer?.release()
        // Nulling the field turns every other method into a no-op until play creates a new player.
        mediaPlayer = null
    }

}
