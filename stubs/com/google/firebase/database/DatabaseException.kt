// Small local replacement for the Firebase Realtime Database client: DatabaseException.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
