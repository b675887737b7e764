/*
 * Shows a fixed web page inside the layout's WebView, enabling JavaScript before the page is
 * loaded.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.bravetra.himachalgk.R

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        val wvMain: WebView = findViewById(R.id.webview)
        val webSettings = wvMain.settings
        // Set before loadUrl so scripts on the first page can run.
        webSettings.javaScriptEnabled = true
        val url = "https://app-home.example/"
        wvMain.loadUrl(url)
    }
}
