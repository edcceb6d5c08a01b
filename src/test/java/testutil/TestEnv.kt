/*
 * startApp and start call freshProcess, which wipes singleton fields through the reflective
 * setStatic and getStatic. They then hand over to the app or to RemoteConfigManager and idle the
 * main looper. remote swaps the answered values mid-test, and idle can also advance the looper
 * clock so delayed work runs.
 */
package testutil

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ads.AdManager
import admost.sdk.base.AdMost
import app.ads.AdSettings
import app.ads.RemoteConfigManager
import app.dravirix.StaticNotifications
import app.zaltetor.config.ConfigOverrides
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.AppStateStore
import com.github.lanvotor.inters.BaseInterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Purchases
import com.zentavex.gunsimulator.ShutGunApp
import com.zentavex.gunsimulator.utils.TorchStrobeController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric keeps a class's static state from one test to the next: this puts the process-wide
 * singletons back to how a fresh process starts, and sets the remote defaults a test runs with.
 */
object TestEnv {
    /**
     * A getter, so each read asks Robolectric for the application of the test now running.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Each field is found by name with getDeclaredField, so a renamed or removed field makes this
     * throw NoSuchFieldException before the test starts.
     */
    fun freshProcess() {
        setStatic(AdSettings::class.java, "instance", null)
        setStatic(AppStateStore::class.java, "appStateStore", null)
        setStatic(RemoteConfigManager::class.java, "fetched", false)
        setStatic(RemoteConfigManager::class.java, "pendingAction", null)
        RemoteConfigManager.defaults = null
        (getStatic(FirebaseRemoteConfig::class.java, "INSTANCES") as MutableMap<*, *>).clear()
        FirebaseApp.clearInstancesForTest()
        setStatic(BaseInterstitialAd::class.java, "sessionCount", 0)
        setStatic(BaseInterstitialAd::class.java, "debugMode", false)
        BaseInterstitialAd.setSessionLimit(9999)
        // The field has a private setter, so reflection clears it on the shared instance; with it
        // null, AdMost reports init as not completed.
        AdMost::class.java.getDeclaredField("configuration").apply { isAccessible = true }.set(AdMost.getInstance(), null)
        AdMost.getInstance().ecpm = 0
        setStatic(Purchases::class.java, "instance", null)
        Purchases.storePays = false
        listOf("title", "message", "largeIcon", "smallIcon", "bigImage", "itemBackground", "itemsTextColor")
            .forEach { setStatic(StaticNotifications::class.java, it, null) }
        StaticNotifications.notifList = emptyList()
        ConfigOverrides.getOverrides().clear()
        AdManager.config = null
        AdManager.nativeLoader = null
        AdUtils.debugMode = false
        setStatic(ShutGunApp::class.java, "banner", null)
        setStatic(TorchStrobeController::class.java, "instance", null)
        setStatic(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    }

    /** Values that the remote config answers as if the server had sent them. */
    fun remote(vararg values: Pair<String, Any>) {
        // Each call starts from RemoteConfigManager.defaults, or an empty map if they are null,
        // plus these pairs, which win on a shared key. For example, defaults a=1, b=2 with
        // remote(b to 5) answer a=1, b=5, and values from an earlier call are dropped.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigManager.defaults.orEmpty() + values)
    }

    /** A fresh process of the app: ShutGunApp starts again on cleared singletons. */
    fun startApp(): ShutGunApp {
        freshProcess()
        val app = RuntimeEnvironment.getApplication() as ShutGunApp
        app.onCreate()
        idle()
        return app
    }

    /** A fresh process whose remote config answers [defaults]. */
    fun start(defaults: Map<String, Any>, debuggable: Boolean = false): Context {
        freshProcess()
        if (debuggable) context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        RemoteConfigManager(context).setDefaultsAndFetch(defaults)
        idle()
        return context
    }

    fun settings(): AdSettings = AdSettings.getInstance(context)

    /**
     * With 0, only tasks already due run; a positive count moves the looper clock forward, so
     * idle(500) also runs a task posted 300 ms ahead.
     */
    fun idle(millis: Long = 0) {
        if (millis == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * The null receiver limits this to static fields, and isAccessible lets private ones be
     * written.
     */
    private fun setStatic(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    private fun getStatic(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)
}
