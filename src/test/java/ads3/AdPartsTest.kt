/*
 * Robolectric tests of several ad helpers. They cover NativeAdAdapter's mixing of ad rows with
 * data rows, BaseAdPlaceholder's sizes, NativeAdLoader's hand-off to AdManager, AdLoadingDialog's
 * delay and RevenueTracker's multiplier log. Each test starts TestEnv with the config values it
 * needs, and the timed checks advance the main looper with TestEnv.idle.
 */
package ads3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import ads.NativeAdLoader
import app.adtype.AdType
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.RevenueTracker
import com.github.lanvotor.adapter.NativeAdAdapter
import com.github.lanvotor.inters.AdLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class AdPartsTest {

    /** An activity that shows the list's native ads, as the adapter's callers are. */
    class ListActivity : AppCompatActivity(), NativeAdLoader.Displayer {
        /**
         * Layout ids passed to show, one for each ad row the adapter binds.
         */
        val shown = mutableListOf<Int>()
        override fun show(activity: Activity, layout: LinearLayout, layoutId: Int) {
            shown.add(layoutId)
        }
    }

    /**
     * A minimal adapter whose data rows are plain TextViews, so any other child in the list is an
     * ad row.
     */
    private class Adapter(activity: ListActivity, private val positions: IntArray) : NativeAdAdapter<String, RecyclerView.ViewHolder>(activity) {
        override fun getPositions() = positions
        override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String) {
            (holder.itemView as TextView).text = item
        }
    }

    /**
     * Reads the laid-out rows in order, writing "AD" for each child that is not a TextView.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as? TextView)?.text?.toString() ?: "AD" }

    @Test
    fun nativeAdRowsTakeTheirPlacesInLinearAndGridLists() {
        TestEnv.start(emptyMap())
        val activity = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        val items = listOf("a", "b", "c", "d", "e")

        val linear = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(linear)
        linear.adapter = Adapter(activity, intArrayOf(1, 3)).apply { setData(items) }
        // measure and layout are called by hand so that the RecyclerView creates and binds its
        // children without a frame.
        linear.measure(0, 0); linear.layout(0, 0, 480, 2000)
        // Positions count the data items before an ad: 1 puts an ad after "a" and 3 puts one after
        // "c", giving seven rows.
        assertEquals(listOf("a", "AD", "b", "c", "AD", "d", "e"), texts(linear))
        assertEquals(2, activity.shown.size)

        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2) }
        activity.setContentView(grid)
        grid.adapter = Adapter(activity, intArrayOf(1)).apply { setData(items) }
        grid.measure(0, 0); grid.layout(0, 0, 480, 2000)
        // With two columns, position 1 falls in the middle of the first row. The ad row is
        // therefore expected after "b", at the start of the next row.
        assertEquals(listOf("a", "b", "AD", "c", "d", "e"), texts(grid))
    }

    private class Placeholder(activity: Activity) : BaseAdPlaceholder(activity) {
        /**
         * Makes createPlaceholder callable from the test.
         */
        fun make(type: AdType) = createPlaceholder(type, false)
    }

    @Test
    fun placeholdersHaveTheHeightOfTheirAdTypeAndAShimmerOnRequest() {
        TestEnv.start(mapOf("placeholder_type" to "fill"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val placeholder = Placeholder(activity)
        assertEquals(AdUtils.dpToPx(activity, 80f), placeholder.make(AdType.NATIVE_BANNER).layoutParams.height)
        assertEquals(AdUtils.dpToPx(activity, 180f), placeholder.make(AdType.NATIVE_LARGE).layoutParams.height)
        val banner = placeholder.make(AdType.BANNER)
        // A banner placeholder wraps its content in a PlaceholderShimmerLayout that holds a
        // TextView.
        assertTrue(banner.getChildAt(0) is PlaceholderShimmerLayout)
        assertTrue((banner.getChildAt(0) as ViewGroup).getChildAt(0) is TextView)
    }

    @Test
    fun theNativeLoaderIsHandedOnAndTheLoadingDialogWaits() {
        TestEnv.start(mapOf("adwarning_time" to 300))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loaded = mutableListOf<LinearLayout>()
        val loader = object : NativeAdLoader.NativeLoader {
            override fun loadNative(act: Activity, topLayout: LinearLayout) { loaded.add(topLayout) }
            override fun loadTop(act: Activity, layout: LinearLayout) {}
            override fun loadBottom(act: Activity, layout: LinearLayout) {}
        }
        // Calling loadNative on a NativeAdLoader built with a NativeLoader is expected to store
        // that loader in AdManager.nativeLoader. The later AdManager.loadNative call then reaches
        // the same object, and two layouts are recorded.
        NativeAdLoader("list", null, null, loader).loadNative(activity, LinearLayout(activity))
        assertSame(loader, AdManager.nativeLoader)
        AdManager.loadNative(activity, LinearLayout(activity))
        assertEquals(2, loaded.size)

        var done = 0
        AdLoadingDialog.createDialog(activity) { done++ }
        // With adwarning_time at 300, the callback has not run after idling 100 and has run
        // exactly once after idling a further 400.
        TestEnv.idle(100)
        assertEquals(0, done)
        TestEnv.idle(400)
        assertEquals(1, done)
    }

    @Test
    fun revenueIsLoggedWithTheMultiplier() {
        TestEnv.start(mapOf("firebase_revenue_multiplier" to 1.5))
        // RevenueTracker reads the multiplier through AdManager.config, so the settings are
        // assigned before logging.
        AdManager.config = TestEnv.settings()
        RevenueTracker.logAdImpression(2.0, 0.002)
        assertTrue(ShadowLog.getLogs().any { it.msg == "firebase cpm event multiplier:1.5" })
    }
}
