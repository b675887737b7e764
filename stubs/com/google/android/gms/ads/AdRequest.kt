// Stand-in for Google Mobile Ads: AdRequest. Carries nothing; only AdRequest.Builder().build().
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
