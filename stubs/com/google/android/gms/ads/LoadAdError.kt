// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is served by no registry here).
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String) : AdError(code, message)
