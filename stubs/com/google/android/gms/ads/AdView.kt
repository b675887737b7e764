// Stand-in for Google Mobile Ads: AdView. An empty banner View for layouts; no ad is ever loaded.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun loadAd(request: AdRequest) {}

    fun pause() {}

    fun resume() {}

    fun destroy() {}

    /**
     * With no ad served, wrap_content takes no room, like the real banner before an ad arrives.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
    }
}
