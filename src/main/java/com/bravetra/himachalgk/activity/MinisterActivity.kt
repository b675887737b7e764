/*
 * Displays a vertical list of MinisterModel entries received through the launching intent, under a
 * banner ad and a toolbar with a title and a back button. onCreate binds and loads the ad, reads
 * the "list" and "title" extras, sets the toolbar, then calls setUpView, which attaches a
 * LinearLayoutManager and a MinisterAdapter to the RecyclerView. The pause, resume and destroy
 * callbacks forward to the ad view, so they rely on onCreate having assigned mAdView.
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
import com.bravetra.himachalgk.adapter.MinisterAdapter
import com.bravetra.himachalgk.model.MinisterModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class MinisterActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: MinisterAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var itemArrayList: ArrayList<MinisterModel>
    lateinit var mAdView: AdView
    /**
     * Called from onDestroy, so it depends on onCreate having assigned mAdView first.
     */
    private fun destroyAdView() {
        mAdView.destroy()
    }

    override fun onDestroy() {
        destroyAdView()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before the superclass call here and resumed after it in onResume, so
        // its running period sits inside the activity's resumed state.
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_minister)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // A missing extra or a value that is not an ArrayList makes this cast throw, so callers
        // must supply the list under "list".
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<MinisterModel>
        var title = intent.getSerializableExtra("title") as String
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitleTv)
        val backImage =     findViewById<ImageView>(R.id.backImg)
        backImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()


            }

        })
        toolbarTitle.text=title


        setUpView()




    }

    private fun setUpView() {

        viewManager = LinearLayoutManager(this)
        viewAdapter = MinisterAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager
            // specify an viewAdapter

            adapter = viewAdapter

        }
        viewAdapter.addList(itemArrayList)

    }
}
