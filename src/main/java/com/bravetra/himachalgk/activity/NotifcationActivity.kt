/*
 * Shows NotificationModel entries from the launching intent in a RecyclerView under a banner ad,
 * with no toolbar title or back handling. onCreate binds and loads the ad, reads the "list" extra,
 * then calls setUpView, which configures a reversed LinearLayoutManager and attaches a
 * NotificationAdapter. Pause, resume and destroy are forwarded to the ad view, so mAdView has to
 * be set in onCreate first.
 */
package com.bravetra.himachalgk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.NotificationAdapter
import com.bravetra.himachalgk.model.NotificationModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class NotifcationActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: NotificationAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var itemArrayList: ArrayList<NotificationModel>
    lateinit var mAdView: AdView
    /**
     * Used on destroy, and requires mAdView to be assigned at the start of onCreate.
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
        setContentView(R.layout.activity_notification)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // If the extra is absent or not an ArrayList, the cast throws here.
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<NotificationModel>


        setUpView()




    }

    private fun setUpView() {

        viewManager = LinearLayoutManager(this)
        (viewManager as LinearLayoutManager).reverseLayout = true
        (viewManager as LinearLayoutManager).stackFromEnd = true
        viewAdapter = NotificationAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager
            // specify an viewAdapter

            adapter = viewAdapter

        }

    }
}
