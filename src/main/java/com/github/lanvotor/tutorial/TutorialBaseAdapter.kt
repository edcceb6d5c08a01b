/*
 * Base pager adapter for tutorial pages: a remote setting can shorten the page list, and
 * subclasses get a font-styled title helper.
 */
package com.github.lanvotor.tutorial

import android.content.Context
import android.text.SpannableString
import androidx.viewpager.widget.PagerAdapter
import app.ads.AdSettings
import app.zaltetor.utils.ViewHelper

abstract class TutorialBaseAdapter constructor(private val context: Context, private val tutorials: List<TutorialParams.TutParams>) : PagerAdapter() {

    enum class PageType {
        DEFAULT, EVENTS, PROFILE
    }

    private val remoteTutPageCount = AdSettings.getInstance(context).getInt("tut_page_count")

    override fun getCount(): Int {
        // The remote count is used only within 1..size. For example, 3 with 5 tutorials shows 3
        // pages, while 0 or 7 falls back to all 5.
        return if (remoteTutPageCount in 1..tutorials.size) remoteTutPageCount else tutorials.size
    }

    protected fun configureTitle(text: String): SpannableString {
        return ViewHelper.applyFont(context, text)
    }
}
