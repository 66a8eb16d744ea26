// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is served by no registry here).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
