/*
 * Checks that a debuggable environment turns the update check into an editor for the remote-config
 * defaults, with one editable row per default, and that confirming the edits writes them into the
 * settings. TestEnv.start seeds the defaults. checkForUpdate shows the dialog once the looper is
 * idled. The listener's onComplete then reports whether an update was forced.
 */
package com.github.lanvotor.update

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.RemoteConfigManager
import com.github.lanvotor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class DebugRcDialogTest {

    @Test
    fun debugBuildsEditTheDefaultsAsOverridesThatSettingsAnswer() {
        TestEnv.start(mapOf("inters_frequency" to 5, "banner_enabled" to true, "tutor_buton_type" to "black"), debuggable = true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var completed: Boolean? = null
        RemoteConfigManager.checkForUpdate(activity, object : UpdateDialog.Listener {
            override fun onComplete(force: Boolean) {
                completed = force
            }
        })
        TestEnv.idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv)
        // A RecyclerView attaches no row views until it is measured and laid out; the 2000-pixel
        // height leaves room for all three rows.
        list.measure(0, 0); list.layout(0, 0, 600, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The rows come back sorted by key, not in the map's insertion order, so index 1 is
        // inters_frequency and index 2 is tutor_buton_type.
        assertEquals(listOf("banner_enabled", "inters_frequency", "tutor_buton_type"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        // Each row has separate numeric and string editors, and the text goes into the one that
        // matches the default's type.
        rows[1].findViewById<EditText>(R.id.typeNumeric).setText("3")
        rows[2].findViewById<EditText>(R.id.typeString).setText("gray")
        root.findViewById<TextView>(R.id.confirm).performClick()
        TestEnv.idle()

        assertEquals(3, TestEnv.settings().getInt("inters_frequency"))
        assertEquals("gray", TestEnv.settings().getString("tutor_buton_type"))
        assertEquals("no update due: the flow goes on", false, completed)
    }
}
