package com.bravetra.himachalgk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives the app as Android and a user would: the database stand-in reads the file that the test
 * writes (single quotes stand for double ones), and each screen starts from the intent that the
 * app itself started. A null database means no file, so the listeners get onCancelled.
 */
fun launch(database: String?): MainActivity {
    useDatabase(database)
    val app = RuntimeEnvironment.getApplication()
    val main = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
    idle()
    return main
}

fun useDatabase(database: String?) {
    val file = File.createTempFile("database", ".json")
    if (database == null) file.delete() else file.writeText(database.replace('\'', '"'))
    System.setProperty("firebase.database", file.path)
}

@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun tap(view: View) {
    view.performClick()
    idle()
}

fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

/** The screen that the app started last. */
fun next(activity: Activity): Activity = start(shadowOf(activity).nextStartedActivity)

/** Taps view `id` of row `position` of a list. */
fun tapRow(list: RecyclerView, position: Int, id: Int) =
    tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id))

/** The texts of the views that show. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
