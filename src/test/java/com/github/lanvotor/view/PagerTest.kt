/*
 * Exercises two view pieces on their own. NonSwipeAbleViewPager has a swipeEnabled flag that gates
 * its touch handling. CustomPageTransformer places and scales a page from its scroll position.
 */
package com.github.lanvotor.view

import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.github.lanvotor.tutorial.CustomPageTransformer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagerTest {

    @Test
    fun swipesAreIgnoredWhileDisabled() {
        val pager = NonSwipeAbleViewPager(RuntimeEnvironment.getApplication())
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, item: Any) = view === item
        }
        // With a two-page adapter the pager consumes a down event while swiping is on. With
        // swiping off, both onTouchEvent and onInterceptTouchEvent return false, so the touch is
        // left to other views.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertTrue(pager.onTouchEvent(down))
        pager.swipeEnabled = false
        assertFalse(pager.onTouchEvent(down))
        assertFalse(pager.onInterceptTouchEvent(down))
    }

    @Test
    fun pagesMoveWithTheirPositionAndShrinkAsTheyLeave() {
        val page = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 400, 800) }
        // For a 400-pixel-wide page at position 0.5, the expected translationX is 200, half the
        // width, with scaleY 0.5 and an animation set on the page.
        CustomPageTransformer().transformPage(page, 0.5f)
        assertEquals(200f, page.translationX)
        assertEquals(0.5f, page.scaleY)
        assertNotNull(page.animation)
    }
}
