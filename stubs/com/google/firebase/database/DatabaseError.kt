// Small local replacement for the Firebase Realtime Database client: DatabaseError.
package com.google.firebase.database

class DatabaseError(private val message: String) {

    fun toException(): DatabaseException = DatabaseException(message)
}
