/*
 * Shimmer container that turns its content into a grey skeleton. addView walks the added tree,
 * blanking text views and greying image and media views before attaching it. Each draw pass goes
 * through an offscreen layer whose colour matrix strips colour, and the whole view is drawn at 70%
 * opacity.
 */
package ads3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout

class PlaceholderShimmerLayout(context: Context) : ShimmerFrameLayout(context) {
    private val grayscalePaint = Paint()

    init {
        // Each of red, green and blue becomes 0.33 times the sum of the three inputs, while alpha
        // is kept. For example, pure red (255,0,0) becomes about (84,84,84).
        val colorMatrix = ColorMatrix().apply {
            set(floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            ))
        }
        grayscalePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        alpha = 0.7f
    }

    /**
     * Returns the leaf views of the tree. A ViewGroup whose class name contains nativead.MediaView
     * is returned whole instead of being descended into.
     */
    fun collectViews(view: View): List<View> {
        val result = mutableListOf<View>()
        if(view is ViewGroup){
            if(view::class.java.name.contains("nativead.MediaView")){
                result.add(view)
            }else{
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    result.addAll(collectViews(child))
                }
            }
        }else{
            result.add(view)
        }
        return result
    }

    override fun addView(child: View?) {
        child?.let { collectViews(it) }?.forEach { view ->
            if (view is TextView) {
                view.setBackgroundColor(Color.LTGRAY)
                val textValue = view.text
                // Text of one to three characters is only cleared. Longer or empty text also gets
                // a 250 px minimum width, so it still shows as a bar.
                if(textValue.isNotEmpty() && view.text.length <= 3)
                    view.setText("")
                else
                    view.apply { minWidth = 250; text = "" }
            } else if (view is ImageView || view.javaClass.simpleName.contains("MediaView")) {
                view.setBackgroundColor(Color.LTGRAY)
                view.alpha = 0.5f
            }
        }
        super.addView(child)
    }


    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, grayscalePaint)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, grayscalePaint)
        super.draw(canvas)
        canvas.restore()
    }
}
