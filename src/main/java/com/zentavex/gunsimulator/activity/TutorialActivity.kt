/*
 * Three-page tutorial on LTutorialActivity, one page per weapon kind with its image, title and
 * text, drawn in the ever_dark colour, which leads on to MainActivity.
 */
package com.zentavex.gunsimulator.activity

import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.tutorial.TutorialParams
import com.zentavex.gunsimulator.R
import com.tutorial.LTutorialActivity

class TutorialActivity : LTutorialActivity() {
    override val nextClass: Class<out AppCompatActivity>
        get() = MainActivity::class.java

    override val mainColor: Int
        get() = R.color.ever_dark

    /**
     * Pages appear in list order: gun, bomb, rifle.
     */
    override val tutorials: MutableList<TutorialParams.TutParams> =
        mutableListOf(
            TutorialParams.TutParams(R.drawable.im_gun, title = R.string.tut1_title, text = R.string.tut1_desc),
            TutorialParams.TutParams(R.drawable.im_bomb, title = R.string.tut2_title, text = R.string.tut2_desc),
            TutorialParams.TutParams(R.drawable.im_rifle, title = R.string.tut3_title, text = R.string.tut3_desc)
        )
}
