/*
 * VideoView that keeps the MediaPlayer it receives on preparation, so volume changes and a seek
 * listener registered beforehand reach it. Preparation also turns on looping and full volume.
 * playResource builds an android.resource URI from the package name and resource id, and starts
 * playback unless told not to.
 */
package com.tutorial.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView
import kotlin.math.ln

class CustomVideoView(context: Context?, attrs: AttributeSet?) : VideoView(context, attrs),
    MediaPlayer.OnPreparedListener {
    private var seekCompleteListener: MediaPlayer.OnSeekCompleteListener? = null
    private var mediaPlayer: MediaPlayer? = null

    init {
        setOnPreparedListener(this)
    }

    /**
     * Uses a log curve, gain = 1 − ln(100 − volume)/ln(100), so 100 gives 1.0, 0 gives 0.0 and 50
     * gives about 0.15. It has no effect before onPrepared stores the player.
     */
    private fun setVolume(volume: Int) {
        val leftVolume = 1 - (if (100 - volume > 0) ln((100 - volume).toDouble()) else 0.0) / ln(
            100.0
        )
        mediaPlayer?.setVolume(leftVolume.toFloat(), leftVolume.toFloat())
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener)
        mediaPlayer.isLooping = true
        setMuted(false)
    }

    fun setMuted(isMuted: Boolean) {
        setVolume(if (isMuted) 0 else 100)
    }

    /**
     * Applied at the next onPrepared; a player that is already prepared keeps its old listener.
     */
    fun setSeekToListener(onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener) {
        seekCompleteListener = onSeekCompleteListener
    }

    companion object {
        fun CustomVideoView.playResource(resourceId: Int, autoPlay: Boolean = true) {
            setVideoURI(
                Uri.parse(
                    "android.resource://"
                            + context.packageName + "/" + resourceId
                )
            )
            if (autoPlay)
                start()
        }
    }
}
