/*
 * Robolectric tests of how AdMostBannerAd fills or hides its container. Each test starts TestEnv
 * with banner defaults, builds one adaptive banner from three config keys and passes it a
 * LinearLayout through onAdContainerReady. It then idles the main looper before checking the
 * container. A loaded ad makes the container visible with the ad inside; an error or disabled ads
 * set it to GONE.
 */
package ads2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.zaltetor.config.ConfigOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    private fun start(defaults: Map<String, Any>): AppCompatActivity {
        // The caller's defaults are added last, so on a duplicate key they replace the banner
        // defaults.
        TestEnv.start(mapOf("banner_enabled" to true, "admost_app_id" to "app", "refresh_failed_banners_once" to true) + defaults)
        // nothing has started AdMost: the banner starts it itself
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun banner(activity: AppCompatActivity) = AdMostBannerAd.AdMostBannerBuilder(activity)
        .setKeys("banner_enabled", "admost_app_id", "banner_zone_id").setTag("main_banner").setAdaptive(true).build()

    /**
     * The ad's text sits two levels down: the container's first child is a LinearLayout, and that
     * layout's first child is the TextView.
     */
    private fun adText(container: LinearLayout) = ((container.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text

    @Test
    fun theLoadedAdLandsInTheContainer() {
        val activity = start(mapOf("banner_zone_id" to "zone"))
        val container = LinearLayout(activity)
        val banner = banner(activity)
        banner.onAdContainerReady(activity, container)
        TestEnv.idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Ad", adText(container))

        // Passing the same banner a container from a new activity must rebind it to that activity
        // at once, before any idle.
        val recreated = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val newContainer = LinearLayout(recreated)
        banner.onAdContainerReady(recreated, newContainer)
        assertSame("the recreated activity is the banner's now", recreated, newContainer.getChildAt(0).context)
    }

    @Test
    fun anErrorHidesTheContainerAndOneRefreshFollows() {
        // No banner_zone_id is given, so the load fails and the container is hidden.
        val activity = start(emptyMap())
        val container = LinearLayout(activity)
        val banner = banner(activity)
        banner.onAdContainerReady(activity, container)
        TestEnv.idle()
        assertEquals(View.GONE, container.visibility)

        // Supplying the zone id through an override lets the second onAdContainerReady call, the
        // refresh named in the test, load the ad.
        ConfigOverrides.getOverrides()["banner_zone_id"] = "zone"
        banner.onAdContainerReady(activity, container)
        TestEnv.idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Ad", adText(container))
    }

    @Test
    fun disabledAdsHideTheContainer() {
        val activity = start(mapOf("banner_zone_id" to "zone"))
        // Ads are switched off after start and before the banner is built.
        TestEnv.settings().setAdsEnabled(false)
        val container = LinearLayout(activity)
        banner(activity).onAdContainerReady(activity, container)
        TestEnv.idle()
        assertEquals(View.GONE, container.visibility)
    }
}
