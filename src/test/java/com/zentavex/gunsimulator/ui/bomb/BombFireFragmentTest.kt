/*
 * Opens the bomb screen from the weapon list and follows its countdown from the seconds controls
 * through the Lottie animation and the looping sound to the explosion video and the broken-screen
 * overlay. setUp gives every MediaPlayer a 5000 ms duration before the home screen starts. open()
 * picks a bomb row, and the click helper idles 100 ms so each click's posted work has run before
 * the checks. Robolectric's scheduler is moved forward by set amounts in milliseconds, which ties
 * each assertion to a point on the three-second countdown.
 */
package com.zentavex.gunsimulator.ui.bomb

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.zentavex.gunsimulator.AppScreens
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class BombFireFragmentTest {
    /**
     * Set again in setUp for each test, so no test sees another test's navigation state.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        activity = AppScreens.home()
    }

    /** The bomb screen as the weapon list opens it; the second bomb is the powerful one. */
    private fun open(row: Int): BombFireFragment {
        // Ads are turned off before the list is opened, because an ad user's second row is locked
        // and clicking it would open the reward dialog instead of the bomb screen.
        if (row == 1) TestEnv.settings().setAdsEnabled(false)
        AppScreens.nav(activity).navigate(R.id.listFragment, bundleOf("weaponTypeName" to "BOMB"))
        TestEnv.idle()
        AppScreens.rows(AppScreens.fragment(activity).requireView().findViewById(R.id.rvGun))[row].performClick()
        TestEnv.idle(100)
        // The cast throws unless the row click really navigated to the bomb screen.
        return AppScreens.fragment(activity) as BombFireFragment
    }

    private fun BombFireFragment.seconds() = requireView().findViewById<TextView>(R.id.textSecond).text.toString()
    private fun BombFireFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        TestEnv.idle(100)
    }

    @Test
    fun secondsStartAtThreeAndNeverGoBelow() {
        val bomb = open(0)
        assertEquals("Bomb", bomb.requireView().findViewById<TextView>(R.id.textTitle).text)
        assertEquals("3", bomb.seconds())
        bomb.click(R.id.imagePlus)
        assertEquals("4", bomb.seconds())
        bomb.click(R.id.imageMinus)
        bomb.click(R.id.imageMinus)
        // Plus raises 3 to 4; the first minus goes back to 3 and the second leaves it at 3, so 3
        // is the lowest value.
        assertEquals("3", bomb.seconds())
    }

    @Test
    fun theCountdownPlaysThenTheExplosionVideoAndTheBrokenScreen() {
        val bomb = open(1)
        val view = bomb.requireView()
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottieAnimation)
        // Start is clicked only after the animation's composition has loaded, so the playback
        // checks below act on an animation that really exists.
        AppScreens.waitFor { lottie.composition != null }
        bomb.click(R.id.textStart)
        val minus = view.findViewById<View>(R.id.imageMinus)
        // While the countdown runs, minus is disabled and dimmed to half alpha, so the seconds
        // cannot be changed mid-countdown.
        assertFalse(minus.isEnabled)
        assertEquals(0.5f, minus.alpha)
        assertTrue("played (system animations are off here, so it jumps to its end)", lottie.frame > 0)
        // The speed follows the seconds shown: 1000 / 3 / 1000 is about 0.333, so the animation
        // lasts three seconds.
        assertEquals(1000f / 3 / 1000, lottie.speed, 0.001f)
        val sound = shadowOf(bomb.mMediaPlayer)
        assertTrue(bomb.mMediaPlayer!!.isLooping)
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.state)

        // 2000 ms into the three-second countdown the display shows less than 3. Another 1100 ms
        // brings the total to 3100 ms, past the end, where the sound stops and the video appears.
        TestEnv.idle(2000)
        assertTrue("counts down", bomb.seconds().toInt() < 3)
        TestEnv.idle(1100)
        assertEquals(ShadowMediaPlayer.State.STOPPED, sound.state)
        val video = view.findViewById<VideoView>(R.id.videoView)
        assertEquals(View.VISIBLE, video.visibility)
        assertTrue(minus.isEnabled)

        // The video's completion is triggered by hand; the test does not wait for its length.
        shadowOf(video).onCompletionListener.onCompletion(null)
        TestEnv.idle(100)
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageBrokenScreen).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageBrokenScreenClose).visibility)
        // When the overlay shows, the window has immersive sticky mode set.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0)

        bomb.click(R.id.imageBrokenScreenClose)
        assertEquals("close", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.listFragment, AppScreens.nav(activity).currentDestination!!.id)
    }

    @Test
    fun backReturnsToTheList() {
        open(0).click(R.id.imageBack)
        assertEquals(R.id.listFragment, AppScreens.nav(activity).currentDestination!!.id)
    }
}
