/*
 * Presents a quiz list passed in through the Intent in a shuffled order, with the passed title in
 * the toolbar and a banner ad. onCreate starts the ad request, makes the back image close the
 * screen, reads the "list" and "title" extras and shuffles the list. setUpView then binds that
 * list to a QuestionAnswerAdapter on a vertical RecyclerView. The ad view's pause, resume and
 * destroy calls follow the activity's lifecycle callbacks.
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
import com.bravetra.himachalgk.adapter.QuestionAnswerAdapter
import com.bravetra.himachalgk.model.QuestionAnswerModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.Collections

class QuestionActivity : AppCompatActivity() {
    lateinit var itemArrayList: ArrayList<QuestionAnswerModel>
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: QuestionAnswerAdapter
    lateinit var mAdView : AdView
    private fun destroyAdView() { mAdView.destroy() }
    override fun onDestroy() { destroyAdView(); super.onDestroy() }
    /**
     * Pauses the ad before the activity's own pause, and onResume resumes it only after
     * super.onResume.
     */
    override fun onPause() { mAdView.pause(); super.onPause() }
    override fun onResume() { super.onResume(); mAdView.resume() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        val backImg = findViewById<ImageView>(R.id.backImg)
        backImg.setOnClickListener(View.OnClickListener { finish() })
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<QuestionAnswerModel>
        Collections.shuffle(itemArrayList)
        // The "title" extra is read the same way and must be a String, or the cast fails.
        val title = intent.getSerializableExtra("title") as String
        val titleTv = findViewById<TextView>(R.id.toolbarTitleTv)
        titleTv.text = title
        setUpView();

    }

    private fun setUpView() {
        viewManager = LinearLayoutManager(this)
        // The adapter receives the already shuffled list, so rows follow the shuffled order.
        viewAdapter = QuestionAnswerAdapter(itemArrayList)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // use a linear layout manager
            layoutManager = viewManager

            // specify the viewAdapter
            adapter = viewAdapter
        }
        viewAdapter.addList(itemArrayList);
    }
}
