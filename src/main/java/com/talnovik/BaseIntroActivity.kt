/*
 * Base intro screen that shows its own layout or a subclass's custom view, then sets up a Lottie
 * animation and logo colour from the subclass's introParams.
 */
package com.talnovik

import android.os.Bundle
import android.view.View
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.github.lanvotor.intro.ZaltetorIntroActivity
import com.leo.R
import com.leo.databinding.LIntroActivityBinding

abstract class BaseIntroActivity : ZaltetorIntroActivity() {

    private lateinit var binding: LIntroActivityBinding

    abstract val introParams: IntroParams

    override fun initContentView(): View {
        binding = LIntroActivityBinding.inflate(layoutInflater)
        // When customView() returns null the binding root is shown; binding is inflated in both
        // cases, so onCreate can reach its views either way.
        val view = customView() ?: binding.root
        setContentView(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Zero, the default, skips setAnimation, so playAnimation runs whatever animation the view
        // already holds.
        if (introParams.lottieAnimation!=0)
            binding.lottieAnimation.setAnimation(introParams.lottieAnimation)
        binding.lottieAnimation.playAnimation()

        if (introParams.isDark)
             binding.logoName.setTextColor(ContextCompat.getColor(this,R.color.intro_logo_dark_color))
    }

    data class IntroParams(@RawRes
        val lottieAnimation: Int = 0, val isDark: Boolean = false
    )
}
