/*
 * Displays a list of religion entries supplied by the launching Intent in the order received, with
 * the passed title and a banner ad. onCreate loads the ad, reads both extras, wires the back
 * button to finish, then calls setUpView. setUpView places the list in a ReligionAdapter attached
 * to a vertical RecyclerView. The pause, resume and destroy callbacks at the end forward each
 * lifecycle step to the ad view.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.ReligionAdapter
import com.bravetra.himachalgk.model.ReligionModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class ReligionActivity : AppCompatActivity() {
    lateinit var itemArrayList: ArrayList<ReligionModel>
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: ReligionAdapter
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_religion)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Unlike the question screens, this list is not shuffled; a missing or mismatched "list"
        // extra makes the cast throw.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<ReligionModel>
        val title = intent.getSerializableExtra("title") as String
        val titleTv = findViewById<TextView>(R.id.toolbarTitleTv)
        val backImg = findViewById<ImageView>(R.id.backImg)
        backImg.setOnClickListener(View.OnClickListener { finish() })
        titleTv.text = title
        setUpView();
    }

    private fun setUpView() {
        viewManager = LinearLayoutManager(this)
        // The same list instance goes to the constructor and to addList below.
        viewAdapter = ReligionAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager

            // specify the viewAdapter
            adapter = viewAdapter
        }
        viewAdapter.addList(itemArrayList);
    }

    private fun destroyAdView() { mAdView.destroy() }
    /**
     * Releases the ad view before the activity's own teardown, using the mAdView that onCreate
     * set.
     */
    override fun onDestroy() { destroyAdView(); super.onDestroy() }
    override fun onPause() { mAdView.pause(); super.onPause() }
    override fun onResume() { super.onResume(); mAdView.resume() }
}
