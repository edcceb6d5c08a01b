/*
 * Opens the gun screen from the weapon list and checks the behaviour of a shot: the bullet
 * counter, the row of bullet icons, sound, vibration, torch, reloads, the touch and shake modes,
 * the hide-controls eye and the saved toggles. setUp records every media source that a MediaPlayer
 * prepares in sounds, each with a 100 ms duration. It also gives the shadow SensorManager an
 * accelerometer and the shadow CameraManager a camera "0", so that both shake and torch have
 * hardware to use. A shot is a raw ACTION_DOWN on the weapon area, sent by fire(), and is followed
 * by an idle so the effects have run.
 */
package com.zentavex.gunsimulator.ui.shut

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.AppScreens
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.ui.dialog.ReloadDialog
import com.zentavex.gunsimulator.utils.PrefSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.util.DataSource
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class ShutFragmentTest {
    private lateinit var activity: MainActivity
    /**
     * Filled again for each test, in order, so an empty list means nothing was prepared to play.
     */
    private val sounds = mutableListOf<DataSource>()

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            sounds.add(source)
            ShadowMediaPlayer.MediaInfo(100, 0)
        }
        activity = AppScreens.home()
        activity.getSystemService(SensorManager::class.java).let { shadowOf(it).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)) }
        activity.getSystemService(CameraManager::class.java).let { shadowOf(it).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()) }
    }

    /** The gun screen as the weapon list opens it. */
    private fun open(category: String): View {
        val nav = AppScreens.nav(activity)
        // It navigates only when the list isn't already current. Once a test has gone back to the
        // list, the category is ignored and the list that is already open is used.
        if (nav.currentDestination!!.id != R.id.listFragment) nav.navigate(R.id.listFragment, bundleOf("weaponTypeName" to category))
        TestEnv.idle()
        AppScreens.rows(AppScreens.fragment(activity).requireView().findViewById(R.id.rvGun)).first().performClick()
        TestEnv.idle(100)
        return AppScreens.fragment(activity).requireView()
    }

    private fun fire(view: View) {
        // The shot is a touch-down at (5, 5) rather than a click, so it reaches the screen's touch
        // handling the way a finger would.
        view.findViewById<View>(R.id.layoutWeapon).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        TestEnv.idle(100)
    }

    private fun count(view: View) = view.findViewById<TextView>(R.id.textBulletCount).text.toString().toInt()
    /**
     * Counts the bullet rows whose image was inflated from the filled bullet drawable, which is
     * independent of the numeric counter.
     */
    private fun filled(view: View) = AppScreens.rows(view.findViewById(R.id.rvBullet))
        .count { shadowOf((it.findViewById<ImageView>(R.id.imageBullet)).drawable).createdFromResId == R.drawable.bullet_filled_icon }
    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId
    private fun torch() = shadowOf(activity.getSystemService(CameraManager::class.java)).getTorchMode("0")

    @Test
    fun aShotTakesABulletWithSoundVibrationAndTorch() {
        val view = open("RIFLE")
        // A rifle starts with 30 rounds; one shot leaves 29 on the counter and 29 filled icons.
        assertEquals(30, count(view))
        view.findViewById<View>(R.id.imageFlash).performClick()
        TestEnv.idle(100)
        fire(view)
        assertEquals(29, count(view))
        assertEquals(29, filled(view))
        assertEquals(listOf(DataSource.toDataSource("android.resource://${activity.packageName}/${R.raw.rifle_shot}")), sounds)
        // A shot vibrates for 60 ms and plays the rifle's raw sound resource, the only source
        // prepared so far.
        assertEquals(60L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
        // The flash was switched on before the shot. At 300 ms after the shot the torch is on, and
        // after a further 400 ms it is off again, so the torch stays lit only briefly.
        TestEnv.idle(200)
        assertTrue(torch())
        TestEnv.idle(400)
        assertFalse(torch())
    }

    @Test
    fun theLastBulletAsksForAReloadThatRefills() {
        val view = open("GUN")
        // A GUN magazine holds 15, so 15 shots empty it and open the reload dialog.
        repeat(15) { fire(view) }
        assertEquals(0, count(view))
        AppScreens.dialog<ReloadDialog>(activity)!!.requireView().findViewById<View>(R.id.layoutReload).performClick()
        TestEnv.idle(100)
        assertEquals(15, count(view))
        fire(view)
        assertEquals(14, count(view))

        repeat(14) { fire(view) }
        // This time the dialog is closed with back, which skips the refill: the next shot finds 0
        // and the count stays at 0.
        AppScreens.dialog<ReloadDialog>(activity)!!.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        TestEnv.idle(100)
        fire(view)
        assertEquals(0, count(view))
    }

    @Test
    fun theChosenModeIsKeptAndDecidesWhatFires() {
        val view = open("GUN")
        val modes = AppScreens.rows(view.findViewById<RecyclerView>(R.id.rvShutMode))
        assertEquals(listOf("Touch", "Shake"), modes.map { it.findViewById<TextView>(R.id.textTitle).text.toString() })
        // The Touch row, the mode in use by default, has its title drawn in the given color.
        assertEquals(android.graphics.Color.parseColor("#14130D"), modes[0].findViewById<TextView>(R.id.textTitle).currentTextColor)

        modes[1].performClick()
        // Choosing Shake is saved at once under the enum-style name.
        assertEquals("SHAKE", PrefSettings(activity).shutModeName)
        fire(view)
        // In shake mode a touch no longer fires, so the count stays at 15.
        assertEquals(15, count(view))
        val sensors = activity.getSystemService(SensorManager::class.java)
        // A 40 m/s² reading on the x axis, sent to the registered listeners, counts as a shake and
        // takes one bullet.
        val shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(40f, 0f, 0f)).build()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        TestEnv.idle(100)
        assertEquals(14, count(view))
    }

    @Test
    fun theEyeHidesEveryControlButItself() {
        val view = open("GUN")
        view.findViewById<View>(R.id.imageVisibility).performClick()
        TestEnv.idle(100)
        listOf(R.id.imageBack, R.id.imageSound, R.id.imageReload, R.id.rvBullet, R.id.rvShutMode)
            .forEach { assertEquals(View.INVISIBLE, view.findViewById<View>(it).visibility) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageVisibility).visibility)
        assertEquals(R.drawable.eye_closed, icon(view, R.id.imageVisibility))
        view.findViewById<View>(R.id.imageVisibility).performClick()
        TestEnv.idle(100)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageSound).visibility)
    }

    @Test
    fun togglesFlipTheirIconsAndAreKeptAndBackReturnsToTheList() {
        // The camera permission is granted so that the camera toggle goes past the permission
        // request and reaches the attempt to open the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val view = open("GUN")
        assertEquals(R.drawable.sound_on, icon(view, R.id.imageSound))
        assertEquals(R.drawable.vibration_on, icon(view, R.id.imageVibration))
        view.findViewById<View>(R.id.imageSound).performClick()
        view.findViewById<View>(R.id.imageVibration).performClick()
        view.findViewById<View>(R.id.imageCamera).performClick()
        TestEnv.idle(100)
        assertEquals(R.drawable.sound_off, icon(view, R.id.imageSound))
        assertEquals(R.drawable.vibration_off, icon(view, R.id.imageVibration))
        assertEquals("no camera here: the failure path turns it off", R.drawable.camera_off, icon(view, R.id.imageCamera))
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutPreviewView).visibility)
        assertFalse("the switch-off is kept", PrefSettings(activity).cameraEnabled)

        view.findViewById<View>(R.id.imageBack).performClick()
        TestEnv.idle()
        assertEquals(R.id.listFragment, AppScreens.nav(activity).currentDestination!!.id)
        // The toggles are read again from a newly opened screen, which shows that they were saved
        // rather than kept in the old fragment.
        val again = open("GUN")
        assertEquals(R.drawable.sound_off, icon(again, R.id.imageSound))
        assertEquals(R.drawable.vibration_off, icon(again, R.id.imageVibration))
        fire(again)
        // With sound off the shot plays nothing, so no media source is prepared at all.
        assertTrue("sound off: nothing plays", sounds.isEmpty())
    }
}
