/*
 * Shows a preloaded interstitial ad when the action runs, then passes the caller's values on to
 * resultAction once the ad is gone or could not be shown. Loading starts at construction. A loaded
 * ad is kept in mInterstitialAd and gets a full-screen callback that clears it once shown and
 * loads the next one after dismissal or a failed show. execute stores its argument in paramHolder
 * so that callback can hand the same values back later. If no ad is ready, the result is returned
 * at once.
 */
package com.eltevel.appcore.preview.actions

import android.app.Activity
import android.os.Handler

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.values.ValueHolder
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption

class ShowFullscreenAdAction(
    private val activity: Activity,
    private val fullAdUnitId: Int,
    private val resultAction: (ActionValues) -> Unit,
    val delayBeforeShow: (WallpaperOption) -> Long,
    private val logger: WPLogger
) :
    ParametrizedAction<ActionValues> {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set by a failed load; the next execute without an ad starts one new load and clears it
     * again.
     */
    private var tryToReloadNextTime = false
    private val paramHolder = ValueHolder<ActionValues>()

    private var adRequest = AdRequest.Builder().build()

    init {
        load()
    }

    private fun returnResult(param: ActionValues) {
        resultAction.invoke(param)
    }

    override fun execute(caller: ActionValues) {
        paramHolder.value = caller
        // The isFinishing check stops the ad from being shown over an activity that is closing.
        if (mInterstitialAd != null && !activity.isFinishing) {
            logger.logEvent("Można pokazać reklamę - pokazujemy")
            // No result is returned on this path; the full-screen callback returns it when the ad
            // is dismissed or fails to show.
            Handler().postDelayed({ mInterstitialAd?.show(activity) }, delayBeforeShow(caller.option))
        } else {
            logger.logEvent("Można pokazać reklamę - ale nie jest gotowa")
            if (tryToReloadNextTime) {
                tryToReloadNextTime = false
                load()
            }

            returnResult(caller)
        }
    }

    /**
     * Does nothing while an ad is held or the activity is finishing, so a ready ad is never
     * replaced.
     */
    fun load() {
        if (mInterstitialAd == null && !activity.isFinishing) {

            InterstitialAd.load(
                activity,
                activity.getString(fullAdUnitId),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        mInterstitialAd = ad
                        // The callback must be on the ad before show, or dismissal would never
                        // reload or return the result.
                        setCallback()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        mInterstitialAd = null
                        logger.logEvent("Nie udało się załadować reklamy kod błędu: $error")
                        tryToReloadNextTime = true
                    }
                })
        }
    }

    private fun setCallback() {
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Starts the next load before the result is passed on; mInterstitialAd was already
                // cleared when the ad was shown.
                load()
                // Uses the values stored by the latest execute.
                returnResult(paramHolder.value!!)
            }

            override fun onAdShowedFullScreenContent() {
                // After this, an execute during the ad skips showing and returns its result
                // straight away.
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mInterstitialAd = null
                load()
                returnResult(paramHolder.value!!)
            }
        }
    }
}
