/*
 * Sealed set of bomb screen states: idle, counting down, playing video, or broken.
 */
package com.zentavex.gunsimulator.ui.bomb

sealed class BombFireState {
    object IdleState : BombFireState()
    data class CountingDownState(val isActive : Boolean): BombFireState()
    data class VideoPlayingState(val isActive : Boolean = false): BombFireState()
    object BrokenState : BombFireState()
}
