/*
 * Plays a sound resource with a new MediaPlayer for each call, so overlapping sounds each get
 * their own player.
 */
package com.zentavex.gunsimulator.utils

import android.content.Context
import android.media.MediaPlayer

object SoundPlayer {

    private fun releasePlayer(player: MediaPlayer) {
        player.reset()
        player.release()
    }

    fun play(context: Context, resId: Int) {
        val player = MediaPlayer.create(context, resId)
        // Each player frees itself once playback finishes.
        player.setOnCompletionListener { releasePlayer(it) }
        player.start()
    }

}
