// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is served by no registry here).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

/**
 * Open rather than abstract as in the SDK, so it can be instantiated directly.
 */
open class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) = Unit
    open fun onAdFailedToLoad(error: LoadAdError) = Unit
}
