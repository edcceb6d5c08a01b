/*
 * Robolectric tests of StaticNotifications: the notification-permission request and its limit of
 * two asks, the list and text notifications built with DraviRixBuilder, and the handling of a
 * tapped notification's intent. Notifications are read back from the shadow NotificationManager.
 * Permission answers are replayed onto the activity's last request.
 */
package app.dravirix

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.R
import com.zentavex.gunsimulator.activity.FirstActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class StaticNotificationsTest {

    private fun activity(defaults: Map<String, Any> = emptyMap()): AppCompatActivity {
        TestEnv.start(defaults)
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Item k gets the id 8460 + k, so in a list of six the fourth item's button carries 8464.
     */
    private fun items(count: Int) = (1..count).map { DraviRixModel("item $it", R.drawable.admost_consent_checked, 8460 + it, "event_$it") }

    private fun posted(context: Context) = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** The user's answer to the permission request that is open. */
    private fun answer(activity: AppCompatActivity, granted: Boolean) {
        // Robolectric records the request but gives no answer, so the result is delivered by hand
        // with the same request code and permissions.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }

    @Test
    fun thePermissionIsAskedAtMostTwiceAndTheListIsPosted() {
        val activity = activity()
        var goneOn = 0
        StaticNotifications.DraviRixBuilder(activity).setListContent(R.drawable.admost_consent_checked, items(3))
        StaticNotifications.requestPermission(activity) { goneOn++ }
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The permission is granted in the shadow application as well as in the answer below, so
        // the notification can be posted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        answer(activity, true)
        assertEquals(1, goneOn)
        val notification = posted(activity).single()
        assertEquals(R.layout.ut_static_list_remote_view, notification.contentView.layoutId)

        StaticNotifications.requestPermission(activity) { goneOn++ }
        answer(activity, true)
        // The third call is expected to ask nothing. Its callback runs only after the looper
        // idles, and the asked count in preferences stays at 2.
        StaticNotifications.requestPermission(activity) { goneOn++ }
        TestEnv.idle()
        assertEquals(3, goneOn)
        assertEquals(2, activity.getSharedPreferences(activity.packageName + "static_pref_name", 0).getInt("permission_asked", 0))
    }

    @Test
    fun theListTakesThreeToSixItemsAndEachButtonOpensTheLauncherWithItsId() {
        val activity = activity()
        val builder = StaticNotifications.DraviRixBuilder(activity)
        builder.setListContent(R.drawable.admost_consent_checked, items(2))
        // Two items are below the minimum of three, so show throws IllegalArgumentException.
        assertTrue(runCatching { builder.show() }.exceptionOrNull() is IllegalArgumentException)
        builder.setListContent(R.drawable.admost_consent_checked, items(6)).show()
        // Inflating the RemoteViews into a real view tree lets the test click a button as the user
        // would.
        val views = posted(activity).single().contentView.apply(activity.application, FrameLayout(activity.application))
        views.findViewById<View>(com.utils.R.id.layout_4).performClick()
        val launch = shadowOf(activity.application).nextStartedActivity
        assertEquals(FirstActivity::class.java.name, launch.component!!.className)
        // layout_4 is the fourth item's button, so its launch intent carries that item's id, 8464.
        assertEquals(8464, launch.getIntExtra("static_notif_btn_id", -1))
        // The event extra is expected to be the fixed text static_event_name, not the item's own
        // event name.
        assertEquals("static_event_name", launch.getStringExtra("static_event_name"))
    }

    @Test
    fun aTextNotificationIsCancelledWhenAdsAreOff() {
        val activity = activity()
        StaticNotifications.DraviRixBuilder(activity)
            .setTextContent("Reload", "Experience realistic weapons", R.drawable.admost_consent_checked, R.drawable.admost_consent_checked).show()
        val text = posted(activity).single()
        assertEquals("Reload", text.extras.getString("android.title"))

        TestEnv.settings().setAdsEnabled(false)
        // With ads off, show is expected to cancel the text notification posted above, leaving
        // none.
        StaticNotifications.DraviRixBuilder(activity).show()
        assertTrue(posted(activity).isEmpty())
    }

    @Test
    fun aTapIsReportedAndTheShowCaseIsRead() {
        val activity = activity(mapOf("static_notif_show_case" to "intro"))
        var clicks = 0
        val listener = object : StaticNotifications.OnDraviRixClickListener {
            override fun onClick() { clicks++ }
        }
        // The activity's intent has no static_event_name extra yet, so this first call must not
        // report a click.
        StaticNotifications.handleClickIntent(activity, listener)
        activity.intent = Intent().putExtra("static_event_name", "static_event_name")
        StaticNotifications.handleClickIntent(activity, listener)
        assertEquals(1, clicks)
        assertTrue(StaticNotifications.isShowCaseMatch(activity, "intro"))
        assertFalse(StaticNotifications.isShowCaseMatch(activity, "main"))
        // A fresh activity restarts TestEnv without static_notif_show_case, and the show case then
        // matches "main".
        assertTrue(StaticNotifications.isShowCaseMatch(activity(), "main"))
    }
}
