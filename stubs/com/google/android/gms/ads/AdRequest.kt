// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is served by no registry here): a plain request object.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
