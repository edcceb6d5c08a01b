/*
 * App-open interstitial whose default load timeout is 5000 ms instead of 15000.
 */
package com.github.lanvotor.inters

abstract class TimedInterstitialAd  constructor(param: BaseInterstitialAd.Config) :
    BaseInterstitialAd(param, appOpen = true) {

    override fun getDefaultLoadTimeout(): Long {
        return 5000
    }

}
