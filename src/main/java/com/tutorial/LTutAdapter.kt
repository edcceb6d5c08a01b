/*
 * Builds each tutorial page in a ViewPager from a list of tutorial parameters, choosing one of two
 * bound layouts by design type and filling in its media, title, description and colours.
 * instantiateItem adds the inflated root to the container and returns that same root as the page
 * key. isViewFromObject then matches a page by comparing the view with that key, and destroyItem
 * removes it by casting the key back to LinearLayout.
 */
package com.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.lanvotor.tutorial.ZaltetorBaseTutorialActivity.DesignType
import com.github.lanvotor.tutorial.TutorialBaseAdapter
import com.github.lanvotor.tutorial.TutorialParams
import com.leo.R
import com.leo.databinding.ItemTutFillImageBinding
import com.leo.databinding.ItemTutFullBinding
import com.tutorial.view.CustomVideoView

@SuppressLint("ResourceType")
class LTutAdapter(
    context: Context,
    private val tutorials: List<TutorialParams.TutParams>,
    @param:ColorRes private val mainColor: Int? = R.color.l_tut_title_color,
    private val designType: DesignType? = DesignType.DEFAULT
) : TutorialBaseAdapter(context, tutorials) {

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val inflater = LayoutInflater.from(context)
        val tutorial = tutorials[position]
        val mediaIsVideo = tutorial.isVideo

        val img: ImageView?
        val video: CustomVideoView?
        val tutTitle: TextView
        val tutDesc: TextView

        // Both layout roots are LinearLayout, which destroyItem relies on when it casts the page
        // key back to remove it.
        val root: LinearLayout = if (designType == DesignType.FILL_MEDIA) {
            ItemTutFillImageBinding.inflate(inflater).apply {
                // The fill-media layout has no media views of its own, so img and video stay null
                // and every later media call on them is skipped.
                img = null
                video = null
                tutTitle = this.tutTitle
                tutDesc = this.tutDesc
            }.root
        } else {
            ItemTutFullBinding.inflate(inflater).apply {
                img = tutImg
                video = tutVideo
                tutTitle = this.tutTitle
                tutDesc = this.tutDesc

                // The video card is hidden for image pages, so an image page shows no empty frame.
                cardVideo.visibility = if (mediaIsVideo) View.VISIBLE else View.GONE
            }.root
        }

        val media = tutorial.media
        img?.visibility = if (!mediaIsVideo) View.VISIBLE else View.GONE
        video?.visibility = if (mediaIsVideo) View.VISIBLE else View.GONE

        if (mediaIsVideo) {
            // A video page starts playing its resource as soon as the page is built.
            with(CustomVideoView) { video?.playResource(media) }
        }
        // A media id of 0 is treated as unset, so the layout's image is left as it is.
        if (media != 0) {
            img?.setImageResource(media)
        }

        val title = tutorial.title
        // A title id of 0 is unset and keeps the layout's text; otherwise the string goes through
        // configureTitle before display.
        if (title != 0) tutTitle.text = configureTitle(context.getString(title))
        val description = tutorial.text
        if (description != 0) tutDesc.text = context.getString(description)

        // A null mainColor keeps the layout's title colour; the default argument is
        // l_tut_title_color.
        mainColor?.let {
            tutTitle.setTextColor(ContextCompat.getColor(context, it))
        }

        // The description colour is always l_dot_unselected_color, whatever mainColor is.
        tutDesc.setTextColor(ContextCompat.getColor(context, R.color.l_dot_unselected_color))

        container.addView(root)
        return root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
