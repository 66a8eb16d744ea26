// Stand-in for the Google Mobile Ads SDK's AdError (the SDK is served by no registry here).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String) {
    override fun toString() = "${javaClass.simpleName}(code=$code, message=$message)"
}
