/*
 * Main screen that hosts the navigation graph. onCreate inflates the layout, finds the
 * NavController, builds the interstitial, posts the static notification and then starts a chain:
 * an optional subscription dialog, the consent prompt, and finally a jump to a weapon list if the
 * activity was opened from a notification button. Pressing back on home shows an optional
 * subscription dialog and then the exit dialog. rateAndShowInters and showInters put a rate dialog
 * or interstitial in front of a continuation. Native ad hooks do nothing, and the module and
 * rewarded hooks run their callbacks at once.
 */
package com.zentavex.gunsimulator.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavHost
import androidx.navigation.ui.AppBarConfiguration
import ads.NativeAdLoader
import ads2.AdMostInterstitialAd
import com.github.lanvotor.inters.BaseInterstitialAd
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.ShutGunApp
import com.zentavex.gunsimulator.databinding.ActivityMainBinding
import com.zentavex.gunsimulator.ui.home.HomeFragmentDirections
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import com.zentavex.gunsimulator.utils.AppConfig
import com.zentavex.gunsimulator.utils.ExitHelper
import com.cyrilix.RateDialog
import consent.ConsentManager
import model.WeaponType
import listeners.RateListener
import app.ads.AdSettings
import app.dravirix.DraviRixModel
import app.dravirix.StaticNotifications

class MainActivity : AppCompatActivity(), NativeAdLoader.Tracker, NativeAdLoader.NativeLoader {
    companion object {
        private const val TAG = "MainActivityLog"
    }

    /**
     * Holds the adsEnabled flag that the premium check in the intro screen writes.
     */
    private lateinit var zalteTorHelper: AdSettings
    /**
     * Stays null until configureAds runs; while it is null, showInters just runs its continuation.
     */
    private var mInters: BaseInterstitialAd? = null

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    private fun configureAds() {
        mInters = AdMostInterstitialAd.AdMostInterstitialBuilder(this).setKeys(
            "menu_inters_enabled",
            "admost_app_id",
            "inters_zone_id"
        )
            .setRevenueListener(ShutGunApp.eventListener)
            .withDebugMode(true)
            .build()
    }

    private fun configureConsent() {
        Log.d(TAG, "configureConsent: started")
        ConsentManager.askConsent(this) {
            // -1 means no notification button, and it is also the fallback when there is no
            // intent.
            val staticIntExtra = intent?.getIntExtra("static_notif_btn_id", -1) ?: -1
            Log.d(TAG, "configureConsent: staticIntExtra:$staticIntExtra")
            if (staticIntExtra != -1) redirectByCustomIntent(staticIntExtra)
        }
    }

    private fun navigateToListFragment(type: WeaponType) {
        // Navigation happens only from the home fragment, because the list action belongs to home
        // and NavController rejects an action that is not reachable from the current destination.
        if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment) {
            val directions: NavDirections = HomeFragmentDirections.actionHomeFragmentToListFragment(type.type.name)
            navController.navigate(directions)
        }
    }

    // ids of the static notification buttons
    private fun redirectByCustomIntent(staticIntExtra: Int) {
        Log.d(TAG, "redirectByCustomIntent: started")
        // For example, 8462 opens the RIFLES list; any unknown id is ignored.
        when (staticIntExtra) {
            8462 -> navigateToListFragment(WeaponType.RIFLES)
            8472 -> navigateToListFragment(WeaponType.GUN)
            8482 -> navigateToListFragment(WeaponType.BOMBS)
        }
    }

    private fun showTutor() {
        Log.d(TAG, "showTutor: started")
        // Consent is asked only after the app-open subscription dialog closes, so the notification
        // redirect waits for both steps.
        if (AppConfig.getShowSubsScreen(this) == "app_open") {
            SubsDialog.show(this, "app_open", object : SubsDialog.CloseListener {
                override fun onClosed() = configureConsent()
            })
        } else configureConsent()
    }

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
            // On the home screen, back never pops; it leads to the exit dialog, optionally
            // preceded by the subscription offer.
            if (AppConfig.getShowSubsScreen(this) == "exit")
                SubsDialog.show(this, "exit", object : SubsDialog.CloseListener {
                override fun onClosed() = showExit()
            })
            else showExit()
        } else super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        zalteTorHelper = AdSettings.getInstance(this)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHost
        navController = navHostFragment.navController

        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.homeFragment))
            .setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        // The interstitial is built before the dialog chain starts, so it is in place once
        // continuations begin asking for it.
        configureAds()
        showStaticNotification()

        showTutor()
    }

    /**
     * The list notification whose category buttons come back here, see redirectByCustomIntent.
     */
    private fun showStaticNotification() {
        // Nothing is posted unless StaticNotifications reports a match for the "main" showcase.
        if (!StaticNotifications.isShowCaseMatch(this, "main")) return
        StaticNotifications.DraviRixBuilder(this).setListContent(
            R.drawable.ic_notification,
            listOf(
                DraviRixModel(getString(R.string.rifle), R.drawable.im_rifle, 8462, "static_rifles"),
                DraviRixModel(getString(R.string.gun), R.drawable.im_gun, 8472, "static_guns"),
                DraviRixModel(getString(R.string.bomb), R.drawable.im_bomb, 8482, "static_bombs")
            )
        )
        // Notification permission is requested with no callback, so the result is not acted on
        // here.
        StaticNotifications.requestPermission(this, null)
    }

    internal fun rateAndShowInters(runnable: Runnable) {
        // With ads disabled the runnable runs here, and the rate dialog is still shown but does
        // not run it again.
        if (!zalteTorHelper.adsEnabled) runnable.run()
        RateDialog().setRateListener(object : RateListener {
            override fun onResult(rate: Float, thanks: Boolean) {
                // The rating result matters only when ads are on: a thank-you runs the
                // continuation directly, and any other result shows an interstitial first.
                if (!zalteTorHelper.adsEnabled) return
                if (thanks) runnable.run()
                else showInters(runnable)
            }
        }).show(this, "gun_rate_key", 7, 6)
    }

    internal fun showInters(runnable: Runnable) {
        // displayOne receives the frequency key, the continuation and a placement tag.
        if (mInters != null) mInters!!.displayOne("inters_frequency", runnable, "main_inters")
        else runnable.run()
    }

    private fun showExit() {
        ExitHelper.showExitDialog(this) {}
    }

    /**
     * No module ad is shown; the runnable runs at once, whatever the tag or the forced flag.
     */
    override fun showModuleAd(runnable: Runnable?, moduleTag: String?, forced: Boolean) {
        runnable?.run()
    }

    /**
     * Always reports a granted reward without showing any ad.
     */
    fun showRewarded(onRewarded: Function1<Boolean, Unit>) {
        onRewarded.invoke(true)
    }

    /**
     * Native, top and bottom slots are left empty.
     */
    override fun loadNative(activity: Activity, layout: LinearLayout) {}

    override fun loadTop(activity: Activity, layout: LinearLayout) {}

    override fun loadBottom(activity: Activity, layout: LinearLayout) {}
}
