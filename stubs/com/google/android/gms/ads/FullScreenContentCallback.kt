// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the SDK is served by no registry here).
package com.google.android.gms.ads

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() = Unit
    open fun onAdDismissedFullScreenContent() = Unit
    open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit
}
