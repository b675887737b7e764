// Stand-in for Google Mobile Ads: InterstitialAd. No ad is ever served, so isLoaded stays false.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {

    var adUnitId: String? = null

    val isLoaded: Boolean
        get() = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}
