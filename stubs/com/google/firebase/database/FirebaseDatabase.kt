// Small local replacement for the Firebase Realtime Database client: FirebaseDatabase.
// The data comes from a JSON file (see DatabaseReference), not from a server.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    fun getReference(path: String): DatabaseReference = DatabaseReference(path)

    companion object {
        private val INSTANCE = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = INSTANCE
    }
}
