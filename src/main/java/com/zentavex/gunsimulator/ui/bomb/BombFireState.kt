package com.zentavex.gunsimulator.ui.bomb

/**
 * Sealed, so a `when` over these states without an else must cover all four.
 */
sealed class BombFireState {
    object IdleState : BombFireState()
    data class LottiePlaying(val value : Boolean): BombFireState()
    data class VideoPlaying(val value : Boolean = false): BombFireState()
    object BrokenState : BombFireState()
}
