/*
 * Runs a tutorial pager. onCreate builds the layout through initUI, fills the pager from tutorials
 * with the subclass's adapter, fades the content in and loads a native ad. Each page change, by
 * swipe or by button, reaches onNextPage. The next button moves one page at a time and, on the
 * last page, starts nextClass with this screen's launch extras and closes. bgColor reads a remote
 * colour string and falls back to transparent.
 */
package com.github.lanvotor.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ads.AdManager
import app.ads.AdSettings
import app.zaltetor.utils.ViewHelper
import com.github.lanvotor.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Tutorial screen: a pager over [tutorials] whose next button moves page by page and, on the last
 * page, opens [nextClass] and finishes.
 */
abstract class ZaltetorBaseTutorialActivity<B : ViewBinding> : AppCompatActivity() {

    enum class DesignType { DEFAULT, FILL_MEDIA }

    enum class DialogType { L }

    protected lateinit var binding: B
    protected val zalteTorHelper: AdSettings by lazy { AdSettings.getInstance(this) }
    /**
     * Loaded on first use, which onCreate makes when it starts the fade-in.
     */
    protected val fadeInAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.tutor_fade_in) }

    protected abstract val nextClass: Class<out AppCompatActivity>
    protected abstract val tutorials: MutableList<TutorialParams.TutParams>

    /** The tutorial's main colour resource; 0 for none. */
    @get:ColorRes
    protected open val mainColor: Int = 0

    protected abstract val dots: DotsIndicator
    protected abstract val dialogType: DialogType
    protected abstract val pager: ViewPager
    protected abstract val loadingAnimView: View?
    protected abstract val nextButton: TextView
    protected abstract val bottomBanner: LinearLayout
    protected abstract val nativeLarge: LinearLayout
    protected abstract val animationRootView: View

    protected abstract fun initUI(): B
    protected abstract fun tutorialAdapter(context: Context, list: List<TutorialParams.TutParams>): PagerAdapter
    protected abstract fun onNextPage(position: Int)

    /**
     * The colour of "tutorial_fullscreen_bg_color" and whether it is set and valid.
     */
    protected val bgColor: Pair<Int, Boolean>
        get() = runCatching { Color.parseColor(zalteTorHelper.getString("tutorial_fullscreen_bg_color")) }
            .fold({ Pair(it, true) }, { Pair(Color.TRANSPARENT, false) })

    /** The drawable tinted with the main colour; selected fills it. */
    protected fun updateTestButton(selected: Boolean, @DrawableRes drawableRes: Int): Drawable? =
        ViewHelper.tintDrawable(this, drawableRes, mainColor, selected)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before anything else reads it; setContentView then shows its root.
        binding = initUI()
        setContentView(binding.root)
        supportActionBar?.hide()

        pager.adapter = tutorialAdapter(this, tutorials)
        pager.setPageTransformer(false, CustomPageTransformer())
        // Fires for swipes as well as for the next button, since both change the selected page.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onNextPage(position)
        })
        // The loading view is optional; a subclass that returns null skips this step.
        loadingAnimView?.visibility = View.GONE
        animationRootView.startAnimation(fadeInAnimation)
        nextButton.setOnClickListener { next() }
        AdManager.loadNative(this, nativeLarge)
    }

    private fun next() {
        // Index of the last page; with no adapter it is -1, so the first tap already leaves. With
        // three pages, last is 2: taps on pages 0 and 1 advance, and a tap on page 2 opens
        // nextClass. Inside apply, intent is this activity's launch intent, whose extras are
        // copied.
        val last = (pager.adapter?.count ?: 0) - 1
        if (pager.currentItem < last) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // the launch extras (a notification's) go on to the next screen
            startActivity(Intent(this, nextClass).apply { intent.extras?.let { putExtras(it) } })
            // Closes the tutorial so that going back from the next screen does not return here.
            finish()
        }
    }
}
