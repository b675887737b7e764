// Small local replacement for the Firebase Realtime Database client: DatabaseReference.
// Reads the JSON file named by the system property "firebase.database" (default
// stubs/database.json), the same tree that the Firebase console exports.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.json.JSONObject
import java.io.File

class DatabaseReference internal constructor(private val path: String) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reads the file anew on every call and answers later on the main thread, like the real
     * client. A missing node gives a snapshot with no children; a missing or broken file gives
     * onCancelled. The listener fires once: the file is not watched for changes.
     */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val file = File(System.getProperty("firebase.database", "stubs/database.json"))
        val result: Any = try {
            DataSnapshot(JSONObject(file.readText())).child(path)
        } catch (e: Exception) {
            DatabaseError("Can't read database file ${file.path}: ${e.message}")
        }
        handler.postAtTime({
            if (result is DataSnapshot) listener.onDataChange(result)
            else listener.onCancelled(result as DatabaseError)
        }, listener, SystemClock.uptimeMillis())
        return listener
    }

    /** Stops answering the listener: an answer not yet delivered is dropped. */
    fun removeEventListener(listener: ValueEventListener) {
        handler.removeCallbacksAndMessages(listener)
    }
}
