/*
 * Tutorial screen base that supplies the binding, pager, dots, next button and ad containers to
 * ZaltetorBaseTutorialActivity, and builds an LTutAdapter from mainColor and designType. Binding
 * is read only after super.onCreate. It then links the dots to the pager, tints the selected dot,
 * styles the next button from a helper string and sets the background colour. In FILL_MEDIA
 * design, the screen-wide image or video background is set for page 0 in onCreate and for every
 * later page through onNextPage.
 */
package com.tutorial

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.github.lanvotor.tutorial.ZaltetorBaseTutorialActivity
import com.github.lanvotor.tutorial.ZaltetorBaseTutorialActivity.DesignType
import com.github.lanvotor.tutorial.ZaltetorBaseTutorialActivity.DialogType
import com.github.lanvotor.tutorial.TutorialParams
import com.leo.R
import com.leo.databinding.LeoDialogTutorialBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tutorial.view.CustomVideoView
import utils.isActivityAlive

abstract class LTutorialActivity : ZaltetorBaseTutorialActivity<LeoDialogTutorialBinding>() {

    /**
     * Subclasses override this. A null value acts like DEFAULT, both here and in the adapter's
     * layout choice.
     */
    protected open val designType: DesignType? = DesignType.DEFAULT

    private fun checkBgColor() {
        // first holds the color, second tells whether a custom color is set
        val bgColor = bgColor
        if (bgColor.second) {
            binding.rootInside.setBackgroundColor(bgColor.first)
        } else {
            binding.rootInside.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.l_default_bg_color
                )
            )
        }
    }

    private fun configurationForFillImageDesign(position: Int) {
        // Outside FILL_MEDIA this returns at once, so onNextPage does nothing for other designs.
        if (designType != DesignType.FILL_MEDIA) return

        // Indexing throws if position is outside tutorials, so in FILL_MEDIA the list needs at
        // least one entry for the call with 0 in onCreate.
        val tut = tutorials[position]
        binding.imgBg.visibility = if (!tut.isVideo) View.VISIBLE else View.GONE
        binding.videoBg.visibility = if (!tut.isVideo) View.GONE else View.VISIBLE

        // The fade-in starts before the new media is set, so each page change fades the background
        // in again.
        if (!tut.isVideo) {
            binding.imgBg.startAnimation(fadeInAnimation)
            binding.imgBg.setImageResource(tut.media)
        } else {
            binding.videoBg.startAnimation(fadeInAnimation)
            with(CustomVideoView) { binding.videoBg.playResource(tut.media) }
        }
    }

    private fun leoConfigureNextButton() {
        // Skips styling when isActivityAlive reports the activity is gone.
        if (!isActivityAlive) return

        // A missing or unknown value falls to else, which only pads the button.
        when (zalteTorHelper.getString("tutor_buton_type")) {
            "colorful" -> {
                // mainColor 0 means no colour was given, so 0 falls back to l_tut_title_color and
                // any other id is used as is.
                val color = if (mainColor == 0) R.color.l_tut_title_color
                else mainColor
                // setPadding takes pixels, so this is 8 px on each side.
                binding.btnNext.setPadding(8, 8, 8, 8)
                binding.btnNext.setTextColor(ContextCompat.getColor(this, color))
            }

            "colorful_border" -> {
                val color = if (mainColor == 0) R.color.l_tut_title_color
                else mainColor
                binding.btnNext.setTextColor(ContextCompat.getColor(this, color))
                // The border drawable in the main colour, not selected.
                binding.btnNext.background =
                    this.updateTestButton(false, R.drawable.l_btn_colorful_border)
            }

            "black" -> {
                binding.btnNext.setBackgroundResource(R.drawable.leo_bg_next_3)
                binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.white))
            }

            "gray" -> {
                binding.btnNext.setBackgroundResource(R.drawable.leo_bg_next_2)
                binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.black))
            }

            else -> {
                binding.btnNext.setPadding(8, 8, 8, 8)
            }
        }
    }

    override fun initUI(): LeoDialogTutorialBinding =
        LeoDialogTutorialBinding.inflate(layoutInflater)

    override val dots: DotsIndicator get() = binding.dots
    override val dialogType: DialogType get() = DialogType.L

    override val pager: ViewPager get() = binding.tutPager
    override val loadingAnimView: View? get() = null
    override val nextButton: TextView get() = binding.btnNext
    override val bottomBanner: LinearLayout get() = binding.bottomBanner
    override val nativeLarge: LinearLayout get() = binding.bottomNative

    /**
     * The adapter gets the same mainColor and designType as the activity, so page titles match the
     * dot and button colour.
     */
    override fun tutorialAdapter(context: Context, list: List<TutorialParams.TutParams>): LTutAdapter =
        LTutAdapter(context, list, mainColor, designType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.dots.setViewPager(binding.tutPager)
        // The same 0 fallback as the button: mainColor 0 tints the selected dot with
        // l_tut_title_color.
        val color = if (mainColor == 0) R.color.l_tut_title_color else mainColor
        binding.dots.selectedDotColor = ContextCompat.getColor(this, color)

        leoConfigureNextButton()
        checkBgColor()
        // The first page's background is set here; later pages get theirs through onNextPage.
        configurationForFillImageDesign(0)
    }

    override val animationRootView: View get() = binding.rootInside

    override fun onNextPage(position: Int) {
        configurationForFillImageDesign(position)
    }
}
