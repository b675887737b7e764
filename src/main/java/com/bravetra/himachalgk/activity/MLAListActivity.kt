/*
 * Presents a list of MLA entries that the caller places in the launching Intent, with a toolbar
 * title and a banner ad. onCreate loads the ad, reads the "list" and "title" extras, sets the
 * title, and builds the list through setUpView before wiring the back button. setUpView links an
 * MLAListAdapter and a LinearLayoutManager to the RecyclerView. The overridden lifecycle callbacks
 * pass pause, resume and destroy on to the AdView.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.MLAListAdapter
import com.bravetra.himachalgk.model.MLAListModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class MLAListActivity : AppCompatActivity() {
    private lateinit var viewAdapter: MLAListAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    lateinit var itemArrayList: ArrayList<MLAListModel>
    lateinit var mAdView: AdView

    public override fun onDestroy() {
        // The AdView is freed before the activity's own teardown in super.onDestroy.
        destroyAdView()
        super.onDestroy()
    }

    private fun destroyAdView() {
        mAdView.destroy()
    }

    public override fun onPause() {
        // The ad is paused ahead of super.onPause, and resumed only once super.onResume has
        // completed.
        mAdView.pause()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        mAdView.resume()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mlalist)

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The casts throw if either extra is absent, because getSerializableExtra then returns
        // null. They also throw if an extra holds another type. The list must be an
        // ArrayList<MLAListModel> and the title a String.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<MLAListModel>
        val toolbarTitle = intent.getSerializableExtra("title") as String
        val toolbarTitleTv = findViewById<TextView>(R.id.toolbarTitleTv)
        toolbarTitleTv.text = toolbarTitle
        // setUpView depends on itemArrayList, which the line above has just assigned.
        setUpView()
        val backImg = findViewById<ImageView>(R.id.backImg)
        backImg.setOnClickListener {
            finish()
        }
    }

    private fun setUpView() {
        viewManager = LinearLayoutManager(this)
        viewAdapter = MLAListAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = viewManager
            adapter = viewAdapter
            viewAdapter.addList(itemArrayList)
        }
    }
}
