/*
 * Shows a vertical list of items passed in by the caller, under a toolbar title and alongside a
 * banner ad. onCreate loads the ad, reads the "list" and "title" extras from the launching Intent,
 * and wires the back button. It then calls setUpView, which attaches a LinearLayoutManager and a
 * LakesAdapter to the RecyclerView. The lifecycle overrides forward to the AdView set in onCreate.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.LakesAdapter
import com.bravetra.himachalgk.model.LakesModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class LakesActivity : AppCompatActivity() {
    private lateinit var viewAdapter: LakesAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    lateinit var itemArrayList: ArrayList<LakesModel>
    lateinit var mAdView: AdView

    private fun destroyAdView() {
        mAdView.destroy()
    }

    public override fun onDestroy() {
        // The ad view is released before the superclass tears the activity down.
        destroyAdView()
        super.onDestroy()
    }

    public override fun onPause() {
        // Ad work stops before the activity pauses and restarts only after super.onResume returns.
        mAdView.pause()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lakes)

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Both extras are required: getSerializableExtra returns null for an absent key, and
        // casting null to these non-null types throws. The caller must therefore send an
        // ArrayList<LakesModel> under "list" and a String under "title".
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<LakesModel>
        val toolbarTitle = intent.getSerializableExtra("title") as String
        val toolbarTitleTv = findViewById<TextView>(R.id.toolbarTitleTv)
        val backImg = findViewById<ImageView>(R.id.backImg)
        backImg.setOnClickListener {
            finish()
        }
        toolbarTitleTv.text = toolbarTitle
        setUpView()
    }

    private fun setUpView() {
        // This reads itemArrayList, so it must run after the extra is read in onCreate.
        viewManager = LinearLayoutManager(this)
        viewAdapter = LakesAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = viewManager
            adapter = viewAdapter
            viewAdapter.addList(itemArrayList)
        }
    }
}
