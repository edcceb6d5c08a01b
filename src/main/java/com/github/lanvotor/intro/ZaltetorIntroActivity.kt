/*
 * Base intro screen: subclasses supply the layout, the initAdmost setup, the premium check, the
 * open ad and the next screen. onCreate logs notification clicks and builds the next-screen intent
 * with the launch extras. It then either waits for the Firebase connector's update result or runs
 * continueApp directly through a CallbackRunner. continueApp runs initAdmost, may ask for
 * notification permission, then asks for consent. After that it goes straight to the next screen,
 * or through startNormal, which hands navigation to an open ad once the stored open count reaches
 * two.
 */
package com.github.lanvotor.intro

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.github.lanvotor.inters.TimedInterstitialAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import consent.ConsentManager
import helpers.AppUtils
import helpers.HandlerProvider
import push.PushNotificationHandler
import app.ads.AdSettings
import remoteconfig.FirebaseConnector
import runner.CallbackRunner
import app.dravirix.StaticNotifications
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.AppStateStore
import utils.logVerbose
import utils.logWarning

abstract class ZaltetorIntroActivity : AppCompatActivity() {

    /**
     * When false, onCreate skips the Firebase connector and the update result, and runs
     * continueApp through the callback runner straight away.
     */
    protected open var connectToFirebase = true

    /**
     * Assigned in onCreate. navigateNext, startNormal and the custom-intent branch all read it, so
     * reaching them before onCreate sets it throws for an uninitialized lateinit.
     */
    private lateinit var nextIntent: Intent
    /**
     * Stays null until startNormal sees at least two recorded opens; while it is null, navigation
     * goes straight to the next screen.
     */
    private var openAd: TimedInterstitialAd? = null

    private val prefHelper: AppStateStore by lazy {
        AppStateStore.getInstance(this)
    }

    companion object {
        private const val TAG = "IntroActivityLog"
    }

    protected abstract fun initContentView(): View
    protected open fun customView(): View? = null
    protected abstract fun initAdmost(onReady: Runnable)
    protected abstract val nextClass: Class<out Activity>
    protected abstract fun loadOpenAd(): TimedInterstitialAd
    protected abstract fun checkPremium()
    /**
     * The default targets nextClass; subclasses may override it to build a different intent, which
     * still receives the launch extras in onCreate.
     */
    protected open fun nextIntent(): Intent {
        return Intent(this, nextClass)
    }

    /**
     * The steps chain through callbacks: initAdmost, then the UI thread, then an optional
     * permission request, then a posted runnable that asks for consent. Both the runnable and the
     * consent callback first check that the activity is still alive, since each can arrive after
     * the activity has gone away.
     */
    fun continueApp() {
        Log.d(TAG, "continueApp: started")
        val activity = this

        // Wrapped in a Runnable so both permission branches post the same work to the activity's
        // handler.
        val method = Runnable {
            if (!AdUtils.isActivityAlive(activity)) {
                Log.d(TAG, "continueApp: context not valid")
                return@Runnable
            }

            ConsentManager.askConsent(activity) {
                if (!AdUtils.isActivityAlive(activity)) {
                    Log.d(TAG, "askContent: context not valid")
                    return@askConsent
                }
                // For a custom intent the remote test type decides whether the open ad step runs.
                // For example, "open_menu" has showsAd false, so navigateNext runs at once. Any
                // unmatched value becomes with_openad and goes through startNormal.
                val customIntent = AppUtils.isCustomIntent(intent)
                if (!customIntent) {
                    Log.d(TAG, "continueApp: !AppUtils.isCustomIntent(intent)")
                    startNormal()
                } else {
                    Log.d(TAG, "continueApp: AppUtils.isCustomIntent")
                    val type = draviRixTestType()
                    // The chosen enum travels on the next intent as a Serializable extra, so the
                    // next screen can read it.
                    nextIntent.putExtra(
                        "static_notif_ad_test",
                        type
                    )
                    if (!type.showsAd) {
                        navigateNext()
                    } else {
                        startNormal()
                    }
                }
            }
        }

        initAdmost {
            runOnUiThread {
                Log.d(TAG, "continueApp: initAdmost runnable")

                // When the "intro" showcase matches, the permission request runs first, and the
                // consent flow starts only from its callback.
                if (StaticNotifications.isShowCaseMatch(activity, "intro")) {
                    StaticNotifications.requestPermission(activity) {
                        HandlerProvider.forActivity(activity).post(method)
                    }
                } else {
                    HandlerProvider.forActivity(activity).post(method)
                }
            }
        }
    }

    /**
     * Finishing drops the intro from the back stack, so Back from the next screen does not return
     * here.
     */
    private fun navigateNext() {
        startActivity(nextIntent)
        finish()
    }


    private fun startNormal() {
        logVerbose("startNormal: started", TAG)
        // Example: with a stored count of 1, no ad loads and navigation is immediate; with 2 or
        // more, loadOpenAd runs.
        if (prefHelper.getAppOpenedCount() >= 2L) {
            openAd = loadOpenAd()
        }
        logWarning(
            "startNormal: openAd:$openAd because app is opened ${prefHelper.getAppOpenedCount()}. times.",
            TAG
        )
        // Copied to a local because the field is a mutable var, so the null check can smart-cast
        // it.
        val ad = openAd
        if (ad == null) {
            navigateNext()
        } else {
            // setNextIntent hands navigation to the ad under the placement name
            // "zaltetor_intro_inters".
            ad.setNextIntent(nextIntent, "zaltetor_intro_inters")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = initContentView()

        checkPremium()

        supportActionBar?.hide()

        // Logs a general click event. Then, for each list entry whose btnId equals the intent's
        // "static_notif_btn_id", it logs an event named after that id's resource entry name.
        StaticNotifications
            .handleClickIntent(this, object : StaticNotifications.OnDraviRixClickListener {
                override fun onClick() {
                    Firebase.analytics
                        .logEvent("static_notif_click_all", null)

                    val id = if (intent != null) intent.getIntExtra(
                        "static_notif_btn_id",
                        -1
                    ) else -1

                    // Entries with btnId -1 are skipped, and a missing extra (id -1) matches no
                    // entry.
                    for (model in StaticNotifications.notifList) {
                        if (model.btnId != -1) {
                            if (id != -1 && model.btnId == id) {
                                try {
                                    val buttonName: String = getResources().getResourceEntryName(id)
                                    Firebase.analytics
                                        .logEvent("static_$buttonName", null)
                                } catch (e: Resources.NotFoundException) {
                                    if (model.eventName != null) {
                                        Firebase.analytics
                                            .logEvent(model.eventName, null)
                                    }
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            })

        PushNotificationHandler.handleClick(this, RemoteNotificationClickListener())

        nextIntent = nextIntent()


        // pass the launch extras on to the next screen
        val extras = if (intent != null) intent.extras else null
        if (extras != null) {
            nextIntent.putExtras(extras)
        }

        // Runs only on a fresh launch. A recreated activity does not count another open, but starts
        // the flow again below, since the old instance's callbacks stop at its end.
        if (savedInstanceState == null) {
            Log.d(TAG, "onCreate: started")

            val windowInsetsController = WindowInsetsControllerCompat(window, view)

            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())

            // The flag is used as both flag and mask, so only that bit is set and the other window
            // flags stay as they are.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Hidden system bars show transiently on swipe
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            prefHelper.incrementAppOpened()
        }

        // Created on every onCreate. The Firebase path hands it to UpdateCallbackListener, so
        // continueApp runs through the same runner on either branch.
        val callbackRunner = CallbackRunner(this)

        if (connectToFirebase) {
            FirebaseConnector.connect(
                this,
                UpdateCallbackListener(
                    callbackRunner,
                    this
                )
            )
        } else {
            callbackRunner.execute {
                logWarning("firebase connection ignored, running continue app", TAG)
                continueApp()
            }
        }
    }

    // Reads the remote static notification ad test type; unknown values fall back to with_openad
    fun draviRixTestType(): DraviRixTestType {
        val value =
            AdSettings.getInstance(this).getString("static_notif_ad_test")
        return when (value) {
            "without_tutor" -> DraviRixTestType.without_tutor
            "with_tutor" -> DraviRixTestType.with_tutor
            "open_menu" -> DraviRixTestType.open_menu
            else -> DraviRixTestType.with_openad
        }
    }

    /**
     * Each remote test type maps to fixed flags. Only showsAd is read in this file, where it
     * chooses between the open ad path and direct navigation.
     */
    enum class DraviRixTestType(
        val showsAd: Boolean,
        val hasTutorial: Boolean,
        private val hasOpenAd: Boolean
    ) {
        with_openad(showsAd = true, hasTutorial = true, hasOpenAd = true),
        with_tutor(showsAd = false, hasTutorial = true, hasOpenAd = true),
        without_tutor(showsAd = true, hasTutorial = false, hasOpenAd = false),
        open_menu(showsAd = false, hasTutorial = false, hasOpenAd = false)
    }

}
