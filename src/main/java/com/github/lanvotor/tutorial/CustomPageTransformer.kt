/*
 * Shifts each tutorial page sideways by its pager offset, squashes it vertically as it moves from
 * center, and restarts a fade-in animation on every call.
 */
package com.github.lanvotor.tutorial

import android.view.View
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.github.lanvotor.R
import kotlin.math.abs

class CustomPageTransformer() : ViewPager.PageTransformer {

    private val animResId = R.anim.tutor_fade_in

    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        val pageWidthTimesPosition: Float = pageWidth * position
        // Position 0.25 gives scaleY 0.75; position ±1 gives 0.
        val scale: Float = 1 - abs(position)
        view.translationX = pageWidthTimesPosition
        view.scaleY = scale
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animResId))
    }
}
