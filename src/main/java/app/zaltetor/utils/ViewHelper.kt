/*
 * View helpers for ad UI. applyFont wraps a string in a SpannableString carrying a font span.
 * tintDrawable loads a drawable and tints it according to its concrete type. An extension detaches
 * a view from its parent. Without a context, applyFont returns the text unstyled and tintDrawable
 * returns null.
 */
package app.zaltetor.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.github.lanvotor.R

object ViewHelper {

    fun applyFont(
        context: Context?, text: String?,
        @FontRes font: Int = R.font.cerapro_bold
    ): SpannableString {
        // Built before the checks so a null or empty text still yields a span-free empty string
        // rather than null.
        val spannableString = SpannableString(text ?: "")
        if (text.isNullOrEmpty() || !AdUtils.hasContext(context)) {
            return spannableString
        }
        // When getFont yields null, the text comes back without any span.
        val typeface = ResourcesCompat.getFont(context!!, font) ?: return spannableString
        // A TypefaceSpan built from a Typeface object is only available from API 28. Older devices
        // get generic bold instead of the requested font.
        val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan(typeface)
        } else {
            StyleSpan(Typeface.BOLD) // fallback
        }
        // The span covers the whole text, and INCLUSIVE_INCLUSIVE extends it to characters
        // inserted at either edge.
        spannableString.setSpan(span, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    fun tintDrawable(
        context: Context?,
        @DrawableRes drawableRes: Int,
        color: Int,
        selected: Boolean = false,
        outlined: Boolean = true
    ): Drawable? {

        val updated: Drawable? = when {
            // Without a context no resources can be resolved, so the method returns null early.
            !AdUtils.hasContext(context) -> return null
            else -> ContextCompat.getDrawable(context!!, drawableRes)
        }

        // color is first treated as a color resource id, and 0 selects the default tutorial color.
        // If the lookup throws NotFoundException, the value is used as a literal ARGB color
        // instead.
        val tint = try {
            when (color) {
                0 -> ContextCompat.getColor(context, R.color.zaltetor_tutorial_main_color)
                else -> ContextCompat.getColor(context, color)
            }
        } catch (ex: Resources.NotFoundException) {
            color
        }

        // mutate gives this drawable its own state, so tinting does not alter other drawables
        // loaded from the same resource.
        updated?.mutate()

        // Drawables of any other type are returned mutated but untinted.
        when (updated) {
            is VectorDrawable -> {
                val drawableFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
                updated.colorFilter = drawableFilter
            }

            is GradientDrawable -> {
                // Shapes always get a 3px stroke in the tint colour. Only non-outlined shapes are
                // also filled.
                updated.setStroke(3, tint)

                if (!outlined) {
                    updated.setColor(tint)
                }
            }

            is LayerDrawable -> {
                // Layer 0 is treated as the background shape and layer 1 as the icon. A layer 0
                // that is not a GradientDrawable is left untouched.
                val gradient: GradientDrawable? =
                    updated.getDrawable(0) as? GradientDrawable
                val icon: Drawable? = updated.getDrawable(1)

                // When selected, the background is filled and stroked with the tint and the icon
                // turns black. When unselected, only the icon is tinted, plus the 2px border if
                // outlined.
                if (selected) {
                    gradient?.setColor(tint)
                    gradient?.setStroke(2, tint)
                    if (icon != null) {
                        DrawableCompat.setTint(icon, Color.BLACK)
                    }
                } else {
                    if (outlined) {
                        gradient?.setStroke(2, tint)
                    }
                    if (icon != null) {
                        DrawableCompat.setTint(icon, tint)
                    }
                }
            }
        }
        return updated
    }


    fun View.removeFromParent() {
        // A view whose parent is missing or is not a ViewGroup is left where it is.
        if (parent == null || parent !is ViewGroup) {
            return
        }
        val parentViewGroup = parent as ViewGroup
        parentViewGroup.removeView(this)
    }

}
