/*
 * Runs the load-and-show cycle of a full-screen ad, while subclasses do the network work through
 * requestAd, isAdLoaded and showAd and report back through the notify methods. load calls
 * tryToLoad and, when a request went out, starts a LoadTimer that checks the responsed and failed
 * flags once per second. displayOne counts calls per frequency key and decides whether to skip,
 * show through checkAndDisplay, or reload. afterAdRun and nextIntent hold what runs or launches
 * once the ad ends, fails, times out or its activity resumes, and the companion's session counter
 * is shared by every instance.
 */
package com.github.lanvotor.inters

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import app.ads.AdSettings
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger
import java.util.concurrent.TimeUnit
import ads3.BaseAdPlaceholder
import listeners.AdListener
import listeners.AdTracker
import listeners.LoadListener
import listeners.RevenueListener

abstract class BaseInterstitialAd(
    param: Config,
    private val tracker: AdTracker? = null,
    rewarded: Boolean = false,
    appOpen: Boolean = false
) : BaseAdPlaceholder(param.activity) {

    /**
     * Shared by every instance: sessionCount counts non-rewarded displays, and once it reaches
     * sessionLimit those ads are neither loaded nor shown; any builder's withDebugMode changes
     * debugMode for all.
     */
    companion object {
        private var debugMode = false
        private var sessionCount = 0
        private var sessionLimit = 9999
        fun setSessionLimit(limit: Int) {
            sessionLimit = limit
        }
    }

    protected val placementKey: String
    private val config: Config

    private var adTag: String? = null
    private val rewardedKey: String

    /**
     * Per frequency key, events counts displayOne calls and frequencies counts due calls that
     * could not show an ad; displayOne uses their difference to find the next due call.
     */
    private val frequencies = HashMap<String, Int>()
    private val events = HashMap<String, Int>()

    private val isRewarded: Boolean
    private val isAOA: Boolean

    private var isActivityPaused = false
    /**
     * afterAdRun is the caller's callback and is cleared after one run; nextIntent is the activity
     * to launch after the ad; currentActivity is the last resumed activity of any class.
     */
    private var afterAdRun: Runnable? = null
    private var nextIntent: Intent? = null
    private var currentActivity: Activity? = null
    private var extraListener: LoadListener? = null

    private var loadTimer: CountDownTimer? = null

    /**
     * Set in init and raised by LoadTimer.onFinish when the stored timeout grew during a load.
     */
    private var loadTimeout: Long
    /**
     * Set true when any attempt finishes, whether it succeeded or not; setNextIntent reads it to
     * run navigation at once.
     */
    private var loaded = false
    /**
     * responsed means the current attempt got an answer and failed means that answer or a later
     * display check failed; tryToLoad clears both.
     */
    private var responsed = false
    private var failed = false
    private var showed = false
    private val tag: String
    open fun getDefaultLoadTimeout(): Long = 15000
    private var reloadAfterDismiss = true

    protected fun getTagOrEmpty(): String {
        return config.tag ?: ""
    }

    init {
        config = param

        isRewarded = rewarded
        isAOA = appOpen

        // Must come after config is assigned, because computeLoadTimeout reads config.enableKey
        // and config.loadTimeout.
        loadTimeout = computeLoadTimeout()

        // Keys are built per activity class, so an activity named MainActivity gives
        // INTERS_MainActivity.
        placementKey = "INTERS_${activity.javaClass.simpleName}"
        rewardedKey = "REWARDED_${activity.javaClass.simpleName}"

        tag = if (rewarded) rewardedKey else placementKey
    }


    /**
     * Returns false only when requestAd was called, which tells load to start the timer; every
     * other path reports a failed load at once and returns true.
     */
    private fun tryToLoad(): Boolean {
        responsed = false
        failed = false

        logTrace("load() attempt ")

        if (config.enableKey == null) {
            logDebug(AdUtils.AdError.NULL_ENABLE_KEY.message)

            onLoadFinished(false)
            return true
        }


        //check for enable key
        if (isEnabled() || !isKeyDisabled(config.enableKey)) {
            if (prefs.adsEnabled) {
                if (isLimitReached()) {
                    logEvent("Limit reached, dont load more")
                    onLoadFinished(false)
                    return true
                } else if (!reloadAfterDismiss) {
                    logEvent("don't reload after dismiss inters")
                    onLoadFinished(false)
                    return true
                } else {
                    //load
                    startTime = System.currentTimeMillis()

                    // The answer comes later through notifyAdLoaded or notifyAdError.
                    requestAd()

                    return false
                }
            } else {
                onLoadFinished(false)
                return true
            }

        } else {
            onLoadFinished(false)
            return true
        }
    }

    /**
     * Rewarded ads are never held back by the limit.
     */
    private fun isLimitReached(): Boolean {
        return !isRewarded && sessionCount >= sessionLimit
    }

    /**
     * With navigation pending, the load timer is cancelled so its ticks cannot run defaultAfterAd
     * a second time.
     */
    private fun runAfterAd() {
        logTrace("runAfterAd()")
        if (afterAdRun != null) {
            afterAdRun!!.run()
            afterAdRun = null
        }
        if (nextIntent != null) {
            loadTimer?.cancel()
        }
    }

    private fun startTimer(timeout: Long) {
        logDebug("startTimer:$timeout")

        // The reference is kept so that cancelTimer and runAfterAd can stop the timer.
        loadTimer = LoadTimer(timeout, this).apply {
            start()
        }

    }

    /**
     * Loads the next ad once this one is dismissed, unless a next intent takes over.
     */
    protected fun onDismissed() {
        logEvent("onAdDismissedFullScreenContent")

        // With navigation pending, the activity is replaced and neither a reload nor the callback
        // runs here.
        if (nextIntent != null) {
            AdUtils.launchAndFinish(activity, nextIntent)
            this.nextIntent = null
        } else {
            runAfterAd()
            // Unlike load(), this reload starts no LoadTimer.
            tryToLoad()
        }
    }

    private fun adTypeName(): String = if (isRewarded) "rewarded" else if (isAOA) "app_open" else "inters"

    /**
     * Returning 0 makes displayOne read the frequency from AdSettings under the same key.
     */
    open fun getFrequency(key: String): Int = 0
    protected fun notifyAdClicked() {
        logInfo("adClicked")
        config.clickListener?.onAdClicked()
    }

    /**
     * Marks the attempt as answered and failed, so the next due displayOne reloads instead of
     * showing.
     */
    protected fun notifyAdError(error: String) {
        val adType = adTypeName()
        val timePassed = logElapsedTime("ad_error_$adType")

        runAfterAd()
        responsed = true
        failed = true

        onLoadFinished(false)

        logDebug("adError: $error, $adType time passed : $timePassed")

    }

    /**
     * responsed with failed still false from tryToLoad lets displayOne, defaultAfterAd and
     * LoadTimer treat the ad as ready.
     */
    protected fun notifyAdLoaded(network: String) {
        val adType = adTypeName()
        val timePassed = logElapsedTime("ad_loaded_$adType")

        startTime = System.currentTimeMillis()
        responsed = true

        onLoadFinished(true)
        logEvent("loaded: $network / $adType time passed : $timePassed")

    }

    protected fun notifyAdShowed() {
        val adType = adTypeName()
        val timePassed = logElapsedTime("ad_showed_$adType")

        logEvent("onAdShowedFullScreenContent / $adType time passed : $timePassed")

        showed = true
    }

    protected abstract fun showAd(tag: String?)

    /**
     * extraListener only hears about non-rewarded, non-app-open ads in an AppCompatActivity.
     */
    private fun onLoadFinished(loaded: Boolean) {
        logInfo("finished loading")
        config.listener?.onLoadFinished(loaded)
        if (activity is AppCompatActivity && !isRewarded && !isAOA) {
            extraListener?.onLoadFinished(loaded)
        }
        this.loaded = true
    }

    /**
     * The second argument is valuePerK / 1000, so 2.5 gives 0.0025; zero and negative values are
     * not reported.
     */
    protected open fun notifyRevenue(valuePerK: Double) {
        if (valuePerK > 0) {
            config.revenueListener?.onRevenue(valuePerK, (valuePerK / 1000))
        }
    }


    protected abstract fun isAdLoaded(): Boolean

    protected abstract fun requestAd()

    /**
     * If a load already finished, defaultAfterAd runs at once: it shows the ad when the load
     * succeeded and otherwise launches the intent.
     */
    fun setNextIntent(intent: Intent, tag: String?) {
        nextIntent = intent
        adTag = tag
        afterAdRun = defaultAfterAd

        if (loaded) runAfterAd()
    }

    private var lastClickTime = 0L
    /**
     * Calls within 750 ms of the previous one are dropped. Otherwise the key's call count
     * advances, and the call is due when (calls − unused slots) is a multiple of freq.
     */
    fun displayOne(frequencyKey: String?, afterAd: Runnable?, adTag: String?) {

        if (System.currentTimeMillis() - lastClickTime < 750) {
            logDebug("too many displayOne() called. Request blocked by us")
            return
        }

        lastClickTime = System.currentTimeMillis()

        var freqKey = frequencyKey
        val settings = AdSettings.getInstance(activity)

        this.afterAdRun = afterAd
        if (freqKey == null) freqKey = ""

        var freq = getFrequency(freqKey)

        if (freq == 0) {
            freq = settings.getInt(freqKey)
        }
        // Neither source gave a value, so every call is due; this also keeps the modulo below from
        // dividing by zero.
        if (freq == 0) freq = 1

        // Premium settings force freq 1 unless debugMode is on.
        if (settings.getPremium() && !debugMode) {
            logEvent("freq is 1 because it is debug mode")
            freq = 1
        }
        val displayAtCongratView =
            settings.getBoolean("display_when_first_click")
        var currentClick = events[freqKey]
        if (currentClick == null) {
            // With the flag set, the first call counts as 0, and 0 % freq == 0 makes it due at
            // once.
            currentClick = if (displayAtCongratView) -1 else 0
        }
        currentClick++
        val currentFrequency = frequencies[freqKey] ?: 0
        // Runs only when a due call cannot show an ad, and shifts the cycle so the next call is
        // due again. With freq 3, a failure at call 3 makes call 4 give (4 - 1) % 3 == 0.
        val submitFreqRun = object : Runnable {
            override fun run() {
                frequencies[freqKey] = currentFrequency + 1
            }
        }
        events[freqKey] = currentClick
        logEvent("inters loaded but freq: ($currentClick - $currentFrequency) / $freq  responsed:$responsed failed:$failed")
        // With freq 3 and no failures, calls 1 and 2 skip and calls 3, 6, 9 are due.
        if ((currentClick - currentFrequency) % freq != 0) { //don't display this time
            runAfterAd()
        } else {
            // No answer yet, so the slot is spent and the caller's flow goes on without waiting.
            if (!responsed) {
                submitFreqRun.run()
                runAfterAd()
            } else {
                if (!failed) {
                    checkAndDisplay(adTag, submitFreqRun)
                } else {
                    // The last attempt failed: spend the slot, continue the caller's flow and
                    // request a new ad without a timer.
                    submitFreqRun.run()
                    runAfterAd()
                    tryToLoad()
                }
            }
        }

    }

    /**
     * On a successful show, afterAdRun is left for onDismissed. Every failure path sets failed and
     * runs runAfterAd, but the session-limit path skips afterAdIfFailed, so the frequency slot is
     * not shifted.
     */
    private fun checkAndDisplay(tag: String?, afterAdIfFailed: Runnable? = Runnable { }) {
        if (!isLimitReached()) {
            if (isAdLoaded()) {
                if (isEnabled()) {
                    if (!isRewarded) {
                        // Counted before the ad actually shows, so a display that fails later
                        // still uses up the session limit.
                        sessionCount++
                        logEvent("Will display. disableLoadingAnim:${config.disableLoadingAnim} Limit: $sessionCount / $sessionLimit")
                        if (!config.disableLoadingAnim) {
                            // The dialog calls showAd after its delay, hosted by the last resumed
                            // activity when one is known.
                            AdLoadingDialog.createDialog(
                                    currentActivity ?: activity
                                ) {
                                    showAd(tag)
                                }
                        } else showAd(tag)
                    } else {
                        logEvent("Will display. isRewarded:true Limit: $sessionCount / $sessionLimit")
                        showAd(tag)
                    }
                } else {
                    logEvent("Couldn't display, disabled")
                    failed = true
                    afterAdIfFailed?.run()
                    runAfterAd()
                }
            } else {
                logEvent("Couldn't display, ad hasn't loaded yet")
                failed = true
                afterAdIfFailed?.run()
                runAfterAd()
            }
        } else {
            logEvent("Couldn't display, Session limit ($sessionLimit) has been reached")
            failed = true
            runAfterAd()
        }
    }

    /**
     * If the last load succeeded, the timer is stopped and a show is tried, and nextIntent stays
     * for onDismissed; otherwise nextIntent is launched at once.
     */
    private val defaultAfterAd: Runnable = Runnable {
        if (!failed && responsed) { //try show again
            cancelTimer()
            checkAndDisplay(adTag)
        } else {
            AdUtils.launchAndFinish(activity, nextIntent)
            afterAdRun = null
        }
    }

    /**
     * Only resumes of this ad's activity class that follow a pause are acted on.
     */
    override fun onActivityResumed(currentActivity: Activity) {
        Log.v(tagPrefix, "adResume : currentactivity : $currentActivity / activity : ${this.activity}")
        this.currentActivity = currentActivity
        if (AdUtils.isSameActivityClass(this.activity, currentActivity)) {
            if (isActivityPaused && nextIntent != null) {
                // A pause caused by the ad itself: clear showed and return without resetting
                // isActivityPaused, so the next resume of this class launches nextIntent.
                if (showed) {
                    showed = false
                    return
                } else {
                    logInfo("activityPaused && nextClass != null => displayOne:")
                    AdUtils.launchAndFinish(this.activity, nextIntent)
                }
            } else if (afterAdRun != null && isActivityPaused) {
                logInfo("activityPaused && afterAdRun != null => displayOne:")
                runAfterAd()
            }
            isActivityPaused = false
        }
    }

    private fun cancelTimer() {
        if (loadTimer != null) {
            loadTimer!!.cancel()
            loadTimer = null
        }
    }

    /**
     * The timer is cancelled on every activity pause, not only pauses of this ad's activity.
     */
    override fun onActivityPaused(currentActivity: Activity) {
        logTrace("adPause : currentactivity : $currentActivity / activity : ${this.activity}")
        if (AdUtils.isSameActivityClass(this.activity, currentActivity)) {
            isActivityPaused = true
        }
        cancelTimer()
    }

    /**
     * The timeout timer starts only when tryToLoad really requested an ad.
     */
    protected fun load(): BaseInterstitialAd {
        val tryToLoad = tryToLoad()
        if (!tryToLoad) {
            startTimer(this.loadTimeout)
        }
        return this
    }

    private fun isEnabled(): Boolean {
        return isEnabled(config.enableKey, placementKey)
    }

    private fun logDebug(message: String) {
        Logger.debug(message, tag)
    }

    private fun logTrace(message: String) {
        Logger.trace(message, tag)
    }

    private fun logInfo(message: String) {
        Logger.info(message, tag)
    }

    protected fun logEvent(msg: String) {
        Logger.event(msg, tag)
    }

    /**
     * Each setter returns this cast to T, so chained calls keep the subclass builder type.
     */
    abstract class BaseBuilder<T : BaseBuilder<T>>(private val activity: Activity) {

        protected val config: Config = Config(activity)

        fun withEnableKey(enableKey: String): T {
            config.enableKey = enableKey

            return this as T
        }

        fun setRevenueListener(listener: RevenueListener?): T {
            config.revenueListener = listener

            return this as T
        }

        fun withDebugMode(debug: Boolean): T {
            debugMode = debug

            return this as T
        }

        fun setTag(tag: String): T {
            config.tag = tag

            return this as T
        }

        abstract fun build(): BaseInterstitialAd
    }

    /**
     * A positive stored value under "<enableKey>_timeout" wins, then the config supplier, then
     * getDefaultLoadTimeout. A stored 8000 gives 8000 ms even when the supplier returns 20000.
     */
    fun computeLoadTimeout(): Long {
        val timeout = prefs.getInt("${config.enableKey}_timeout")
        if (timeout > 0) return timeout.toLong()

        val configured = config.loadTimeout?.get()
        return configured ?: getDefaultLoadTimeout()
    }


    /**
     * Only enableKey, tag and revenueListener can change after construction, and BaseBuilder sets
     * them.
     */
    class Config(
        val activity: Activity,
        var enableKey: String = "",
        val loadTimeout: Supplier<Long>? = null,
        var tag: String? = "",
        val listener: LoadListener? = null,
        val clickListener: AdListener? = null,
        var revenueListener: RevenueListener? = null,
        val disableLoadingAnim: Boolean = false,
    )

    /**
     * Checks the ad once per second until an answer arrives or the timeout runs out.
     */
    class LoadTimer(millisInFuture: Long, private val ad: BaseInterstitialAd) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            if (ad.responsed) {
                // The load listener already has the answer; only navigation waiting on the ad goes
                // on here.
                if (ad.nextIntent != null) ad.defaultAfterAd.run()
                cancel()
                ad.logTrace(
                        "inters loaded, intersFailedToLoad: ${ad.failed}"
                    )
            }
            ad.logTrace("countdown while loading : ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
        }

        override fun onFinish() {
            val timeout = ad.computeLoadTimeout()
            ad.logInfo("onFinish: $timeout")

            // the timeout may have been raised while loading, wait for the rest of it
            if (ad.loadTimeout < timeout) {
                // If the timer started with 15000 and the stored value is now 20000, it restarts
                // for the remaining 5000 ms.
                val timeoutToRestart = timeout - ad.loadTimeout
                ad.loadTimeout = timeout
                ad.startTimer(timeoutToRestart)
                ad.logInfo(
                    "onFinish: timer will be restarted"
                )
            } else {
                // Timed out with no answer. Since responsed is false, defaultAfterAd launches
                // nextIntent instead of showing.
                ad.onLoadFinished(false)
                if (ad.nextIntent != null) {
                    ad.defaultAfterAd.run()
                }
            }
        }
    }

}
