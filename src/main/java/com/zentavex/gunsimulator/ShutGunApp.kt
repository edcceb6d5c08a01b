/*
 * Sets up process-wide services when the app starts: remote config defaults and fetch, verbose
 * logging, RevenueCat Purchases with an API key from string resources, and then the Adjust
 * tracker. Purchases.configure runs before initAdjust because the attribution callback uses
 * Purchases.sharedInstance, which needs a configured instance. The companion holds state that
 * every screen shares: the revenue listener that activity ad builders register, and a banner that
 * is built once on demand.
 */
package com.zentavex.gunsimulator

import android.app.Activity
import android.app.Application
import ads2.AdMostBannerAd
import app.zaltetor.utils.RevenueTracker
import banner.BaseBannerAd
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.zentavex.gunsimulator.utils.AppConfig
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import listeners.RevenueListener
import logging.LogVerbosity
import app.zaltetor.utils.Logger
import app.ads.RemoteConfigManager
import tracking.AdjustTracker

class ShutGunApp : Application() {
    companion object {
        var interId: Int? = null
        private var banner: BaseBannerAd? = null
        var bannerId: Int? = null

        val eventListener: RevenueListener = object : RevenueListener {
            override fun onRevenue(revenue: Double, impressionRevenue: Double) {
                // Each paid impression is reported twice with the same revenue pair: once to
                // Adjust along with a map from numeric keys to event tokens, and once to
                // RevenueTracker.
                AdjustTracker.trackRevenue(revenue, impressionRevenue,
                    mapOf(
                        1.0 to "cxvqfx",
                        5.0 to "edy7jd",
                        100.0 to "90ng77"
                    )
                )

                RevenueTracker.logAdImpression(revenue, impressionRevenue)
            }

        }

        fun loadBanner(activity: Activity): BaseBannerAd? {
            // The banner is built on the first call and cached, so later calls get that same
            // banner, bound to the first activity passed in.
            if (banner == null) banner = AdMostBannerAd.AdMostBannerBuilder(activity).setKeys(
                "banner_enabled",
                "admost_app_id",
                "banner_zone_id"
            )
                .setTag("main_banner")
                .setAdaptive(true)
                .build()
            return banner
        }
    }

    override fun onCreate() {
        super.onCreate()

        RemoteConfigManager(this).setDefaultsAndFetch(AppConfig.getDefaults())
        Logger.init(this, LogVerbosity.VERBOSE)
        Purchases.logLevel = LogLevel.VERBOSE
        Purchases.configure(
            PurchasesConfiguration.Builder(this, getString(R.string.REVENUECAT_API_KEY)).build()
        )

        initAdjust()
    }

    private fun initAdjust() {
        AdjustTracker.Builder(this)
            .setCredentials(
                "clbvoautcruo", 1,
                0, 0, 0, 0,
                null
            )
            .setAttributionListener(OnAttributionChangedListener { attribution: AdjustAttribution ->
                forwardAttribution(
                    attribution
                )
            })
            .build()
    }

    private fun forwardAttribution(attribution: AdjustAttribution) {
        // Device identifiers are collected before the Adjust id is attached to the RevenueCat
        // customer.
        Purchases.sharedInstance.collectDeviceIdentifiers()
        Purchases.sharedInstance.setAdjustID(attribution.adid)
    }
}
