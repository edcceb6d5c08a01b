/*
 * Serializable tutorial page settings: media, text and title ids that default to zero, a page type
 * that defaults to DEFAULT, and a video flag.
 */
package com.github.lanvotor.tutorial

import java.io.Serializable

sealed class TutorialParams : Serializable {

    data class TutParams(
        val media: Int = 0,
        val text: Int = 0,
        val title: Int = 0,
        val itemType: TutorialBaseAdapter.PageType = TutorialBaseAdapter.PageType.DEFAULT,
        val isVideo: Boolean = false
    ) : TutorialParams()
}
