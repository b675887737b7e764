/*
 * Shows a list handed over in the launching Intent, with a banner ad on the same screen. onCreate
 * loads the ad, reads the "list" and "title" extras, sets the toolbar title and back button, then
 * calls setUpView to give the RecyclerView a vertical LinearLayoutManager and a WhoisFirstAdapter.
 * The ad view's lifecycle follows the activity's: paused in onPause, resumed in onResume and
 * destroyed in onDestroy.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.WhoisFirstAdapter
import com.bravetra.himachalgk.model.WhosFirstModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class WhoIsFirstActivity : AppCompatActivity() {
    lateinit var itemArrayList: ArrayList<WhosFirstModel>
    private lateinit var viewAdapter: WhoisFirstAdapter
    lateinit var mAdView : AdView
    private lateinit var recyclerView : RecyclerView
    private lateinit var viewManager : RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_who_is_first)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Both extras must be present and of the cast types; a missing extra makes the non-null
        // cast throw and onCreate fails.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<WhosFirstModel>

        val name = intent.getSerializableExtra("title") as String

        val headingTv = findViewById<TextView>(R.id.toolbarTitleTv)

        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            finish()
        }

        headingTv.text = name

        setUpView()
    }
    private fun setUpView() {
        viewManager = LinearLayoutManager(this)
        viewAdapter = WhoisFirstAdapter(itemArrayList)

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        viewAdapter.addList(itemArrayList)

    }
    /**
     * Releases the ad view. It is called from onDestroy; onPause only pauses the ad view.
     */
    private fun destroyAdView() {
        if (mAdView != null){
            mAdView.destroy()
        }
    }

    override fun onDestroy() {
        destroyAdView()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before the superclass call and resumed after it, so it only runs while
        // the activity is resumed.
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }
}
