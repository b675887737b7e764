/*
 * Lists PeaksModel entries passed in by the launching intent, below a banner ad and a toolbar
 * showing a title, with a back button that finishes the activity. onCreate assigns the ad view and
 * loads a request, reads the "list" and "title" extras, and fills the toolbar. Only then does it
 * call setUpView, so the list is ready when a MountainAdapter is built and attached through a
 * LinearLayoutManager. Pause, resume and destroy are passed on to the ad view, which requires
 * onCreate to have set mAdView.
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
import com.bravetra.himachalgk.adapter.MountainAdapter
import com.bravetra.himachalgk.model.PeaksModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class MountainActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: MountainAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var itemArrayList: ArrayList<PeaksModel>
    lateinit var mAdView: AdView
    /**
     * Runs on destroy, and relies on mAdView being set at the start of onCreate.
     */
    private fun destroyAdView() {
        mAdView.destroy()
    }

    override fun onDestroy() {
        destroyAdView()
        super.onDestroy()
    }

    override fun onPause() {
        // Ad work stops before the activity pauses and restarts in onResume after the superclass
        // call.
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mountain)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<PeaksModel>
        // The "title" extra must be present as a String; a null or another type makes this cast
        // throw before the toolbar is filled.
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
        viewAdapter = MountainAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager
            // specify an viewAdapter

            adapter = viewAdapter

        }
        viewAdapter.addList(itemArrayList)

    }
}
