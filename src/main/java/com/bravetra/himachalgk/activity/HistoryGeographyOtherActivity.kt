/*
 * Shows a shuffled list of items received from the launching intent under a toolbar title, with a
 * banner ad and a back button that finishes the activity. onCreate loads the ad, reads the "list"
 * extra and shuffles it in place before calling setUpView, so the adapter receives the list
 * already in shuffled order. The ad view's pause, resume and destroy calls follow the activity
 * lifecycle.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.QuestionAnswerAdapter
import com.bravetra.himachalgk.model.QuestionAnswerModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList
import java.util.Collections

class HistoryGeographyOtherActivity : AppCompatActivity() {
    lateinit var mAdView: AdView
    lateinit var itemArrayList:ArrayList<QuestionAnswerModel>
    private var recyclerView: RecyclerView? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: QuestionAnswerAdapter
    /**
     * This is called on destroy. mAdView is lateinit and is assigned only in onCreate.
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
        setContentView(R.layout.activity_himachal_geo_other)
        mAdView= findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            finish()
        }
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<QuestionAnswerModel>

        // Reorders the received list in place using a random source, so each creation of the
        // activity can present the items in a new order. For example, three items A, B, C might
        // appear as C, A, B.
        Collections.shuffle(itemArrayList)

        val title = intent.getSerializableExtra("title") as String
        findViewById<TextView>(R.id.toolbarTitleTv).text = title
        setUpView()
    }
    /**
     * Must be called after itemArrayList is assigned, because this reads that lateinit field to
     * build the adapter and to fill it.
     */
    private fun setUpView() {
        viewManager = LinearLayoutManager(this@HistoryGeographyOtherActivity)
        viewAdapter = QuestionAnswerAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager

            adapter = viewAdapter

            viewAdapter.addList(itemArrayList)
        }
    }
}
