// Stand-in for Google Mobile Ads: MobileAds. No ad service here, so initialize does nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}
