/*
 * Shows a screen with a banner ad, a back button, a toolbar title and a vertical list, where the
 * title and the list both arrive as serializable extras on the launching intent. onCreate loads
 * the ad, reads the extras and then calls setUpView, which hands the list to the adapter. The
 * pause, resume and destroy callbacks forward to the same ad view, so all of them rely on onCreate
 * having assigned it.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.FairAdapter
import com.bravetra.himachalgk.model.Fair
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class FestivalActivity : AppCompatActivity() {
    lateinit var mAdView: AdView
    lateinit var itemArrayList:ArrayList<Fair>

    private var recyclerView: RecyclerView? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: FairAdapter

    /**
     * onDestroy calls this. mAdView is lateinit, so it must be assigned in onCreate before the
     * lifecycle callbacks run.
     */
    private fun destroyAdView() {
        mAdView.destroy()
    }

    override fun onDestroy() {
        destroyAdView()
        super.onDestroy()
    }

    override fun onPause() {
        mAdView.pause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fair)
        mAdView= findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Both extras are required, because a missing key yields null and casting null to a
        // non-null type throws. The caller must therefore put "list" and "title" on the intent.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<Fair>
        val title = intent.getSerializableExtra("title") as String
        val toolbarTitleTv = findViewById<TextView>(R.id.toolbarTitleTv)
        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            finish()
        }
        toolbarTitleTv.text = title
        // This must follow the assignment of itemArrayList, because setUpView reads that lateinit
        // field to build the adapter.
        setUpView()
    }

    private fun setUpView() {
        viewManager = LinearLayoutManager(this@FestivalActivity)
        viewAdapter = FairAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager

            adapter = viewAdapter

            viewAdapter.addList(itemArrayList)
        }
    }
}
