/*
 * Home screen of a Himachal general-knowledge app. It subscribes to sixteen Firebase Realtime
 * Database nodes, turns each node's children into model objects kept in per-topic lists, and opens
 * a topic screen with the matching list when the user taps a card or a drawer entry. Each listener
 * clears and refills its own list on every delivery. The history, politics and geography listeners
 * also keep a shared quiz pool in step. A config node drives an update dialog that compares the
 * installed version code with a remote value. The banner ad follows the activity lifecycle, and
 * all database listeners are removed in onDestroy.
 */
package com.bravetra.himachalgk

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bravetra.himachalgk.activity.DistrictWiseDetailsActivity
import com.bravetra.himachalgk.activity.FestivalActivity
import com.bravetra.himachalgk.activity.HimachalBasicActivity
import com.bravetra.himachalgk.activity.LakesActivity
import com.bravetra.himachalgk.activity.LanguageActivity
import com.bravetra.himachalgk.activity.MLAListActivity
import com.bravetra.himachalgk.activity.MinisterActivity
import com.bravetra.himachalgk.activity.MountainActivity
import com.bravetra.himachalgk.activity.NotifcationActivity
import com.bravetra.himachalgk.activity.PolticsActivity
import com.bravetra.himachalgk.activity.QuestionActivity
import com.bravetra.himachalgk.activity.Quiz
import com.bravetra.himachalgk.activity.ReligionActivity
import com.bravetra.himachalgk.activity.WebViewActivity
import com.bravetra.himachalgk.activity.WhoIsFirstActivity
import com.bravetra.himachalgk.model.DistrictWiseData
import com.bravetra.himachalgk.model.Fair
import com.bravetra.himachalgk.model.HimachalBasicModel
import com.bravetra.himachalgk.model.LakesModel
import com.bravetra.himachalgk.model.LanguageModel
import com.bravetra.himachalgk.model.MLAListModel
import com.bravetra.himachalgk.model.MinisterModel
import com.bravetra.himachalgk.model.NotificationModel
import com.bravetra.himachalgk.model.PeaksModel
import com.bravetra.himachalgk.model.QuestionAnswerModel
import com.bravetra.himachalgk.model.ReligionModel
import com.bravetra.himachalgk.model.WhosFirstModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Serves as its own NavigationView listener, so drawer taps arrive in onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Starts loading in onCreate and is shown there only if loading has already finished by the
     * time of the isLoaded check.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Set in onCreate. onResume, onPause and destroyAdView all use it, so it must be assigned
     * before the first onResume, and onCreate does that.
     */
    lateinit var mAdView: AdView
    /**
     * Remote version read from the config node's cureen_version child. It stays 0 until a config
     * delivery with at least one child arrives, so the version comparison in setConfig cannot pass
     * before then.
     */
    var appVersion = 0
    /**
     * needToUpdate and skip are overwritten on each config delivery and read again in
     * onActivityResult. skip decides whether the update dialog can be dismissed.
     */
    var needToUpdate: Boolean = false
    var skip: Boolean = false

    /**
     * Per-topic lists filled by the database listeners below and passed to topic screens on click.
     * Each starts empty, and while it is empty its card shows a loading toast instead of opening.
     */
    var listFair = ArrayList<Fair>()
    var listWhoisFirst = ArrayList<WhosFirstModel>()
    var listQuestionAnsList = ArrayList<QuestionAnswerModel>()
    /**
     * Shared quiz pool that holds the history, politics and geography questions together. Each of
     * those three listeners removes only its own earlier entries before adding new ones.
     */
    var listQuizQuestion = ArrayList<QuestionAnswerModel>()
    var listHimachalBasicModel = ArrayList<HimachalBasicModel>()
    var listLanguageModel = ArrayList<LanguageModel>()
    var listLakeModel = ArrayList<LakesModel>()
    var listMlaModel = ArrayList<MLAListModel>()
    var listMinisterModel = ArrayList<MinisterModel>()
    var listPeaksModel = ArrayList<PeaksModel>()
    var listReligionModel = ArrayList<ReligionModel>()
    var listDistrictWiseData = ArrayList<DistrictWiseData>()
    var listHistoryQuestionAnsList = ArrayList<QuestionAnswerModel>()
    var listPolticsQuestionAnsList = ArrayList<QuestionAnswerModel>()
    var listGeographyList = ArrayList<QuestionAnswerModel>()
    /**
     * The daily updates card opens this list even while it is still empty, unlike the other cards.
     */
    var notificationModelList = ArrayList<NotificationModel>()
    /**
     * Each database listener under its reference, so that onDestroy can remove it.
     */
    private val listeners = HashMap<DatabaseReference, ValueEventListener>()


    /**
     * Sets up ads and the drawer, shows a progress bar for a fixed time, then registers the
     * database listeners and card clicks. getFireBaseData and setUpButtons only attach callbacks,
     * so no data is read here. The lists fill later, as deliveries arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_main)
        // Initializes the Mobile Ads SDK before any ad is requested from it.
        MobileAds.initialize(this@MainActivity, "ca-app-pub-0000000000000000~0000000000")
        mInterstitialAd = InterstitialAd(this@MainActivity)
        mInterstitialAd.adUnitId = getString(R.string.mainscreen_full)
        // The request completes in the background. The isLoaded check further down sees the ad
        // only if it has already finished by then.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        val shareImg = findViewById<ImageView>(R.id.shareImg)
        val layout = findViewById<DrawerLayout>(R.id.drawer_layout)
        findViewById<ImageView>(R.id.menuImg)
            .setOnClickListener({ layout.openDrawer(GravityCompat.START) })
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        bar.visibility = View.VISIBLE
        // Hides the bar after 5000 ms whether or not any database delivery has arrived, so the bar
        // is not a data-ready signal.
        Handler().postDelayed({ bar.visibility = View.GONE }, 5000)
        shareImg.setOnClickListener(View.OnClickListener { showPopupMenu(shareImg) })
        // Taps that come before the first delivery find empty lists and get the loading toast.
        getFireBaseData()
        setUpButtons()

        // Assigned here, before onResume runs, because onResume resumes this view and loads an ad
        // into it.
        mAdView = findViewById(R.id.adView)
        // Shows the interstitial only when its load has already completed. Otherwise the branch
        // just logs.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
    }

    /**
     * Back first closes an open drawer. Only a press made while the drawer is shut leaves the
     * activity.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires each home card to its topic screen. A handler passes its list under the extra key list
     * plus a title. Most handlers open the screen only when the list has at least one item. The
     * quiz card goes through startQuiz with the shared pool.
     */
    private fun setUpButtons() {
        findViewById<CardView>(R.id.cardViewQuiz).setOnClickListener { v -> startQuiz() }
        // Opens PolticsActivity with the list that setpolictics fills. The same items also sit in
        // the quiz pool.
        findViewById<CardView>(R.id.cardViewPoltics).setOnClickListener { v ->
            if (listPolticsQuestionAnsList != null && listPolticsQuestionAnsList.size > 0) {
                val intent = Intent(this@MainActivity, PolticsActivity::class.java)
                intent.putExtra("title", "Himachal pradesh Politics History")
                intent.putParcelableArrayListExtra("list", listPolticsQuestionAnsList)
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        // This card has no emptiness check, so it opens the notification screen even before any
        // notification has arrived.
        findViewById<CardView>(R.id.dailyUpdates).setOnClickListener { v ->
            val intent = Intent(this@MainActivity, NotifcationActivity::class.java)
            intent.putParcelableArrayListExtra("list", notificationModelList)
            startActivity(intent)
        }
        // History and geography both open QuestionActivity. Only the list and the title differ.
        findViewById<CardView>(R.id.cardViewHistory).setOnClickListener { v ->
            if (listHistoryQuestionAnsList != null && listHistoryQuestionAnsList.size > 0) {
                val intent = Intent(this@MainActivity, QuestionActivity::class.java)
                intent.putParcelableArrayListExtra("list", listHistoryQuestionAnsList)
                intent.putExtra("title", "History Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewGeography).setOnClickListener { v ->
            if (listGeographyList != null && listGeographyList.size > 0) {
                val intent = Intent(this@MainActivity, QuestionActivity::class.java)
                intent.putParcelableArrayListExtra("list", listGeographyList)
                intent.putExtra("title", "Geography of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewWhoFirst).setOnClickListener { v ->
            if (listWhoisFirst != null && listWhoisFirst.size > 0) {
                val intent = Intent(this@MainActivity, WhoIsFirstActivity::class.java)
                intent.putParcelableArrayListExtra("list", listWhoisFirst)
                intent.putExtra("title", "Who is first in Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        // Uses the list built from the himachalGk node, whose items carry only a question and an
        // answer.
        findViewById<CardView>(R.id.cardViewQuestionAns).setOnClickListener { v ->
            if (listQuestionAnsList != null && listQuestionAnsList.size > 0) {
                val intent = Intent(this@MainActivity, QuestionActivity::class.java)
                intent.putParcelableArrayListExtra("list", listQuestionAnsList)
                intent.putExtra("title", "Questions")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        // Sends the district list to DistrictWiseDetailsActivity once at least one district has
        // been read.
        findViewById<CardView>(R.id.distrcitCardView).setOnClickListener { v ->
            if (listDistrictWiseData != null && listDistrictWiseData.size > 0) {
                val intent = Intent(this@MainActivity, DistrictWiseDetailsActivity::class.java)
                intent.putParcelableArrayListExtra("list", listDistrictWiseData)
                intent.putExtra("title", "Who is first in Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewHimachalBasic).setOnClickListener { v ->
            if (listHimachalBasicModel != null && listHimachalBasicModel.size > 0) {
                val intent = Intent(this@MainActivity, HimachalBasicActivity::class.java)
                intent.putParcelableArrayListExtra("list", listHimachalBasicModel)
                intent.putExtra("title", "Himachal Basic")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewMlaList).setOnClickListener { v ->
            if (listMlaModel != null && listMlaModel.size > 0) {
                val intent = Intent(this@MainActivity, MLAListActivity::class.java)
                intent.putParcelableArrayListExtra("list", listMlaModel)
                intent.putExtra("title", "MLA List")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewCabinetMinisters).setOnClickListener { v ->
            if (listMinisterModel != null && listMinisterModel.size > 0) {
                val intent = Intent(this@MainActivity, MinisterActivity::class.java)
                intent.putParcelableArrayListExtra("list", listMinisterModel)
                intent.putExtra("title", "Cabinet Ministers")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewLakes).setOnClickListener { v ->
            if (listLakeModel != null && listLakeModel.size > 0) {
                val intent = Intent(this@MainActivity, LakesActivity::class.java)
                intent.putParcelableArrayListExtra("list", listLakeModel)
                intent.putExtra("title", "Lakes Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardViewPeaks).setOnClickListener { v ->
            if (listPeaksModel != null && listPeaksModel.size > 0) {
                val intent = Intent(this@MainActivity, MountainActivity::class.java)
                intent.putParcelableArrayListExtra("list", listPeaksModel)
                intent.putExtra("title", "Peaks Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        // cardView9 is the religion card, as the screen it opens shows. cardView10 below opens the
        // language screen.
        findViewById<CardView>(R.id.cardView9).setOnClickListener { v ->
            if (listReligionModel != null && listReligionModel.size > 0) {
                val intent = Intent(this@MainActivity, ReligionActivity::class.java)
                intent.putParcelableArrayListExtra("list", listReligionModel)
                intent.putExtra("title", "Religion Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<CardView>(R.id.cardView10).setOnClickListener { v ->
            if (listLanguageModel != null && listLanguageModel.size > 0) {
                val intent = Intent(this@MainActivity, LanguageActivity::class.java)
                intent.putParcelableArrayListExtra("list", listLanguageModel)
                intent.putExtra("title", "Language Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
        // Fairs open FestivalActivity. The time field of an item may be null, because setFairData
        // reads it without !!.
        findViewById<CardView>(R.id.cardViewFair).setOnClickListener { v ->
            if (listFair != null && listFair.size > 0) {
                val intent = Intent(this@MainActivity, FestivalActivity::class.java)
                intent.putParcelableArrayListExtra("list", listFair)
                intent.putExtra("title", "Festivals And Fairs Of Himachal")
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please wait,Data is Loading", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Registers one persistent listener per database node. Callbacks arrive on the main thread in
     * no fixed order, independent of the call order below. They update the same lists the click
     * handlers read, so no locking is needed. onDestroy removes the listeners.
     */
    fun getFireBaseData() {
        // Uses the default database instance. Each getReference path below names the node whose
        // children become one list or, for config, the update settings.
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val myRefFair = firebaseDatabase.getReference("fair")
        val myRefWhoFirst = firebaseDatabase.getReference("first")
        val myRefQuestionAnswer = firebaseDatabase.getReference("himachalGk")
        val myRefHimachalbasic = firebaseDatabase.getReference("himachal_basic")
        val myRefLakes = firebaseDatabase.getReference("lakes")
        val myRefLanguage = firebaseDatabase.getReference("language")
        val myRefMinisterModel = firebaseDatabase.getReference("minister")
        val myRefMLAListModel = firebaseDatabase.getReference("mla_list")
        val myRefPeaksModel = firebaseDatabase.getReference("peaks")
        val myRefReligion = firebaseDatabase.getReference("religion")
        val myRefDistrcit = firebaseDatabase.getReference("district_wise")
        val myGeoGraphy = firebaseDatabase.getReference("geography")
        val myHistory = firebaseDatabase.getReference("history")
        val myRefNotificationList = firebaseDatabase.getReference("notification")
        val myRefConfig = firebaseDatabase.getReference("config")
        val myRefPoltics = firebaseDatabase.getReference("poltics")

        // Each helper registers a value listener and records it in listeners. These helpers are
        // private and are called only here, so this block is where every subscription starts.
        setFairData(myRefFair)
        setWhoisFirst(myRefWhoFirst)
        setQuestion(myRefQuestionAnswer)
        setHimachalBasic(myRefHimachalbasic)
        setLakes(myRefLakes)
        setLangauage(myRefLanguage)
        setMinister(myRefMinisterModel)
        setMlaData(myRefMLAListModel)
        listPeaksData(myRefPeaksModel)
        listReligion(myRefReligion)
        listDistrict(myRefDistrcit)
        setGeoGraphy(myGeoGraphy)
        setHistory(myHistory)
        setUpNotification(myRefNotificationList)
        setConfig(myRefConfig)
        setpolictics(myRefPoltics)
    }


    /**
     * Reads the update settings from the config node. When an update is required and the installed
     * version is older, it shows the update dialog. It runs again on every change to the node, so
     * editing the remote values can raise the dialog while the app is open.
     */
    private fun setConfig(myRefConfig: DatabaseReference) {

        listeners[myRefConfig] = myRefConfig.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each child overwrites all three fields, so with several children the last one
                // wins. With no children the fields keep their previous values. Every child must
                // hold all three keys, because !! throws on a missing one.
                for (snapshot in dataSnapshot.children) {
                    appVersion = snapshot.child("cureen_version").getValue(Int::class.java)!!

                    skip = snapshot.child("skip").getValue(Boolean::class.java)!!

                    needToUpdate = snapshot.child("needupdate").getValue(Boolean::class.java)!!

                }

                // Example: installed versionCode 5, cureen_version 7 and needupdate true give 5 <
                // 7, so open(skip) runs. With versionCode 7, or with needupdate false, no dialog
                // appears.
                val manager = packageManager
                val info = manager.getPackageInfo(packageName, 0)
                val version = info.versionCode
                if (needToUpdate && version < appVersion) {
                    open(skip)
                }
            }

            // A failed or denied read only logs a warning. The fields keep whatever values they
            // held before.
            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Builds and shows the update dialog. Update sends the user to the store through rateUs. When
     * isSkip is true, the negative button reads Remind me Later. When it is false, the button
     * reads close but calls open again, so a new dialog appears at once and only Update leads
     * anywhere.
     */
    fun open(isSkip: Boolean) {
        var negativeButtonText = ""
        if (isSkip) {
            negativeButtonText = "Remind me Later"
        } else {
            negativeButtonText = "close"
        }

        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        // Back presses and outside taps cannot close the dialog, so a button press is required.
        builder.setCancelable(false);
        builder.setTitle("Update App alert")
        builder.setMessage("Please update the app")
        builder.setPositiveButton("Update", { dialogInterface: DialogInterface, i: Int ->
            rateUs()
        })
        // The non-skip branch is recursive: each press of close builds a fresh dialog with the
        // same isSkip value.
        builder.setNegativeButton(negativeButtonText, { dialogInterface: DialogInterface, i: Int ->
            if (isSkip) {
                alertDialog.dismiss()
            } else
                open(isSkip)
        })
        builder.show()
    }


    /**
     * Rebuilds notificationModelList from the notification node. The date key is required, because
     * !! throws without it. The notification key fills message and may be null.
     */
    private fun setUpNotification(myRefNotificationList: DatabaseReference) {
        listeners[myRefNotificationList] = myRefNotificationList.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Clearing before refilling makes each delivery replace the list instead of
                // appending to it. The size test only skips clearing a list that is already empty.
                if (notificationModelList != null && notificationModelList.size > 0)
                    notificationModelList.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = NotificationModel()
                    model.date = snapshot.child("date").getValue(String::class.java)!!
                    model.message = snapshot.child("notification").getValue(String::class.java)
                    notificationModelList.add(model)
                    Log.w(TAG, "not" + model.message)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Rebuilds the district list. Every child must carry all the listed keys as strings. If one is
     * missing, !! throws and the list keeps only the children read before that one.
     */
    private fun listDistrict(myRefDistrcit: DatabaseReference) {
        listeners[myRefDistrcit] = myRefDistrcit.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listDistrictWiseData != null && listDistrictWiseData.size > 0)
                    listDistrictWiseData.clear()
                for (snapshot in dataSnapshot.children) {
                    var data = DistrictWiseData()
                    data.name = snapshot.child("name").getValue(String::class.java)!!
                    data.area = snapshot.child("area").getValue(String::class.java)!!
                    data.language = snapshot.child("language").getValue(String::class.java)!!
                    data.literacy = snapshot.child("literacy").getValue(String::class.java)!!
                    data.loksbha_seat = snapshot.child("loksbha_seat").getValue(String::class.java)!!
                    data.name = snapshot.child("name").getValue(String::class.java)!!
                    data.pin_number = snapshot.child("pin_number").getValue(String::class.java)!!
                    data.population = snapshot.child("population").getValue(String::class.java)!!
                    data.sex_ratio = snapshot.child("sex_ratio").getValue(String::class.java)!!
                    data.sub_divisions = snapshot.child("sub_divisions").getValue(String::class.java)!!
                    data.sub_tehsils = snapshot.child("sub_tehsils").getValue(String::class.java)!!
                    data.tehsils = snapshot.child("tehsils").getValue(String::class.java)!!
                    data.temple = snapshot.child("temple").getValue(String::class.java)!!
                    data.vehicle_regi = snapshot.child("vehicle_regi").getValue(String::class.java)!!
                    data.vidansbha_seats =
                        snapshot.child("vidansbha_seats").getValue(String::class.java)!!
                    listDistrictWiseData.add(data)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Pairs each religion name with its percentage, both read as strings, so any formatting is
     * left to the screen.
     */
    private fun listReligion(myRefReligion: DatabaseReference) {
        listeners[myRefReligion] = myRefReligion.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listReligionModel != null && listReligionModel.size > 0)
                    listReligionModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = ReligionModel()
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    model.percentage = snapshot.child("percentage").getValue(String::class.java)!!
                    listReligionModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Reads the name, locations and altitutde keys exactly as spelled. A child stored under a
     * different key spelling makes !! throw.
     */
    private fun listPeaksData(myRefPeaksModel: DatabaseReference) {
        listeners[myRefPeaksModel] = myRefPeaksModel.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listPeaksModel != null && listPeaksModel.size > 0)
                    listPeaksModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = PeaksModel()
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    model.locations = snapshot.child("locations").getValue(String::class.java)!!
                    model.altitutde = snapshot.child("altitutde").getValue(String::class.java)!!
                    listPeaksModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Each MLA child needs name, mla_name and party. Every item is logged at debug level as it is
     * added.
     */
    private fun setMlaData(myRefMLAListModel: DatabaseReference) {
        listeners[myRefMLAListModel] = myRefMLAListModel.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listMlaModel != null && listMlaModel.size > 0)
                    listMlaModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = MLAListModel()
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    model.mla_name = snapshot.child("mla_name").getValue(String::class.java)!!
                    model.party = snapshot.child("party").getValue(String::class.java)!!
                    listMlaModel.add(model)
                    Log.d("TAG", "VIdanshba  " + model.name)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Each minister child needs the name, departmen and designation keys, read exactly as spelled.
     */
    private fun setMinister(myRefMinisterModel: DatabaseReference) {
        listeners[myRefMinisterModel] = myRefMinisterModel.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listMinisterModel != null && listMinisterModel.size > 0)
                    listMinisterModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = MinisterModel()
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    model.departmen = snapshot.child("departmen").getValue(String::class.java)!!
                    model.designation = snapshot.child("designation").getValue(String::class.java)!!
                    listMinisterModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Rebuilds the language list. Name and answer are required, and percentage is optional.
     */
    private fun setLangauage(myRefLanguage: DatabaseReference) {
        listeners[myRefLanguage] = myRefLanguage.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listLanguageModel != null && listLanguageModel.size > 0)
                    listLanguageModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = LanguageModel()
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    // The database key answer fills languageName.
                    model.languageName = snapshot.child("answer").getValue(String::class.java)!!
                    // Example: a child with only name and answer gets percentage N/A, so every
                    // item has a value to show.
                    if (snapshot.hasChild("percentage"))
                        model.percentage = snapshot.child("percentage").getValue(String::class.java)!!
                    else
                        model.percentage = "N/A"
                    listLanguageModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Each lake needs altitude, link_url, location and name. Any missing key makes !! throw
     * partway through the rebuild.
     */
    private fun setLakes(myRefLakes: DatabaseReference) {
        listeners[myRefLakes] = myRefLakes.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listLakeModel != null && listLakeModel.size > 0)
                    listLakeModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = LakesModel()
                    model.altitude = snapshot.child("altitude").getValue(String::class.java)!!
                    model.link_url = snapshot.child("link_url").getValue(String::class.java)!!
                    model.location = snapshot.child("location").getValue(String::class.java)!!
                    model.name = snapshot.child("name").getValue(String::class.java)!!
                    listLakeModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Fills the basic-facts list with title and answer pairs. Both keys are required.
     */
    private fun setHimachalBasic(myRefHimachalbasic: DatabaseReference) {
        listeners[myRefHimachalbasic] = myRefHimachalbasic.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listHimachalBasicModel != null && listHimachalBasicModel.size > 0)
                    listHimachalBasicModel.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = HimachalBasicModel()
                    model.title = snapshot.child("title").getValue(String::class.java)!!
                    model.answer = snapshot.child("answer").getValue(String::class.java)!!
                    listHimachalBasicModel.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Items from this node carry only a question and an answer and are not added to the quiz pool,
     * which draws on the history, politics and geography nodes only.
     */
    private fun setQuestion(myRefQuestionAnswer: DatabaseReference) {
        listeners[myRefQuestionAnswer] = myRefQuestionAnswer.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listQuestionAnsList != null && listQuestionAnsList.size > 0)
                    listQuestionAnsList.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = QuestionAnswerModel()
                    model.question = snapshot.child("question").getValue(String::class.java)!!
                    model.answer = snapshot.child("answer").getValue(String::class.java)!!
                    listQuestionAnsList.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Refills the history list and swaps this topic's entries in the shared quiz pool.
     */
    private fun setHistory(myHistory: DatabaseReference) {
        listeners[myHistory] = myHistory.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Removing this topic's old items from the pool must happen before the clear
                // below. After clearing, removeAll would receive an empty list, and the old items
                // would stay and pile up on each delivery. Example: history 10 plus politics 5
                // gives a pool of 15. A new history delivery of 12 removes 10 and adds 12, giving
                // 17.
                listQuizQuestion.removeAll(listHistoryQuestionAnsList)
                if (listHistoryQuestionAnsList != null && listHistoryQuestionAnsList.size > 0)
                    listHistoryQuestionAnsList.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = QuestionAnswerModel()
                    // The answer comes from the key ans here, not answer as in the himachalGk
                    // node. All four option keys are required for history questions.
                    model.question = snapshot.child("question").getValue(String::class.java)!!
                    model.answer = snapshot.child("ans").getValue(String::class.java)!!
                    model.option1 = snapshot.child("option1").getValue(String::class.java)!!
                    model.option2 = snapshot.child("option2").getValue(String::class.java)!!
                    model.option3 = snapshot.child("option3").getValue(String::class.java)!!
                    model.option4 = snapshot.child("option4").getValue(String::class.java)!!
                    listHistoryQuestionAnsList.add(model)
                    listQuizQuestion.add(model)

                    Log.d("TAG", "who  " + model.question)
                    Log.d("TAG", "anser " + model.answer)
                }
                Log.d("TAG", "who" + listQuestionAnsList.size)
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Refills the politics list and swaps its entries in the quiz pool, in the same
     * remove-then-clear order as setHistory.
     */
    private fun setpolictics(myRefPoltics: DatabaseReference) {
        listeners[myRefPoltics] = myRefPoltics.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                listQuizQuestion.removeAll(listPolticsQuestionAnsList)
                if (listPolticsQuestionAnsList != null && listPolticsQuestionAnsList.size > 0)
                    listPolticsQuestionAnsList.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = QuestionAnswerModel()
                    model.question = snapshot.child("question").getValue(String::class.java)!!
                    model.answer = snapshot.child("ans").getValue(String::class.java)!!
                    // Options are filled only when all four exist. A question missing any of them
                    // keeps the model's default option values but still enters both the politics
                    // list and the quiz pool.
                    if(snapshot.hasChild("option1") && snapshot.hasChild("option2") && snapshot.hasChild("option3") && snapshot.hasChild("option4")) {
                        model.option1 = snapshot.child("option1").getValue(String::class.java)!!
                        model.option2 = snapshot.child("option2").getValue(String::class.java)!!
                        model.option3 = snapshot.child("option3").getValue(String::class.java)!!
                        model.option4 = snapshot.child("option4").getValue(String::class.java)!!
                    }

                    listPolticsQuestionAnsList.add(model)
                    listQuizQuestion.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }


    /**
     * Same flow as setpolictics, for the geography node and list.
     */
    private fun setGeoGraphy(myGeoGraphy: DatabaseReference) {
        listeners[myGeoGraphy] = myGeoGraphy.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                listQuizQuestion.removeAll(listGeographyList)
                if (listGeographyList != null && listGeographyList.size > 0)
                    listGeographyList.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = QuestionAnswerModel()
                    model.question = snapshot.child("question").getValue(String::class.java)!!
                    model.answer = snapshot.child("ans").getValue(String::class.java)!!
                    // As with politics, a question without all four options still joins the quiz
                    // pool, with the model's default option values.
                    if(snapshot.hasChild("option1") && snapshot.hasChild("option2") && snapshot.hasChild("option3") && snapshot.hasChild("option4")) {
                        model.option1 = snapshot.child("option1").getValue(String::class.java)!!
                        model.option2 = snapshot.child("option2").getValue(String::class.java)!!
                        model.option3 = snapshot.child("option3").getValue(String::class.java)!!
                        model.option4 = snapshot.child("option4").getValue(String::class.java)!!
                    }

                    listGeographyList.add(model)
                    listQuizQuestion.add(model)

                    Log.d("TAG", "who  " + model.question)
                    Log.d("TAG", "anser " + model.answer)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Each who-is-first child needs question and answer keys, stored in WhosFirstModel.
     */
    private fun setWhoisFirst(myRefWhoFirst: DatabaseReference) {
        listeners[myRefWhoFirst] = myRefWhoFirst.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listWhoisFirst != null && listWhoisFirst.size > 0)
                    listWhoisFirst.clear()
                for (snapshot in dataSnapshot.children) {
                    var model = WhosFirstModel()
                    model.question = snapshot.child("question").getValue(String::class.java)!!
                    model.answer = snapshot.child("answer").getValue(String::class.java)!!
                    listWhoisFirst.add(model)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Rebuilds the fair list.
     */
    private fun setFairData(myRefFair: DatabaseReference) {
        listeners[myRefFair] = myRefFair.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (listFair != null && listFair.size > 0)
                    listFair.clear()
                for (snapshot in dataSnapshot.children) {
                    var fair = Fair()
                    fair.duration = snapshot.child("duration").getValue(String::class.java)!!
                    // The database key location fills the loaction field. time is read without !!
                    // and may be null, while duration, location and name are required.
                    fair.loaction = snapshot.child("location").getValue(String::class.java)!!
                    fair.time = snapshot.child("time").getValue(String::class.java)
                    fair.name = snapshot.child("name").getValue(String::class.java)!!
                    listFair.add(fair)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException())
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * action_settings is consumed without any action. Other items fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        return if (id == R.id.action_settings) {
            true
        } else super.onOptionsItemSelected(item)

    }

    /**
     * Dispatches on the clicked item's title. A title equal to Share starts a plain-text share
     * chooser, and every other item opens the store page through rateUs.
     */
    fun showPopupMenu(view: View) {
        val popup = PopupMenu(applicationContext, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.popup_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.title.equals("Share")) {
                // Any exception while sharing is swallowed, so a failure leaves the menu closed
                // with no message.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Himachal Gk")
                    val shareMessage =
                        "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.bravetra.himachalgk" + "\n\n"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }

            } else {
                rateUs()
            }
            // Returning true marks every popup click as handled.
            true
        }
        popup.show()
    }


    /**
     * Opens this app's store listing. It tries the market scheme first and, if no app can handle
     * it, opens the web listing in a browser.
     */
    private fun rateUs() {
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK launches it in its own task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            // onActivityResult checks request code 1 to decide whether to show the update dialog
            // again.
            startActivityForResult(myAppLinkToMarket, 1)
        } catch (e: ActivityNotFoundException) {
            // The fallback uses plain startActivity, so onActivityResult does not run on this
            // path.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
        }

    }


    /**
     * After returning from the store, a required, non-skippable update re-opens the dialog. This
     * checks only the stored flags and does not compare version codes again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && needToUpdate && !skip) {
            open(skip)
        }
    }

    /**
     * Resumes the banner and requests a new ad on every resume, including the first one after
     * onCreate.
     */
    public override fun onResume() {
        super.onResume()
        mAdView.resume()
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }


    private fun destroyAdView() {
        mAdView.destroy()
    }

    /**
     * Listeners are detached first so that no database callback touches this activity's lists
     * after it is gone. The banner is destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        for ((reference, listener) in listeners) reference.removeEventListener(listener)
        destroyAdView()
        super.onDestroy()
    }

    /**
     * Pauses the banner before the framework's own pause handling.
     */
    public override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    /**
     * Handles drawer items. Every branch, including ids not listed, closes the drawer and reports
     * the click as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_privacy -> {
                startActivity(Intent(this, WebViewActivity::class.java));
            }
            // The drawer's quiz entry uses the same empty-pool check as the quiz card.
            R.id.nav_quiz -> {
                startQuiz()
            }
            R.id.nav_send -> {
                rateUs()
            }
            // Same share flow as the popup menu, with errors likewise swallowed.
            R.id.nav_share -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Himachal Gk")
                    val shareMessage =
                        "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.bravetra.himachalgk" + "\n\n"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
            }
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Opens the quiz with the combined history, politics and geography pool. While the pool is
     * still empty it shows a downloading toast instead.
     */
    fun startQuiz() {
        if (listQuizQuestion.size > 0) {
            val intent = Intent(this@MainActivity, Quiz::class.java)
            intent.putParcelableArrayListExtra("list", listQuizQuestion)
            intent.putExtra("title", "Quiz")
            startActivity(intent)
        } else
            Toast.makeText(this, "Please wait,Question is downloading", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Used for read failures and notification logs. The other debug logs use the literal tag
         * TAG instead.
         */
        private val TAG = "KotlinActivity"
    }

}
