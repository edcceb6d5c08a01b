/*
 * Drives TutorialActivity with remote settings seeded through TestEnv. It checks that the page
 * count, the next button's text color and the background color follow those settings. It also
 * checks that the next button pages forward and, on the last page, starts MainActivity. The
 * tutorial helper seeds TestEnv again before each build, so each activity reads only the map it
 * was given.
 */
package com.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.zaltetor.utils.ViewHelper
import com.leo.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * Seeds a fresh TestEnv first and then runs the activity through setup, so onCreate reads
     * these defaults.
     */
    private fun tutorial(defaults: Map<String, Any>): TutorialActivity {
        TestEnv.start(defaults)
        return Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
    }

    @Test
    fun nextGoesThroughThePagesThenOpensTheNextScreen() {
        val activity = tutorial(mapOf("tut_page_count" to 2, "tutor_buton_type" to "gray"))
        val pager = activity.findViewById<ViewPager>(R.id.tutPager)
        val next = activity.findViewById<TextView>(R.id.btnNext)
        val dots = activity.findViewById<DotsIndicator>(R.id.dots)
        assertEquals(2, pager.adapter!!.count)
        // applyFont given null yields a value whose string form is empty instead of throwing.
        assertEquals("", ViewHelper.applyFont(activity, null).toString())
        // The dots indicator keeps its dots inside its first child, one per page, so two pages
        // make two children.
        assertEquals(2, (dots.getChildAt(0) as ViewGroup).childCount)
        // The gray button type is expected to give black text.
        assertEquals(Color.BLACK, next.currentTextColor)

        // The first tap only turns the page and starts nothing. The second tap, on the last page,
        // starts MainActivity and finishes the tutorial.
        next.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        next.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theButtonAndBackgroundFollowTheRemoteSettings() {
        val activity = tutorial(mapOf("tutor_buton_type" to "colorful", "tutorial_fullscreen_bg_color" to "#123456"))
        // Without tut_page_count in the defaults, the pager holds 3 pages.
        assertEquals(3, activity.findViewById<ViewPager>(R.id.tutPager).adapter!!.count)
        // colorful maps to ever_dark from the app module's resources, while gray and black give
        // plain black and white.
        assertEquals(ContextCompat.getColor(activity, com.zentavex.gunsimulator.R.color.ever_dark), activity.findViewById<TextView>(R.id.btnNext).currentTextColor)
        assertEquals(Color.parseColor("#123456"), (activity.findViewById<ViewGroup>(R.id.rootInside).background as ColorDrawable).color)

        // The value none is not parsed as a color; the background falls back to
        // l_default_bg_color.
        val plain = tutorial(mapOf("tutor_buton_type" to "black", "tutorial_fullscreen_bg_color" to "none"))
        assertEquals(Color.WHITE, plain.findViewById<TextView>(R.id.btnNext).currentTextColor)
        assertEquals(ContextCompat.getColor(plain, R.color.l_default_bg_color), (plain.findViewById<ViewGroup>(R.id.rootInside).background as ColorDrawable).color)
    }
}
