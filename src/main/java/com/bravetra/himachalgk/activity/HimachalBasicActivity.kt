/*
 * Displays a titled, vertically scrolling list passed in through the launching intent, together
 * with a banner ad and a back button that closes the activity. onCreate first loads the ad, then
 * casts the "list" and "title" extras, sets the toolbar text and builds the list in setUpView.
 * onPause, onResume and onDestroy drive the same ad view, so it has to be assigned in onCreate
 * before they run.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.HimachalBasicAdapter
import com.bravetra.himachalgk.model.HimachalBasicModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class HimachalBasicActivity : AppCompatActivity() {
    lateinit var mAdView: AdView
    lateinit var itemArrayList:ArrayList<HimachalBasicModel>
    private var recyclerView: RecyclerView? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: HimachalBasicAdapter
    /**
     * This runs from onDestroy. It depends on mAdView having been assigned in onCreate, since a
     * lateinit read before assignment throws.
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
        setContentView(R.layout.activity_himachal_basic)
        mAdView= findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The cast is unchecked, since only the outer ArrayList type is checked at runtime.
        // Elements of another type would fail later, when they are read as HimachalBasicModel.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<HimachalBasicModel>
        val title = intent.getSerializableExtra("title") as String
        findViewById<TextView>(R.id.toolbarTitleTv).text = title
        setUpView()

        // Registering the back listener after setUpView has no effect on the list, so this order
        // is not significant.
        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            finish()
        }
    }
    private fun setUpView() {
        viewManager = LinearLayoutManager(this@HimachalBasicActivity)
        viewAdapter = HimachalBasicAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager

            adapter = viewAdapter

            viewAdapter.addList(itemArrayList)
        }
    }
}
