/*
 * Shows facts about one district at a time, taken from a list of DistrictWiseData passed in the
 * launching intent under "list". onCreate reads that list, builds the district-name list and the
 * bottom-sheet picker, fills the detail views with the first entry, then opens a non-cancelable
 * popup picker. Both pickers use the same click listener, which closes the popup or toggles the
 * sheet, then rewrites the toolbar title and every detail view for the tapped position. A banner
 * AdView is loaded in onCreate and paused, resumed and destroyed along with the activity.
 */
package com.bravetra.himachalgk.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.adapter.DistrictListAdapter
import com.bravetra.himachalgk.model.DistrictWiseData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DistrictWiseDetailsActivity : AppCompatActivity() {

    /**
     * Assigned from the intent in onCreate before anything reads it; picker positions index
     * straight into it.
     */
    lateinit var itemArrayList: ArrayList<DistrictWiseData>

    /**
     * Shared by the sheet and popup adapters. A position maps back to itemArrayList because
     * districtNameArrayList is built from it in the same order. A tap while the popup is showing
     * only dismisses the popup and leaves the sheet as it is. A later tap from the sheet finds the
     * popup not showing and toggles the sheet, so an expanded sheet collapses after a choice.
     */
    val listener = object : DistrictListAdapter.onItemClicked {
        override fun onItemClicked(position: Int) {
            if (::dialog.isInitialized && dialog.isShowing) {
                dialog.dismiss()
            } else {
                toggleBottomSheet()
            }
            toolTitleTv.text = "District : " + itemArrayList.get(position).name
            Log.e("TAG", "$position")
            setUpDetails(itemArrayList.get(position))

        }
    }
    /**
     * Filled once in handleBottamSheet and handed to both adapters, so both pickers list the same
     * names in the same order.
     */
    var districtNameArrayList = ArrayList<String>()
    lateinit var nameTv: TextView
    lateinit var text1: TextView
    lateinit var areaTv: TextView
    lateinit var text2: TextView
    lateinit var lakesTv: TextView
    lateinit var loksbhaTv: TextView
    lateinit var langaugeTv: TextView
    lateinit var literacyTv: TextView
    lateinit var pinNumberTv: TextView
    lateinit var populationTv: TextView
    lateinit var sexRatioTv: TextView
    lateinit var subDivisionsTv: TextView
    lateinit var subTehsilTv: TextView
    lateinit var tehsilTv: TextView
    lateinit var templeTv: TextView
    lateinit var vehicleTv: TextView
    lateinit var vidansbhaSeatsTv: TextView
    /**
     * Reassigned in showDialog, so after onCreate these fields and bootomSheetRView refer to the
     * popup's list. The sheet's RecyclerView keeps the adapter that was set on it first.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager

    private lateinit var viewAdapter: DistrictListAdapter

    lateinit var bootomSheetRView: RecyclerView

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var dialog: Dialog
    lateinit var llBottomSheet: ConstraintLayout
    lateinit var toolTitleTv: TextView
    lateinit var mAdView: AdView

    private fun destroyAdView() {
        if (mAdView != null) {
            mAdView.destroy()
        }

    }

    /**
     * The ad view is destroyed before super.onDestroy runs.
     */
    public override fun onDestroy() {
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

    /**
     * Order matters: handleBottamSheet iterates itemArrayList, so it must come after the extra is
     * read. It also fills the names that showDialog passes to its adapter. setUpView and the title
     * line read index 0, so the list needs at least one entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_district_wise)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolTitleTv = findViewById(R.id.toolbarTitleTv)
        // The cast is unchecked, so a missing extra or one of another type fails here.
        itemArrayList =
            intent.getSerializableExtra("list") as ArrayList<DistrictWiseData>
        handleBottamSheet()

        intilizeView()
        setUpView()
        showDialog(this)
         toolTitleTv.text = "District : " + itemArrayList.get(0).name
    }

    private fun intilizeView() {
        findViewById<TextView>(R.id.textViewChangeDistrict).setOnClickListener({
             toggleBottomSheet()
         })
    }

    private fun setUpView() {
        nameTv =findViewById(R.id.nameTv)
        text1 = findViewById(R.id.text1)
        areaTv = findViewById(R.id.areaTv)
        text2 = findViewById(R.id.text2)
        lakesTv = findViewById(R.id.lakesTv)
        loksbhaTv = findViewById(R.id.loksbhaTv)
        langaugeTv = findViewById(R.id.langaugeTv)
        literacyTv = findViewById(R.id.literacyTv)
        pinNumberTv = findViewById(R.id.pinNumberTv)
        populationTv = findViewById(R.id.populationTv)
        sexRatioTv = findViewById(R.id.sexRatioTv)
        subDivisionsTv = findViewById(R.id.sub_divisionsTv)
        subTehsilTv = findViewById(R.id.subTehsilTv)
        tehsilTv = findViewById(R.id.tehsilTv)
        templeTv = findViewById(R.id.templeTv)
        vehicleTv = findViewById(R.id.vehicleTv)
        vidansbhaSeatsTv = findViewById(R.id.vidansbha_seatsTv)
        // Detail views start on the first district until the user picks another.
        setUpDetails(itemArrayList.get(0))
        findViewById<ImageView>(R.id.backImg).setOnClickListener(View.OnClickListener {
            finish()
        })


    }

    /**
     * Each value except lakes is prefixed with a bold label and parsed as HTML, so markup in the
     * data is rendered. Lakes is set as plain text. In text2 the "\n" is treated as HTML
     * whitespace and shows as a space, not a line break.
     */
    private fun setUpDetails(districtWiseData: DistrictWiseData) {
        text2.text = Html.fromHtml("<b>Area :</b>  \n" + districtWiseData.area)
        text1.text = Html.fromHtml(districtWiseData.name)
        areaTv.text = Html.fromHtml("<b>Area :- </b>  " + districtWiseData.area)
        nameTv.text = Html.fromHtml("<b>District Name :- </b>  " + districtWiseData.name)
        lakesTv.text = districtWiseData.lakes
        loksbhaTv.text = Html.fromHtml("<b>Lok sabha seats :- </b>  " + districtWiseData.loksbha_seat)
        langaugeTv.text = Html.fromHtml("<b>Langauge :- </b>  " + districtWiseData.language)
        literacyTv.text = Html.fromHtml("<b>Literacy :- </b>  " + districtWiseData.literacy)
        pinNumberTv.text = Html.fromHtml("<b>Pin number :-</b>  " + districtWiseData.pin_number)
        populationTv.text = Html.fromHtml("<b>Population :-</b>  " + districtWiseData.population)
        sexRatioTv.text = Html.fromHtml("<b>Sex Ratio :-</b>  " + districtWiseData.sex_ratio)
        subDivisionsTv.text = Html.fromHtml("<b>Sub division :-</b>  " + districtWiseData.sub_divisions)
        subTehsilTv.text = Html.fromHtml("<b>Sub tehsil :-</b>  " + districtWiseData.sub_tehsils)
        tehsilTv.text = Html.fromHtml("<b>Tehsil :-</b>  " + districtWiseData.tehsils)
        templeTv.text = Html.fromHtml("<b>Temple :-</b>  " + districtWiseData.temple)
        vehicleTv.text = Html.fromHtml("<b>Vehicle :-</b>  " + districtWiseData.vehicle_regi)
        vidansbhaSeatsTv.text = Html.fromHtml("<b>Vidhan Sabha Seats :-</b>  " + districtWiseData.vidansbha_seats)

    }


    /**
     * The sheet is switched through collapsed and expanded and finally left hidden. With a peek
     * height of 0 it stays out of view until toggleBottomSheet is called.
     */
    private fun handleBottamSheet() {
        llBottomSheet = findViewById(R.id.bottom_sheet);
        bootomSheetRView = findViewById(R.id.recycler_view_bottom_sheet);
        // init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // change the state of the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // set the peek height
        bottomSheetBehavior.setPeekHeight(0);

        // The "!!" throws if any district has a null name.
        for (item in itemArrayList) {
            districtNameArrayList.add(item.name!!)
        }
        viewManager = LinearLayoutManager(this)
        viewAdapter = DistrictListAdapter(districtNameArrayList, listener)

        bootomSheetRView  = findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet).apply {

            // use a linear layout manager
            layoutManager = viewManager

            // specify an viewAdapter
            adapter = viewAdapter
            viewAdapter.addList(districtNameArrayList)

        }
    }

    /**
     * Any state other than expanded, including the initial hidden state, goes to expanded.
     * Expanded goes to collapsed, which with the zero peek height leaves nothing of the sheet on
     * screen.
     */
    fun toggleBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }
    }

    /**
     * The popup can't be dismissed by back or an outside touch, so it closes only through a
     * district tap in the listener.
     */
    fun showDialog(activity: Activity) {
        val displayMetrics = resources.displayMetrics
        dialog= Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        // The window is sized to 6/7 of the screen width and 4/5 of its height with integer
        // division. For example, 1080x1920 gives 6480/7 = 925 by 7680/5 = 1536. A zero dimension
        // leaves the dialog's default size.
        if (displayMetrics.widthPixels != 0 && displayMetrics.heightPixels != 0) {
            dialog.window!!.setLayout(
                (displayMetrics.widthPixels * 6) / 7,
                (displayMetrics.heightPixels * 4) / 5
            )
        }
        dialog.setContentView(R.layout.popup_district)
        // A new layout manager and adapter are created over the same names list. A RecyclerView
        // can't share a layout manager with the bottom sheet's list.
        viewManager = LinearLayoutManager(this)
        viewAdapter = DistrictListAdapter(districtNameArrayList, listener)
        bootomSheetRView  = dialog.findViewById<RecyclerView>(R.id.recycler_view_popup).apply {

            // use a linear layout manager
            layoutManager = viewManager

            // specify an viewAdapter
            adapter = viewAdapter
            viewAdapter.addList(districtNameArrayList)

        }
        dialog.show()


    }

}
